// Stand-in for the Play-services TaskExecutors (obfuscated): b = main thread.
package fb;

import f.s0_2;

public final class l_2 {
    public static final s0_2 b = new s0_2();

    private l_2() {
    }
}

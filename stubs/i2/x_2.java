// Stand-in for WorkManager's StartStopToken under an obfuscated name.
package i2;

import r2.i_2;

public class x_2 {
    public final i_2 id;

    public x_2(i_2 id) {
        this.id = id;
    }
}

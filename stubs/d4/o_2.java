// Stand-in for an obfuscated library helper: m() tells whether this is the main thread.
package d4;

import android.os.Looper;

public class o_2 {
    public final int kind;

    public o_2(int kind) {
        this.kind = kind;
    }

    public static boolean m() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}

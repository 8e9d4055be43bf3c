// Stand-in for a datatransport component under an obfuscated name (context and clock).
package t8;

import android.content.Context;

public class f_2 {
    public final Context context;
    public final d_2 clock;

    public f_2(Context context, d_2 clock) {
        this.context = context;
        this.clock = clock;
    }
}

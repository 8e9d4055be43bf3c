// Stand-in for a Google Mobile Ads request converter (obfuscated).
package k9;

import android.content.Context;

public final class i3_2 {
    private i3_2() {
    }

    public static Object a(Context context, g2_2 request) {
        return request;
    }
}

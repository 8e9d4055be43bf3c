// Stand-in for AndroidX ContextCompat under its shrunk name (b0.k_2).
package b0;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class k_2 {
    private k_2() {
    }

    public static void startActivity(Context context, Intent intent, Bundle options) {
        context.startActivity(intent, options);
    }

    public static android.content.Intent registerReceiver(Context context, android.content.BroadcastReceiver receiver, android.content.IntentFilter filter, int flags) {
        return context.registerReceiver(receiver, filter, flags);
    }
}

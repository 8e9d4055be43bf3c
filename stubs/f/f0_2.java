// Stand-in for a Play-services measurement broadcast receiver (obfuscated): ignores broadcasts.
package f;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class f0_2 extends BroadcastReceiver {
    public f0_2(Object host, int kind, int flags) {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}

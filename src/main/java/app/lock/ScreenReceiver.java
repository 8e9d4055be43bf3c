/*
 * Sets PasswordLockManager.lockRequested when a broadcast arrives. Kind 0 sets the flag on any
 * intent it receives, and the manager registers that kind for screen-off. Other kinds set it only
 * for a close-system-dialogs intent whose reason extra is homekey.
 */
package app.lock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class ScreenReceiver extends BroadcastReceiver {
    public final int kind;
    public final PasswordLockManager manager;

    public ScreenReceiver(PasswordLockManager manager, int kind) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        int i = kind;
        PasswordLockManager manager = this.manager;
        switch (i) {
            case 0:
                manager.lockRequested = true;
                return;
            default:
                // A null intent, another action or any other reason leaves the flag unchanged.
                if (intent != null && "android.intent.action.CLOSE_SYSTEM_DIALOGS".equals(intent.getAction()) && "homekey".equals(intent.getStringExtra("reason"))) {
                    manager.lockRequested = true;
                    return;
                }
                return;
        }
    }
}

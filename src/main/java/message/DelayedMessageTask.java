package message;

import com.dalmelin.notepad.home.HomeActivity;

import ratedialog.RateDialog;

/**
 * Kind 3: opens the rate dialog on the home screen with the message of the action just done.
 */
public final class DelayedMessageTask implements Runnable {
    public final int messageRes;
    public final int kind;
    public final HomeActivity activity;

    public DelayedMessageTask(int messageRes, int kind, HomeActivity activity) {
        this.messageRes = messageRes;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        new RateDialog(activity, messageRes).show();
    }
}

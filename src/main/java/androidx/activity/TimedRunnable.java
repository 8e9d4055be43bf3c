package androidx.activity;

import app.lock.PasswordLockManager;

/**
 * The app's timed runnables merged into one class (shrunk name); kind picks the work and the type
 * of target.
 */
public final class TimedRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public TimedRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 17: {
                // The home screen's promotion animation starts once the screen has settled.
                com.dalmelin.notepad.home.HomeActivity activity = (com.dalmelin.notepad.home.HomeActivity) target;
                if (activity.lottieView != null) {
                    activity.lottieView.setVisibility(android.view.View.VISIBLE);
                    activity.lottieView.playAnimation();
                }
                return;
            }
            case 18: {
                // A filter's notes took longer than 500 ms: the list comes back under the
                // loading bar instead of leaving the screen blank.
                app.notelist.fragment.NoteListFragment fragment = (app.notelist.fragment.NoteListFragment) target;
                if (fragment.noteRecycler != null) {
                    fragment.noteRecycler.setVisibility(android.view.View.VISIBLE);
                }
                return;
            }
            case 19:
                // Two minutes in the background: a media event's grace is over, so coming back
                // shows the lock screen again.
                ((PasswordLockManager) target).eventReceived = false;
                return;
            case 20: {
                // Half a second after the add-widget screen opens: a tip points at the first
                // "Add" button. Scrolling or pinning a widget takes it away.
                com.dalmelin.notepad.widget.AddWidgetActivity activity = (com.dalmelin.notepad.widget.AddWidgetActivity) target;
                promote.AdInstance tip = new promote.AdInstance(20);
                activity.pendingTask = tip;
                tip.show(activity.getString(com.dalmelin.notepad.easy.fast.note.pro.R.string.add_widget_tip), activity.findViewById(com.dalmelin.notepad.easy.fast.note.pro.R.id.aog), true);
                return;
            }
            default:
                throw new IllegalArgumentException("TimedRunnable kind " + kind);
        }
    }
}

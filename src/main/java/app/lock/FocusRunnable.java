/*
 * Moves input focus to a field of SecureQuestionActivity and opens the soft keyboard for that
 * field. Action 0 targets the first question field.
 */
package app.lock;

import com.dalmelin.notepad.password.SecureQuestionActivity;

import app.config.ConfigTasks;

public final class FocusRunnable implements Runnable {
    public final int action;
    public final SecureQuestionActivity activity;

    public FocusRunnable(SecureQuestionActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int i = action;
        SecureQuestionActivity activity = this.activity;
        switch (i) {
            case 0:
                activity.questionOne.requestFocus();
                ConfigTasks.showKeyboard(activity.questionOne);
                return;
            // Every action other than 0 lands here, so the first answer field is the fallback
            // target.
            default:
                activity.answerOne.requestFocus();
                ConfigTasks.showKeyboard(activity.answerOne);
                return;
        }
    }
}

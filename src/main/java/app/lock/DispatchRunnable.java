/*
 * Runs one small action, chosen by the kind fixed at construction, against a target object that it
 * casts to the type that branch expects. The actions include swapping the biometric icon on the
 * password screen, resetting a widget request's count, letting the splash screen proceed,
 * enqueuing a note query and refreshing a task. Others write a queue to preferences, complete a
 * pending action, or resync a colour picker. The caller must pair each kind with a target of the
 * matching type, or the cast in that branch throws ClassCastException when run executes.
 */
package app.lock;

import android.content.SharedPreferences;

import androidx.biometric.BiometricUnlockCallback;

import com.dalmelin.notepad.easy.fast.note.pro.R;
import com.dalmelin.notepad.password.PasswordActivity;
import com.dalmelin.notepad.widget.AddWidgetActivity;
import com.skydoves.colorpickerview.ColorPickerView;

import app.action.PendingAction;

import quit.Callback;

import widgets.RequestType;

import app.loader.QueryRunner;

import app.query.NoteQuery;

import app.storage.PersistentQueue;

import app.task.RefreshTask;

import java.util.ArrayDeque;

import app.splash.SplashAdListener;

public final class DispatchRunnable implements Runnable {
    /**
     * Any value outside 0 to 6 falls to the default branch, which expects a ColorPickerView
     * target.
     */
    public final int kind;
    public final Object target;

    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // The callback's activity field is cast to PasswordActivity, so this kind works
                // only for callbacks built around that activity.
                PasswordActivity passwordActivity = (PasswordActivity) ((BiometricUnlockCallback) this.target).activity;
                passwordActivity.biometricIcon.setImageDrawable(passwordActivity.getResources().getDrawable(R.drawable.sg, null));
                return;
            case 1:
                RequestType request = ((AddWidgetActivity) this.target).currentRequest;
                // No request may be pending; the attempt count is reset only when one exists.
                if (request != null) {
                    request.count = 0;
                }
                return;
            case 2:
                ((SplashAdListener) this.target).activity.proceed(true);
                return;
            case 3:
                QueryRunner runner = (QueryRunner) this.target;
                // getClass throws on a null runner before its query is used.
                runner.getClass();
                ((NoteQuery) runner.query).enqueue(new Callback(runner, 13));
                return;
            case 4:
                RefreshTask task = (RefreshTask) this.target;
                Object lock = RefreshTask.LOCK;
                task.refresh(false);
                return;
            case 5:
                PersistentQueue persistentQueue = (PersistentQueue) this.target;
                // Holding the deque's monitor keeps code that synchronizes on the same deque from
                // changing it while it is written out.
                synchronized ((ArrayDeque) persistentQueue.items) {
                    SharedPreferences.Editor editor = ((SharedPreferences) persistentQueue.preferences).edit();
                    String key = (String) persistentQueue.key;
                    StringBuilder builder = new StringBuilder();
                    // Each item is followed by the separator, so items a and b with separator ;
                    // are stored as a;b; with a trailing separator.
                    for (String item : (ArrayDeque<String>) persistentQueue.items) {
                        builder.append(item);
                        builder.append((String) persistentQueue.separator);
                    }
                    // commit writes synchronously on the calling thread, and its boolean result is
                    // ignored.
                    editor.putString(key, builder.toString()).commit();
                    return;
                }
            case 6:
                PendingAction pendingAction = (PendingAction) this.target;
                pendingAction.event.getAction();
                pendingAction.result.complete(null);
                return;
            default:
                ColorPickerView colorPickerView = (ColorPickerView) this.target;
                int i2 = ColorPickerView.H;
                colorPickerView.c(colorPickerView.getColor(), true);
                colorPickerView.e(colorPickerView.o);
                return;
        }
    }
}

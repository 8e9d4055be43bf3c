package androidx.activity;

import app.init.MainThreadDispatcher;
import app.init.TaskRunnable;
import app.lifecycle.ActivityLifecycleHandler;
import app.lifecycle.runnable.BackupModule;
import app.lifecycle.runnable.SettingsModule;

import com.dalmelin.iab.strategy.IABStrategy;
import com.dalmelin.notepad.widget.NoteWidget;

import java.util.ArrayList;

/**
 * The app's small runnables merged into one class (shrunk name); kind picks the work and the type
 * of target.
 */
public final class PostedRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public PostedRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 15: {
                // The dispatcher's queued work, run on the main thread in the order queued.
                MainThreadDispatcher dispatcher = (MainThreadDispatcher) target;
                ArrayList pending;
                synchronized (dispatcher.queue) {
                    pending = new ArrayList(dispatcher.queue);
                    dispatcher.queue.clear();
                }
                dispatcher.dispatched = false;
                for (Object work : pending) {
                    ((Runnable) work).run();
                }
                return;
            }
            case 18: {
                // An activity came back: purchases are queried again.
                IABStrategy strategy = (IABStrategy) target;
                if (strategy.iabService != null) {
                    strategy.iabService.refreshProducts();
                }
                return;
            }
            case 20:
                // The app went to the background: the launcher badge shows the active notes.
                new TaskRunnable(7).run();
                return;
            case 21:
                ((BackupModule) target).startBackup();
                return;
            case 22:
                ((BackupModule) ((ActivityLifecycleHandler) target).target).startBackup();
                return;
            case 23:
                // The app went to the background: widgets show the notes as they are now.
                NoteWidget.refreshWidgets(((SettingsModule) ((ActivityLifecycleHandler) target).target).app);
                return;
            case 24: {
                // The editor's auto-save hint goes away again a moment after it was shown.
                com.dalmelin.notepad.home.notedetail.NoteDetailActivity activity = ((app.notedetail.listeners.RecordTimerTask) target).activity;
                activity.mainHandler.postDelayed(() -> activity.autoSaveHint.setVisibility(android.view.View.GONE), 1500L);
                return;
            }
            case 25:
                // The last print page is drawn: the editor's loading view goes away.
                ((app.notedetail.listeners.PrintBitmapCapturer) target).activity.hideLoading();
                return;
            case 9: {
                // The keep-alive service's binder died: its companion starts it again.
                com.dalmelin.active.companion.CompanionService companion = (com.dalmelin.active.companion.CompanionService) target;
                try {
                    companion.startService(new android.content.Intent(companion, com.dalmelin.active.impl.ActiveService.class));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 28: {
                // The user-tip worker's counts, read on the worker pool; the tip is posted on the
                // worker's main-thread handler.
                com.dalmelin.notepad.job.usertip.UserTipWorker worker = (com.dalmelin.notepad.job.usertip.UserTipWorker) target;
                db.NoteDatabase database = db.AppDefaults.noteDatabase;
                int notes = database.queryNotes(5, " WHERE note_archived IS NOT 1 AND note_trashed IS NOT 1", "").size();
                int reminders = database.getAlarmNotes(5).size();
                int todos = database.queryNotes(5, " WHERE note_checklist = 1 AND note_archived IS NOT 1 AND note_trashed IS NOT 1", "").size();
                int trashed = database.queryNotes(5, " WHERE note_trashed = 1", "").size();
                worker.handler.post(new app.usertip.UserTipNotifier(worker, notes, reminders, todos, trashed));
                return;
            }
            case 29: {
                // The first PIN is kept: the pad empties and asks for the same PIN again.
                com.dalmelin.notepad.password.PasswordActivity activity = ((app.media.AdLoadListener) target).activity;
                activity.passwordView.enteredNumbers.clear();
                for (android.widget.ImageView dot : activity.dotViews) {
                    dot.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(activity, com.dalmelin.notepad.easy.fast.note.pro.R.drawable.vi));
                }
                activity.subtitleText.setText(com.dalmelin.notepad.easy.fast.note.pro.R.string.lock_confirm_pin);
                return;
            }
            default:
                throw new IllegalArgumentException("PostedRunnable kind " + kind);
        }
    }
}

package reminder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Woken by a note's reminder alarm: shows the reminder and moves a repeating one on, off the main
 * thread.
 */
public final class ReminderReceiver extends BroadcastReceiver {

    public static final String EXTRA_NOTE_ID = "reminder_note_id";

    @Override
    public void onReceive(Context context, Intent intent) {
        long noteId = intent.getLongExtra(EXTRA_NOTE_ID, -1L);
        if (noteId < 0L) {
            return;
        }
        PendingResult result = goAsync();
        new Thread(() -> {
            try {
                new ShowReminderTask(new ReminderScheduler(), noteId).run();
            } finally {
                if (result != null) {
                    result.finish();
                }
            }
        }).start();
    }
}

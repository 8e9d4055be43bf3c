/*
 * Runnable for the note screen: mode 0 shows the autosave hint text and posts a follow-up task to
 * the autosave handler; other modes advance the recording clock by one second, show it as mm:ss
 * and reschedule themselves.
 */
package app.notedetail.listeners;

import android.view.View;

import com.dalmelin.notepad.easy.fast.note.pro.R;
import com.dalmelin.notepad.home.notedetail.NoteDetailActivity;

public final class RecordTimerTask implements Runnable {
    public final int mode;
    public final NoteDetailActivity activity;

    public RecordTimerTask(NoteDetailActivity noteDetailActivity, int i)
    {
        this.mode = i;
        this.activity = noteDetailActivity;
    }

    @Override
    public final void run()
    {
        switch (this.mode) {
            case 0:
                NoteDetailActivity noteDetailActivity = this.activity;
                noteDetailActivity.autoSaveHint.setText(R.string.yk);
                noteDetailActivity.autoSaveHint.setVisibility(View.VISIBLE);
                noteDetailActivity.autoSaveHandler.post(new androidx.activity.PostedRunnable(this, 24));
                return;
            default:
                NoteDetailActivity noteDetailActivity3 = this.activity;
                noteDetailActivity3.recordSeconds++;
                StringBuilder sb = new StringBuilder();
                int totalSeconds = noteDetailActivity3.recordSeconds;
                // For example, 125 seconds gives 2 and 5, shown as 02:05; from 6000 seconds the
                // minutes take three digits, as 100:00.
                int minutes = totalSeconds/60;
                int seconds = totalSeconds%60;
                if (minutes<10) {
                    sb.append("0");
                }
                sb.append(minutes);
                sb.append(":");
                if (seconds<10) {
                    sb.append("0");
                }
                sb.append(seconds);
                noteDetailActivity3.recordTimeText.setText(sb.toString());
                // Reposting this same runnable makes a one-second tick that continues until it is
                // removed from mainHandler.
                noteDetailActivity3.mainHandler.postDelayed(this, 1000);
                return;
        }
    }
}

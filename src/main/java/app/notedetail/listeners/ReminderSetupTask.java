package app.notedetail.listeners;

import android.animation.ValueAnimator;
import android.app.AlarmManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dalmelin.notepad.easy.fast.note.pro.R;
import com.dalmelin.notepad.home.notedetail.NoteDetailActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Finishes setting the note's reminder once notifications may be shown. With mode 9 it first makes
 * sure exact alarms are allowed, offering their settings page when they are not; any other mode
 * goes on without asking. The reminder row then shows the reminder, and the note is saved, which
 * schedules it.
 */
public final class ReminderSetupTask implements Runnable {

    public final NoteDetailActivity activity;
    public final int mode;

    public ReminderSetupTask(NoteDetailActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void run() {
        NoteDetailActivity activity = this.activity;
        if (activity.note == null || TextUtils.isEmpty(activity.note.serverIdText) || activity.isFinishing()) {
            return;
        }
        if (mode == 9 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            AlarmManager alarmManager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
            if (alarmManager != null && !alarmManager.canScheduleExactAlarms()) {
                BottomSheetDialog dialog = new BottomSheetDialog(activity);
                View content = activity.getLayoutInflater().inflate(R.layout.ha, null);
                ((TextView) content.findViewById(R.id.a5y)).setText(R.string.nd_exact_alarm);
                TextView positive = (TextView) content.findViewById(R.id.a5s);
                positive.setText(R.string.nd_open_settings);
                positive.setOnClickListener(new MenuClickListener(activity, dialog, 2));
                content.findViewById(R.id.a3y).setOnClickListener(v -> dialog.dismiss());
                dialog.setContentView(content);
                dialog.show();
                return;
            }
        }
        activity.reminderView.setVisibility(View.VISIBLE);
        activity.reminderText.setText(activity.formatReminderText());
        ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        animator.setDuration(225L);
        animator.addUpdateListener(new AlphaAnimatorUpdateListener(activity, 1));
        animator.start();
        activity.scheduleAutoSave();
    }
}

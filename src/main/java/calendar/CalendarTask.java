/*
 * Work done for CalendarActivity, chosen by the action code. The note list is passed back only
 * through runOnUiThread, so the activity receives it on the main thread. The ad branch depends on
 * findAdPosition(true) to say whether a slot is free.
 */
package calendar;

import app.dispatch.TaskRunnable;
import com.dalmelin.notepad.home.calendar.CalendarActivity;
import db.AppDefaults;
import db.NoteDatabase;

import java.util.ArrayList;

/**
 * Background work for the calendar screen: action 0 loads the notes and hands them to the UI thread,
 * any other action looks for a free ad position and loads an ad there.
 */
public final class CalendarTask implements Runnable {

    public final int action;

    public final CalendarActivity activity;

    public CalendarTask(CalendarActivity calendarActivity, int action) {
        this.action = action;
        this.activity = calendarActivity;
    }

    @Override
    public final void run() {
        int action = this.action;
        CalendarActivity calendarActivity = this.activity;
        switch (action) {
            case 0:
                int initial = CalendarActivity.initialValue;
                calendarActivity.getClass();
                // The first query argument is whatever getSortMode returns for this activity.
                int queryType = com.bumptech.glide.d_2.getSortMode(calendarActivity);
                int databaseFlag = NoteDatabase.NONE;
                NoteDatabase noteDatabase = AppDefaults.noteDatabase;
                noteDatabase.getClass();
                // Both string filters passed to queryNotes are empty.
                ArrayList arrayListQueryNotes = noteDatabase.queryNotes(queryType, "", "");
                // The list, the activity and task code 15 go into a TaskRunnable, which is then
                // posted to the UI thread.
                calendarActivity.runOnUiThread(new TaskRunnable(15, calendarActivity, arrayListQueryNotes));
                break;
            default:
                int initialForAd = CalendarActivity.initialValue;
                int adPosition = calendarActivity.findAdPosition(true);
                // A negative position means no slot was found, so no ad is requested.
                if (adPosition >= 0) {
                    calendarActivity.loadAd(1, adPosition);
                }
                break;
        }
    }
}

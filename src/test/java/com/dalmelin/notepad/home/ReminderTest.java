package com.dalmelin.notepad.home;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;

import com.dalmelin.notepad.AppTestBase;
import com.dalmelin.notepad.easy.fast.note.pro.R;
import com.dalmelin.notepad.home.notedetail.NoteDetailActivity;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** J10: a reminder set in the editor is scheduled; removed there later, its alarm is gone. */
@RunWith(RobolectricTestRunner.class)
public class ReminderTest extends AppTestBase {

    @Test
    public void removedReminderNoLongerFires() throws Exception {
        HomeActivity home = launchHome();
        home.bottomBar.performClick();
        NoteDetailActivity editor = startNext(home);
        editor.titleEdit.setText("Call Bob");
        editor.findViewById(R.id.nd_tool_reminder).performClick();
        DatePickerDialog datePicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        datePicker.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        datePicker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.a5s).performClick();
        editor.onBackPressed();
        settle();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) home.getSystemService(Context.ALARM_SERVICE));
        assertNotNull(alarms.peekNextScheduledAlarm());

        HomeNoteListTest.row(home.noteListFragment, 0).performClick();
        NoteDetailActivity reopened = startNext(home);
        reopened.reminderView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.nd_reminder_remove).performClick();
        reopened.onBackPressed();
        settle();
        assertNull(alarms.peekNextScheduledAlarm());
    }
}

/*
 * Turns taps on the calendar screen into paging, a preference dialog, a return to a chosen day and
 * note creation. Each button gets its own instance, told apart by the action code. Every branch
 * works on the CalendarView held by the activity. Paging picks the year pager when
 * calendarView.d() is true, else the week pager when it is visible, else the month pager. The
 * today branch moves whichever day pager is visible to the page holding i0, notifies the select
 * listener and then moves the year pager too. The add branch starts NoteDetailActivity with the
 * selected date.
 */
package calendar;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.CheckBox;

import androidx.core.content.ContextCompat;

import app.media.CalendarSelectHandler;

import com.dalmelin.notepad.easy.fast.note.pro.R;
import com.dalmelin.notepad.home.calendar.CalendarActivity;
import com.dalmelin.notepad.home.notedetail.NoteDetailActivity;
import com.dalmelin.notepad.model.Note;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.haibin.calendarview.MonthViewPager;
import com.haibin.calendarview.WeekViewPager;
import com.haibin.calendarview.YearViewPager;

import dh.SharedHelpers;

import java.util.Calendar;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import ue.l_2;
import ue.q_2;
import ue.CalendarStyle;

import analytics.AnalyticsLogger;

/**
 * Click handler of the calendar screen. The action selects the button: 0 back, 1 filter dialog,
 * 2 jump to today, 3 open the year view, 4 next page, 5 previous page, otherwise add a note.
 */
public final class CalendarClickListener implements View.OnClickListener {

    public final int action;

    public final CalendarActivity activity;

    public CalendarClickListener(CalendarActivity calendarActivity, int action) {
        this.action = action;
        this.activity = calendarActivity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        CalendarActivity calendarActivity = this.activity;
        switch (action) {
            case 0:
                // When calendarView.d() is true the tap calls calendarView.b() and the activity
                // stays open; only otherwise does it finish.
                if (calendarActivity.calendarView.d()) {
                    calendarActivity.calendarView.b();
                    break;
                } else {
                    calendarActivity.finish();
                    break;
                }
            case 1:
                int initial = CalendarActivity.initialValue;
                // The dialog is built only while the activity is alive, so no sheet is attached to
                // a window that is going away; otherwise the tap does nothing.
                if (!calendarActivity.isFinishing() && !calendarActivity.isDestroyed()) {
                    BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(calendarActivity);
                    View viewInflate = calendarActivity.getLayoutInflater().inflate(R.layout.h2, null);
                    CheckBox checkBox = (CheckBox) viewInflate.findViewById(R.id.akd);
                    // Both boxes read the private "file_calendar" preferences that
                    // CheckChangeListener writes, and they start unchecked when the keys are
                    // absent. Action 0 stores show_archive and action 1 stores show_trash, and
                    // each then refreshes the notes.
                    checkBox.setChecked(calendarActivity.getSharedPreferences("file_calendar", Context.MODE_PRIVATE).getBoolean("show_archive", false));
                    checkBox.setText("   " + calendarActivity.getString(R.string.oz));
                    checkBox.setOnCheckedChangeListener(new CheckChangeListener(calendarActivity, 0));
                    CheckBox checkBox2 = (CheckBox) viewInflate.findViewById(R.id.akg);
                    checkBox2.setChecked(calendarActivity.getSharedPreferences("file_calendar", Context.MODE_PRIVATE).getBoolean("show_trash", false));
                    checkBox2.setText("   " + calendarActivity.getString(R.string.p0));
                    checkBox2.setOnCheckedChangeListener(new CheckChangeListener(calendarActivity, 1));
                    bottomSheetDialog.setContentView(viewInflate);
                    bottomSheetDialog.show();
                    // Setting STATE_EXPANDED after show() opens the sheet fully rather than at its
                    // peek height.
                    bottomSheetDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
                    break;
                }
                break;
            case 2:
                CalendarView calendarView = calendarActivity.calendarView;
                CalendarStyle delegate = calendarView.m;
                // The whole branch runs only when calendarView.c(delegate.i0) returns true;
                // otherwise the tap changes nothing.
                if (calendarView.c(delegate.i0)) {
                    delegate.b();
                    // s0 and t0 both receive the result of a second b() call, so they hold the
                    // same value after this line.
                    delegate.t0 = delegate.s0 = delegate.b();
                    delegate.e();
                    calendarView.r.getClass();
                    // The month pager is moved when it is shown, otherwise the week pager.
                    if (calendarView.n.getVisibility() == View.VISIBLE) {
                        MonthViewPager monthViewPager = calendarView.n;
                        // v0 is set before paging and cleared again when the pager already shows
                        // monthItem, so it stays true during the v call only when the page
                        // actually changes.
                        monthViewPager.v0 = true;
                        CalendarStyle monthDelegate = monthViewPager.o0;
                        ue.CalendarDay monthDay = monthDelegate.i0;
                        // Page index from the year and month. With year=2024, month=3, X=2020 and Z=1
                        // this is 4*12 + 3 - 1 = 50.
                        int monthItem = (monthDay.year - monthDelegate.X) * 12 + monthDay.month - monthDelegate.Z;
                        if (monthViewPager.getCurrentItem() == monthItem) {
                            monthViewPager.v0 = false;
                        }
                        monthViewPager.v(monthItem, true);
                        // The page is found by its item index as view tag. When that page has no
                        // view yet, the lookup gives null and the redraw and layout update are
                        // skipped.
                        ue.a_2 monthView = (ue.a_2) monthViewPager.findViewWithTag(monthItem);
                        if (monthView != null) {
                            monthView.setSelectedCalendar(monthViewPager.o0.i0);
                            monthView.invalidate();
                            CalendarLayout monthLayout = monthViewPager.s0;
                            if (monthLayout != null) {
                                ue.CalendarDay layoutDay = monthViewPager.o0.i0;
                                // Passes the position of the i0 day within the page's A list;
                                // indexOf gives -1 when the day is not in that list.
                                monthLayout.g(monthView.A.indexOf(layoutDay));
                            }
                        }
                        // The listener is cast to CalendarSelectHandler, so o0 must be of that
                        // type whenever it is non-null. It receives s0, which was just set above.
                        if (monthViewPager.o0.o0 != null && monthViewPager.getVisibility() == View.VISIBLE) {
                            CalendarStyle monthSelectDelegate = monthViewPager.o0;
                            q_2 monthListener = monthSelectDelegate.o0;
                            ue.CalendarDay monthSelected = monthSelectDelegate.s0;
                            ((CalendarSelectHandler) monthListener).onCalendarSelected(monthSelected);
                        }
                        // The week pager also gets t0 through y, even though it is hidden on this
                        // path.
                        calendarView.o.y(delegate.t0);
                    } else {
                        WeekViewPager weekViewPager = calendarView.o;
                        weekViewPager.q0 = true;
                        CalendarStyle weekDelegate = weekViewPager.o0;
                        ue.CalendarDay weekDay = weekDelegate.i0;
                        int minYear = weekDelegate.X;
                        int minMonth = weekDelegate.Z;
                        int weekStart = weekDelegate.b;
                        // The helper's week count is lowered by one to give a zero-based page. If
                        // the helper returns 1, the pager goes to page 0.
                        int weekItem = SharedHelpers.getWeekFromCalendarStart(weekDay, minYear, minMonth, weekDelegate.b0, weekStart) - 1;
                        if (weekViewPager.getCurrentItem() == weekItem) {
                            weekViewPager.q0 = false;
                        }
                        weekViewPager.v(weekItem, true);
                        ue.d_2 weekView = (ue.d_2) weekViewPager.findViewWithTag(weekItem);
                        if (weekView != null) {
                            weekView.h(weekViewPager.o0.i0, false);
                            weekView.setSelectedCalendar(weekViewPager.o0.i0);
                            weekView.invalidate();
                        }
                        if (weekViewPager.o0.o0 != null && weekViewPager.getVisibility() == View.VISIBLE) {
                            CalendarStyle weekSelectDelegate = weekViewPager.o0;
                            q_2 weekListener = weekSelectDelegate.o0;
                            ue.CalendarDay weekSelected = weekSelectDelegate.s0;
                            ((CalendarSelectHandler) weekListener).onCalendarSelected(weekSelected);
                        }
                        // p0.b runs only while the week pager is visible, but the row given to
                        // p0.h is always computed from i0 with week start b.
                        if (weekViewPager.getVisibility() == View.VISIBLE) {
                            CalendarStyle visibleDelegate = weekViewPager.o0;
                            visibleDelegate.p0.b(visibleDelegate.i0, false);
                        }
                        CalendarStyle rowDelegate = weekViewPager.o0;
                        int weekRow = SharedHelpers.getWeekInMonth(rowDelegate.i0, rowDelegate.b);
                        weekViewPager.p0.h(weekRow);
                    }
                    YearViewPager yearViewPager = calendarView.q;
                    // The year page is the offset from the first year X. With i0 in 2024 and X =
                    // 2020, the pager moves to page 4.
                    yearViewPager.v(delegate.i0.year - yearViewPager.n0.X, true);
                    break;
                }
                break;
            case 3:
                // The year shown here and the year handed to the animation listener below both
                // come from getSelectedCalendar().
                calendarActivity.dateText.setText(String.valueOf(calendarActivity.calendarView.getSelectedCalendar().year));
                CalendarView yearCalendarView = calendarActivity.calendarView;
                int selectedYear = yearCalendarView.getSelectedCalendar().year;
                CalendarLayout currentLayout = yearCalendarView.s;
                // b(240) is called only when the layout and its content view t exist and its p
                // view is not visible.
                if (currentLayout != null && currentLayout.t != null && currentLayout.p.getVisibility() != View.VISIBLE) {
                    yearCalendarView.s.b(240);
                }
                // GONE, so the week pager leaves the layout while the year view opens.
                yearCalendarView.o.setVisibility(View.GONE);
                yearCalendarView.m.V = true;
                CalendarLayout yearLayout = yearCalendarView.s;
                if (yearLayout != null) {
                    View contentView = yearLayout.t;
                    if (contentView != null) {
                        // The content slides down by the layout height minus the height of p. It
                        // runs for 220 ms, shorter than the 260 ms of the two animations below.
                        contentView.animate().translationY(yearLayout.getHeight() - yearLayout.p.getHeight()).setDuration(220L)
                                .setInterpolator(new LinearInterpolator()).setListener(new ue.f_2(yearLayout, 3));
                    }
                }
                // r moves up by its own full height, and its listener gets the selected year. At
                // the same time n shrinks to zero scale, and l_2 is attached to that shrink.
                yearCalendarView.r.animate().translationY(-yearCalendarView.r.getHeight()).setInterpolator(new LinearInterpolator())
                        .setDuration(260L).setListener(new yb.a_2(selectedYear, 2, yearCalendarView));
                yearCalendarView.n.animate().scaleX(0.0F).scaleY(0.0F).setDuration(260L)
                        .setInterpolator(new LinearInterpolator()).setListener(new l_2(yearCalendarView, 0));
                break;
            case 4:
                CalendarView calendarView2 = calendarActivity.calendarView;
                // The pager is chosen by d() first and then by week pager visibility. v is called
                // with currentItem + 1 without any bounds check here.
                if (calendarView2.d()) {
                    YearViewPager yearViewPager2 = calendarView2.q;
                    yearViewPager2.v(yearViewPager2.getCurrentItem() + 1, true);
                    break;
                } else if (calendarView2.o.getVisibility() == View.VISIBLE) {
                    WeekViewPager weekViewPager2 = calendarView2.o;
                    weekViewPager2.v(weekViewPager2.getCurrentItem() + 1, true);
                    break;
                } else {
                    MonthViewPager monthViewPager2 = calendarView2.n;
                    monthViewPager2.v(monthViewPager2.getCurrentItem() + 1, true);
                    break;
                }
            case 5:
                CalendarView calendarView3 = calendarActivity.calendarView;
                // Same pager choice as action 4, stepping back one page; from page 0 the value
                // passed to v is -1.
                if (calendarView3.d()) {
                    YearViewPager yearViewPager3 = calendarView3.q;
                    yearViewPager3.v(yearViewPager3.getCurrentItem() - 1, true);
                    break;
                } else if (calendarView3.o.getVisibility() == View.VISIBLE) {
                    WeekViewPager weekViewPager3 = calendarView3.o;
                    weekViewPager3.v(weekViewPager3.getCurrentItem() - 1, true);
                    break;
                } else {
                    MonthViewPager monthViewPager3 = calendarView3.n;
                    monthViewPager3.v(monthViewPager3.getCurrentItem() - 1, true);
                    break;
                }
            default:
                int initialForNote = CalendarActivity.initialValue;
                calendarActivity.getClass();
                // A new Note goes in as a Parcelable under extra_note, together with two calendar
                // flags that are both set to true.
                Note note = new Note();
                Intent intent = new Intent(calendarActivity, NoteDetailActivity.class);
                intent.putExtra("extra_note", (Parcelable) note);
                intent.putExtra("EXTRA_ADD_FROM_CALENDAR", true);
                intent.putExtra("EXTRA_FROM_CALENDAR", true);
                ue.CalendarDay selectedCalendar = calendarActivity.calendarView.getSelectedCalendar();
                Calendar calendar = Calendar.getInstance();
                // Calendar months are 0-based, hence month - 1; for 2024, 3, 15 this sets 15 March
                // 2024. The time of day keeps the current time, so the extra carries that day at
                // the present hour.
                calendar.set(selectedCalendar.year, selectedCalendar.month - 1, selectedCalendar.day);
                intent.putExtra("EXTRA_ADDED_DATE", calendar.getTimeInMillis());
                ContextCompat.startActivity(calendarActivity, intent, null);
                AnalyticsLogger.logEvent("CalendarAddNoteClicked");
                break;
        }
    }
}

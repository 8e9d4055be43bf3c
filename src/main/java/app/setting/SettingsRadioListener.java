/*
 * Reacts to a choice in one of four settings dialogs, chosen by mode: date format, category sort
 * order, 24-hour time, and dark mode. Each branch saves the choice, updates the matching summary
 * text on the settings activity and dismisses the dialog. The date and time branches then post a
 * SettingChangedEvent, and the sort branch posts a CategorySortEvent, on the default EventBus. The
 * dark-mode branch posts a MediaEvent first and no settings event afterwards.
 */
package app.setting;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.RadioGroup;

import com.bumptech.glide.NoteAdUtils;
import com.dalmelin.notepad.easy.fast.note.pro.R;
import com.dalmelin.notepad.setting.SettingActivity;

import analytics.AnalyticsLogger;
import org.greenrobot.eventbus.EventBus;
import androidx.appcompat.app.AppCompatDialog;
import app.dispatch.ThemeDelegate;
import events.CategorySortEvent;
import events.MediaEvent;
import events.SettingChangedEvent;
import prefs.PrefsHelper;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class SettingsRadioListener implements RadioGroup.OnCheckedChangeListener
{
    /**
     * 0 date format, 1 category sort, 2 time format, any other value dark mode.
     */
    public final int mode;
    public final Dialog dialog;
    public final SettingActivity activity;

    public SettingsRadioListener(SettingActivity activity, AppCompatDialog dialog, int mode)
    {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override public final void onCheckedChanged(RadioGroup group, int checkedId)
    {
        switch (mode) {
            case 0: {
                int flags = SettingActivity.DEFAULT_FLAGS;
                activity.getClass();
                String format;
                SimpleDateFormat sdf;
                // Each radio id maps to one SimpleDateFormat pattern. The pattern is saved and the
                // current time is shown in it, so the summary previews the choice.
                switch (checkedId) {
                    case R.id.a6x:
                        format = "MM/dd/yyyy";
                        // Built with the device's default locale, so the preview follows its
                        // conventions. format(Object) accepts the millisecond count as a Number.
                        sdf = new SimpleDateFormat(format, Locale.getDefault());
                        NoteAdUtils.saveDateFormat(format);
                        activity.dateFormatText.setText(sdf.format(System.currentTimeMillis()));
                        break;
                    case R.id.a6y:
                        format = "dd/MM/yyyy";
                        sdf = new SimpleDateFormat(format, Locale.getDefault());
                        NoteAdUtils.saveDateFormat(format);
                        activity.dateFormatText.setText(sdf.format(System.currentTimeMillis()));
                        break;
                    case R.id.a6z:
                        format = "yyyy/MM/dd";
                        sdf = new SimpleDateFormat(format, Locale.getDefault());
                        NoteAdUtils.saveDateFormat(format);
                        activity.dateFormatText.setText(sdf.format(System.currentTimeMillis()));
                        break;
                    case R.id.a70:
                        format = "MM-dd-yyyy";
                        sdf = new SimpleDateFormat(format, Locale.getDefault());
                        NoteAdUtils.saveDateFormat(format);
                        activity.dateFormatText.setText(sdf.format(System.currentTimeMillis()));
                        break;
                    case R.id.a71:
                        format = "dd-MM-yyyy";
                        sdf = new SimpleDateFormat(format, Locale.getDefault());
                        NoteAdUtils.saveDateFormat(format);
                        activity.dateFormatText.setText(sdf.format(System.currentTimeMillis()));
                        break;
                    case R.id.a72:
                        format = "yyyy-MM-dd";
                        sdf = new SimpleDateFormat(format, Locale.getDefault());
                        NoteAdUtils.saveDateFormat(format);
                        activity.dateFormatText.setText(sdf.format(System.currentTimeMillis()));
                        break;
                    case R.id.a73:
                        format = "MM.dd.yyyy";
                        sdf = new SimpleDateFormat(format, Locale.getDefault());
                        NoteAdUtils.saveDateFormat(format);
                        activity.dateFormatText.setText(sdf.format(System.currentTimeMillis()));
                        break;
                    case R.id.a74:
                        format = "dd.MM.yyyy";
                        sdf = new SimpleDateFormat(format, Locale.getDefault());
                        NoteAdUtils.saveDateFormat(format);
                        activity.dateFormatText.setText(sdf.format(System.currentTimeMillis()));
                        break;
                    case R.id.a75:
                        format = "yyyy.MM.dd";
                        sdf = new SimpleDateFormat(format, Locale.getDefault());
                        NoteAdUtils.saveDateFormat(format);
                        activity.dateFormatText.setText(sdf.format(System.currentTimeMillis()));
                        break;
                }

                // An id outside the list saves nothing, but the dialog still closes and the event
                // is still posted.
                dialog.dismiss();
                EventBus.getDefault().post(new SettingChangedEvent());
                break;
            }
            case 1: {
                int flags = SettingActivity.DEFAULT_FLAGS;
                activity.getClass();
                SharedPreferences.Editor editor;
                // The first id stores 10 and the second stores 11; any other id leaves the stored
                // value unchanged.
                if (checkedId == R.id.a1e) {
                    editor = activity.getSharedPreferences("sort_file", Context.MODE_PRIVATE).edit();
                    editor.putInt("category_sort_by", 10);
                    // apply() updates the in-memory preferences at once and writes to disk later,
                    // so the read just below already sees the new value.
                    editor.apply();
                } else if (checkedId == R.id.ann) {
                    editor = activity.getSharedPreferences("sort_file", Context.MODE_PRIVATE).edit();
                    editor.putInt("category_sort_by", 11);
                    editor.apply();
                }

                // The label comes from the stored value, not from the checked id. With nothing
                // stored, the default 10 selects the first label; 11 or any other value selects
                // the second.
                int sb = activity.getSharedPreferences("sort_file", Context.MODE_PRIVATE).getInt("category_sort_by", 10);
                if (sb == 10) {
                    activity.categorySortText.setText(R.string.o8);
                } else {
                    activity.categorySortText.setText(R.string.a2o);
                }
                dialog.dismiss();
                EventBus.getDefault().post(new CategorySortEvent());
                break;
            }
            case 2: {
                int flags = SettingActivity.DEFAULT_FLAGS;
                activity.getClass();
                switch (checkedId) {
                    case R.id.anp:
                        // The first id stores false and the second stores true, and the label
                        // changes with it. Other ids change nothing, yet the event is still
                        // posted.
                        PrefsHelper.putBoolean("note_settings_preferences", "settings_24_time_format", false);
                        activity.timeFormatText.setText(R.string.a2q);
                        break;
                    case R.id.anq:
                        PrefsHelper.putBoolean("note_settings_preferences", "settings_24_time_format", true);
                        activity.timeFormatText.setText(R.string.a2r);
                        break;
                }
                dialog.dismiss();
                EventBus.getDefault().post(new SettingChangedEvent());
                break;
            }
            default: {
                int flags = SettingActivity.DEFAULT_FLAGS;
                activity.getClass();
                String eventName;
                // Posted before the switch, so it goes out even when the id matches no case.
                EventBus.getDefault().post(new MediaEvent());
                // night mode values: 1 = off, -1 = follow system, 2 = on
                switch (checkedId) {
                    case R.id.a6m:
                        // putInt takes the value first, then the file and key.
                        PrefsHelper.putInt(-1, "note_settings_preferences", "settings_dark_mode");
                        activity.darkModeText.setText(R.string.qo);
                        // In each case the stored value and the value passed here are the same, so
                        // the saved setting matches what is applied.
                        ThemeDelegate.setDefaultNightMode(-1);
                        eventName = "DarkModeFollow";
                        // Each choice logs its own event name.
                        AnalyticsLogger.log(eventName);
                        break;
                    case R.id.a6l:
                        PrefsHelper.putInt(1, "note_settings_preferences", "settings_dark_mode");
                        activity.darkModeText.setText(R.string.qn);
                        ThemeDelegate.setDefaultNightMode(1);
                        eventName = "DarkModeClose";
                        AnalyticsLogger.log(eventName);
                        break;
                    case R.id.a6q:
                        PrefsHelper.putInt(2, "note_settings_preferences", "settings_dark_mode");
                        activity.darkModeText.setText(R.string.qp);
                        ThemeDelegate.setDefaultNightMode(2);
                        eventName = "DarkModeOpen";
                        AnalyticsLogger.log(eventName);
                        break;
                }

                // Unlike the other branches, this one posts no event after dismissing.
                dialog.dismiss();
            }
        }
    }
}

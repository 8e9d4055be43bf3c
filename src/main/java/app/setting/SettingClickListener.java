/*
 * Handles taps on the rows of the settings screen. Each row gets its own instance with an integer
 * actionId, and onClick switches on that id to run the row's action against the owning
 * SettingActivity. Toggle rows flip the activity's switch widget and store the new boolean through
 * PrefsHelper, and some then log an analytics event or post an EventBus event so subscribers can
 * reload. Choice rows inflate a layout into a ThemedDialog, preselect the button matching the
 * stored value, and hand the dialog to a second listener. Other rows start activities or post work
 * to a handler.
 */
package app.setting;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.dalmelin.notepad.NotepadApplication;
import com.dalmelin.notepad.about.AboutActivity;
import com.dalmelin.notepad.easy.fast.note.pro.R;
import com.dalmelin.notepad.password.PasswordActivity;
import com.dalmelin.notepad.setting.SettingActivity;
import com.dalmelin.notepad.setting.SyncDataActivity;

import active.service.ActiveServiceManager;
import actions.Callback;
import state.SelectionState;
import analytics.AnalyticsLogger;
import app.init.TaskRunnable;
import app.bitmap.TaggedHolder;
import app.tasks.DeferredTask;
import app.ui.click.ActionClickListener;
import app.ui.click.DialogDismissListener;
import db.NoteDatabase;
import db.AppDefaults;
import app.dialog.ThemedDialog;
import events.ListRefreshEvent;
import events.TitleModeEvent;
import app.category.Category;
import picker.DialogBuilder;
import prefs.PrefsHelper;
import app.vip.FeatureGate;
import theme.ThemeUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

/**
 * Holds no mutable state, only the two final fields, so the id given at construction fixes which
 * branch every later tap runs.
 */
public final class SettingClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Ids 0 to 23 each have their own case, and any other value
     * falls through to default, which toggles the modify-time display.
     */
    public final int actionId;
    public final SettingActivity activity;

    public SettingClickListener(SettingActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Both fields are read into locals once. Every branch reads only these locals and returns
        // from inside the switch, so no case falls through into the next.
        int actionId = this.actionId;
        SettingActivity settingActivity = this.activity;
        switch (actionId) {
            // Opens a color picker over ThemeUtils.THEME_COLORS with the current theme color
            // preselected. The user's pick is delivered to a Callback built on the activity with
            // id 8, not handled here.
            case 0:
                int themeFlags = SettingActivity.DEFAULT_FLAGS;
                settingActivity.getClass();
                DialogBuilder dialogBuilder = new DialogBuilder(settingActivity);
                dialogBuilder.theme = 0;
                dialogBuilder.titleText = settingActivity.getString(R.string.zp);
                dialogBuilder.theme = ThemeUtils.getThemeColor(settingActivity);
                dialogBuilder.colors = ThemeUtils.THEME_COLORS;
                dialogBuilder.callback = new Callback(settingActivity, 8);
                dialogBuilder.show();
                AnalyticsLogger.logEvent("ThemeDialogShow");
                return;
            // Each toggle case reads the switch's current state, sets the opposite, and stores
            // that same new value. Widget and preference therefore stay in step only if the switch
            // was first initialized from the stored value.
            case 1:
                if (settingActivity.vibrationSwitch.isChecked()) {
                    settingActivity.vibrationSwitch.setChecked(false);
                    PrefsHelper.putBoolean("note_settings_preferences", "settings_notification_vibration", false);
                    return;
                } else {
                    settingActivity.vibrationSwitch.setChecked(true);
                    PrefsHelper.putBoolean("note_settings_preferences", "settings_notification_vibration", true);
                    return;
                }
            // Turning auto-clean off is never blocked. Turning it on first calls
            // com.bumptech.glide.d_2.o(), and when that returns true the FeatureGate is shown for
            // "AutoClean" while both the switch and the preference stay as they were.
            case 2:
                if (settingActivity.autoCleanTrashSwitch.isChecked()) {
                    AnalyticsLogger.logEvent("AutoCleanOpened");
                    settingActivity.autoCleanTrashSwitch.setChecked(false);
                    PrefsHelper.putBoolean("note_settings_preferences", "settings_auto_clean_trash", false);
                    return;
                } else if (com.bumptech.glide.d_2.o()) {
                    FeatureGate.show(settingActivity, "AutoClean");
                    return;
                } else {
                    settingActivity.autoCleanTrashSwitch.setChecked(true);
                    PrefsHelper.putBoolean("note_settings_preferences", "settings_auto_clean_trash", true);
                    return;
                }
            // The switch changes at once, but the work for the new state is posted through
            // ActiveServiceManager as a DeferredTask of kind 6 carrying the activity and the new
            // boolean. That work runs on that handler later, not inside this click.
            case 3:
                if (settingActivity.notificationSwitch.isChecked()) {
                    settingActivity.notificationSwitch.setChecked(false);
                    ActiveServiceManager.postToHandler(new DeferredTask(6, settingActivity, false));
                    return;
                } else {
                    settingActivity.notificationSwitch.setChecked(true);
                    ActiveServiceManager.postToHandler(new DeferredTask(6, settingActivity, true));
                    return;
                }
            // This flag lives in the separate "User_Tip" preferences file rather than
            // note_settings_preferences, so any reader must use that file name and key.
            case 4:
                if (settingActivity.userTipSwitch.isChecked()) {
                    settingActivity.userTipSwitch.setChecked(false);
                    PrefsHelper.putBoolean("User_Tip", "user_tip_switch", false);
                    return;
                } else {
                    settingActivity.userTipSwitch.setChecked(true);
                    PrefsHelper.putBoolean("User_Tip", "user_tip_switch", true);
                    return;
                }
            // With a password set, a dialog offers two options, each wired to a
            // PasswordOptionClickListener with index 0 or 1 that also holds the dialog. Otherwise
            // PasswordActivity is started directly.
            case 5:
                int passwordFlags = SettingActivity.DEFAULT_FLAGS;
                settingActivity.getClass();
                // If hasPassword() is true, a choice dialog is shown and the method returns. The
                // activity launch below runs only when it returns false.
                if (com.bumptech.glide.PasswordHelper.hasPassword()) {
                    TypedValue typedValue = new TypedValue();
                    // Resolves the theme attribute to a style resource id, and every dialog in
                    // this class is built with that id, so they all share one look.
                    settingActivity.getTheme().resolveAttribute(R.attr.a4v, typedValue, true);
                    int dialogTheme = typedValue.resourceId;
                    View inflate = LayoutInflater.from(settingActivity).inflate(R.layout.ks, null);
                    ThemedDialog themedDialog = new ThemedDialog(settingActivity, dialogTheme);
                    themedDialog.setCancelable(true);
                    themedDialog.setCanceledOnTouchOutside(true);
                    if (inflate != null) {
                        themedDialog.setView(inflate);
                    }
                    themedDialog.show();
                    // Listeners are attached after show(), and the views are looked up on the
                    // inflated layout rather than through the dialog.
                    inflate.findViewById(R.id.a90).setOnClickListener(new PasswordOptionClickListener(settingActivity, themedDialog, 0));
                    inflate.findViewById(R.id.a7l).setOnClickListener(new PasswordOptionClickListener(settingActivity, themedDialog, 1));
                    return;
                }
                // The INTENT_EXTRA_STATE extra tells PasswordActivity which mode to open in: 2
                // when a password exists at this moment, 0 when none does.
                Intent intent = new Intent(settingActivity, PasswordActivity.class);
                if (com.bumptech.glide.PasswordHelper.hasPassword()) {
                    intent.putExtra("INTENT_EXTRA_STATE", 2);
                } else {
                    intent.putExtra("INTENT_EXTRA_STATE", 0);
                }
                ContextCompat.startActivity(settingActivity, intent, null);
                return;
            // Lock enforcement is stored by PasswordHelper.setLockEnabled rather than by a
            // PrefsHelper call in this class, so the switch and that helper must agree.
            case 6:
                if (settingActivity.passwordSwitch.isChecked()) {
                    settingActivity.passwordSwitch.setChecked(false);
                    com.bumptech.glide.PasswordHelper.setLockEnabled(false);
                    return;
                } else {
                    settingActivity.passwordSwitch.setChecked(true);
                    com.bumptech.glide.PasswordHelper.setLockEnabled(true);
                    return;
                }
            // The gate check comes before the switch is read, so when d_2.o() returns true neither
            // direction changes biometrics and no event is logged. Otherwise the logged name
            // becomes "BiometricClose" or "BiometricOpen" to match the new state.
            case 7:
                int biometricFlags = SettingActivity.DEFAULT_FLAGS;
                settingActivity.getClass();
                String biometricEvent = "Biometric";
                if (com.bumptech.glide.d_2.o()) {
                    FeatureGate.show(settingActivity, "Biometric");
                    return;
                } else if (settingActivity.biometricSwitch.isChecked()) {
                    settingActivity.biometricSwitch.setChecked(false);
                    PrefsHelper.putBoolean("password_preferences", "biometric_enable", false);
                    biometricEvent = "BiometricClose";
                } else {
                    settingActivity.biometricSwitch.setChecked(true);
                    PrefsHelper.putBoolean("password_preferences", "biometric_enable", true);
                    biometricEvent = biometricEvent + "Open";
                }
                AnalyticsLogger.logEvent(biometricEvent);
                return;
            // Plain navigation to the sync screen. No result is expected back, and no preference
            // is touched here.
            case 8:
                int syncFlags = SettingActivity.DEFAULT_FLAGS;
                settingActivity.getClass();
                ContextCompat.startActivity(settingActivity, new Intent(settingActivity, SyncDataActivity.class), null);
                return;
            case 9:
                int aboutFlags = SettingActivity.DEFAULT_FLAGS;
                settingActivity.getClass();
                ContextCompat.startActivity(settingActivity, new Intent(settingActivity, AboutActivity.class), null);
                return;
            // Opens the store's subscription management page with an ACTION_VIEW intent built from
            // a fixed address.
            case 10:
                int subscriptionFlags = SettingActivity.DEFAULT_FLAGS;
                settingActivity.getClass();
                Intent subscriptionIntent = new Intent("android.intent.action.VIEW");
                subscriptionIntent.setData(Uri.parse("https://play.google.com/store/account/subscriptions"));
                // startActivity throws when no installed app can handle the intent. The catch
                // turns any exception into a short toast instead of a crash.
                try {
                    ContextCompat.startActivity(settingActivity, subscriptionIntent, null);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(settingActivity.getApplicationContext(), R.string.rs, Toast.LENGTH_SHORT).show();
                    return;
                }
            // After saving the flag, a TaskRunnable of kind 8 is posted on the activity's handler
            // with a 375 ms delay, so it runs outside this click and after the switch has already
            // redrawn.
            case 11:
                int[] themeColors = ThemeUtils.THEME_COLORS;
                if (settingActivity.backgroundWithThemeSwitch.isChecked()) {
                    settingActivity.backgroundWithThemeSwitch.setChecked(false);
                    PrefsHelper.putBoolean("theme_file", "background_change_with_theme", false);
                } else {
                    settingActivity.backgroundWithThemeSwitch.setChecked(true);
                    PrefsHelper.putBoolean("theme_file", "background_change_with_theme", true);
                }
                settingActivity.handler.postDelayed(new TaskRunnable(8), 375L);
                return;
            // Builds a multi-select list for the widget: one SelectableItem per database category,
            // plus an "all" item with Category id -1 placed at index 0.
            case 12:
                int widgetFlags = SettingActivity.DEFAULT_FLAGS;
                settingActivity.getClass();
                // "-1" selects every category; otherwise the selected ids are joined with '&'
                String selectedIds = PrefsHelper.getString("note_settings_preferences", "settings_widget_category", "-1");
                ArrayList selectedIdList = new ArrayList();
                // For example "3&7" yields the ids [3, 7] with allSelected false. An empty string
                // yields no ids, so no category starts checked. A piece that is not a number makes
                // Long.parseLong throw NumberFormatException and the dialog never opens.
                boolean allSelected = selectedIds.equals("-1");
                if (!allSelected) {
                    if (!TextUtils.isEmpty(selectedIds)) {
                        for (String idText : selectedIds.split("&")) {
                            selectedIdList.add(Long.parseLong(idText));
                        }
                    }
                    allSelected = false;
                }
                ArrayList selections = new ArrayList();
                int databaseState = NoteDatabase.NONE;
                ArrayList categories = (ArrayList) AppDefaults.noteDatabase.getCategories();
                int size = categories.size();
                int index = 0;
                // A category starts checked when allSelected is true or its id matches a stored
                // id. The inner loop stops at the first match, so duplicate stored ids change
                // nothing.
                while (index < size) {
                    Category category = (Category) categories.get(index);
                    SelectableItem categorySelection = new SelectableItem();
                    categorySelection.label = category;
                    if (!allSelected) {
                        Iterator it = selectedIdList.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            } else if (((Long) it.next()).longValue() == category.id.longValue()) {
                                categorySelection.checked = true;
                                break;
                            }
                        }
                    } else {
                        categorySelection.checked = true;
                    }
                    selections.add(categorySelection);
                    index++;
                }
                SelectableItem allSelection = new SelectableItem();
                allSelection.label = new Category(-1L, settingActivity.getString(R.string.o6), settingActivity.getString(R.string.o6), 0);
                allSelection.checked = allSelected;
                // Inserted at index 0 after the loop, so the categories move to indices 1 through
                // size. The adapter and the confirm listener receive this same list object, so
                // both see the "all" item first.
                selections.add(0, allSelection);
                TypedValue widgetTypedValue = new TypedValue();
                settingActivity.getTheme().resolveAttribute(R.attr.a4v, widgetTypedValue, true);
                int widgetTheme = widgetTypedValue.resourceId;
                View widgetView = settingActivity.getLayoutInflater().inflate(R.layout.mc, null);
                ListView listView = (ListView) widgetView.findViewById(R.id.a45);
                ((androidx.constraintlayout.widget.ConstraintLayout.LayoutParams) listView.getLayoutParams()).matchConstraintMaxHeight = (int) (settingActivity.getResources().getDisplayMetrics().heightPixels * 0.618f);
                CheckableListAdapter categoryAdapter = new CheckableListAdapter();
                categoryAdapter.items = selections;
                // The string "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
                categoryAdapter.inflater = (LayoutInflater) settingActivity.getSystemService("layout_inflater");
                listView.setAdapter(categoryAdapter);
                // SelectionState is given the same selections list and adapter that the ListView
                // shows.
                categoryAdapter.selectionState = new SelectionState(selections, categoryAdapter);
                ThemedDialog widgetDialog = new ThemedDialog(settingActivity, widgetTheme);
                widgetDialog.setCancelable(true);
                widgetDialog.setCanceledOnTouchOutside(true);
                widgetDialog.setView(widgetView);
                widgetDialog.show();
                // The confirm view gets an ActionClickListener with id 9 that holds the activity,
                // the selections list and the dialog. The a3y view gets a DialogDismissListener
                // with id 8 that holds only the dialog.
                widgetView.findViewById(R.id.age).setOnClickListener(new ActionClickListener(settingActivity, selections, widgetDialog, 9));
                widgetView.findViewById(R.id.a3y).setOnClickListener(new DialogDismissListener(widgetDialog, 8));
                return;
            // Hands a ToggleSwitchRunnable of kind 1 to TaggedHolder.executeOnPrimary instead of
            // running it inline.
            case 13:
                int runnableFlags = SettingActivity.DEFAULT_FLAGS;
                settingActivity.getClass();
                TaggedHolder.executeOnPrimary(new ToggleSwitchRunnable(settingActivity, 1));
                return;
            // Sort dialog. A stored category_sort_by of 10, which is also the default when unset,
            // checks the first button, and any other stored value checks the second. The value is
            // read straight from the "sort_file" preferences, not through PrefsHelper.
            case 14:
                int sortFlags = SettingActivity.DEFAULT_FLAGS;
                settingActivity.getClass();
                TypedValue sortTypedValue = new TypedValue();
                settingActivity.getTheme().resolveAttribute(R.attr.a4v, sortTypedValue, true);
                int sortTheme = sortTypedValue.resourceId;
                View sortView = LayoutInflater.from(settingActivity).inflate(R.layout.h6, null);
                RadioButton firstSortButton = (RadioButton) sortView.findViewById(R.id.a1e);
                firstSortButton.setText("  " + settingActivity.getString(R.string.a1w));
                RadioButton secondSortButton = (RadioButton) sortView.findViewById(R.id.ann);
                secondSortButton.setText("  " + settingActivity.getString(R.string.a1y));
                if (settingActivity.getSharedPreferences("sort_file", Context.MODE_PRIVATE).getInt("category_sort_by", 10) == 10) {
                    firstSortButton.setChecked(true);
                    secondSortButton.setChecked(false);
                } else {
                    firstSortButton.setChecked(false);
                    secondSortButton.setChecked(true);
                }
                ThemedDialog sortDialog = new ThemedDialog(settingActivity, sortTheme);
                sortDialog.setCancelable(true);
                sortDialog.setCanceledOnTouchOutside(true);
                sortDialog.setView(sortView);
                sortDialog.show();
                ((RadioGroup) sortView.findViewById(R.id.a4_)).setOnCheckedChangeListener(new SettingsRadioListener(settingActivity, sortDialog, 1));
                return;
            // Each of the nine buttons is labelled with the current date in its pattern, formatted
            // in the default locale at the moment the dialog opens.
            case 15:
                int dateFlags = SettingActivity.DEFAULT_FLAGS;
                settingActivity.getClass();
                TypedValue dateTypedValue = new TypedValue();
                settingActivity.getTheme().resolveAttribute(R.attr.a4v, dateTypedValue, true);
                int dateTheme = dateTypedValue.resourceId;
                View dateView = LayoutInflater.from(settingActivity).inflate(R.layout.hh, null);
                RadioButton mdySlashButton = (RadioButton) dateView.findViewById(R.id.a6x);
                // SimpleDateFormat.format accepts a Number and treats it as epoch milliseconds,
                // which is why the Long is passed as it is.
                mdySlashButton.setText("  " + new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault()).format(Long.valueOf(System.currentTimeMillis())));
                RadioButton dmySlashButton = (RadioButton) dateView.findViewById(R.id.a6y);
                dmySlashButton.setText("  " + new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Long.valueOf(System.currentTimeMillis())));
                RadioButton ymdSlashButton = (RadioButton) dateView.findViewById(R.id.a6z);
                ymdSlashButton.setText("  " + new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(Long.valueOf(System.currentTimeMillis())));
                RadioButton mdyDashButton = (RadioButton) dateView.findViewById(R.id.a70);
                mdyDashButton.setText("  " + new SimpleDateFormat("MM-dd-yyyy", Locale.getDefault()).format(Long.valueOf(System.currentTimeMillis())));
                RadioButton dmyDashButton = (RadioButton) dateView.findViewById(R.id.a71);
                dmyDashButton.setText("  " + new SimpleDateFormat("dd-MM-yyy", Locale.getDefault()).format(Long.valueOf(System.currentTimeMillis())));
                RadioButton ymdDashButton = (RadioButton) dateView.findViewById(R.id.a72);
                ymdDashButton.setText("  " + new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Long.valueOf(System.currentTimeMillis())));
                RadioButton mdyDotButton = (RadioButton) dateView.findViewById(R.id.a73);
                mdyDotButton.setText("  " + new SimpleDateFormat("MM.dd.yyyy", Locale.getDefault()).format(Long.valueOf(System.currentTimeMillis())));
                RadioButton dmyDotButton = (RadioButton) dateView.findViewById(R.id.a74);
                dmyDotButton.setText("  " + new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(Long.valueOf(System.currentTimeMillis())));
                RadioButton ymdDotButton = (RadioButton) dateView.findViewById(R.id.a75);
                ymdDotButton.setText("  " + new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(Long.valueOf(System.currentTimeMillis())));
                // Defaults to MM/dd/yyyy. A stored value that matches none of the nine strings
                // leaves every button unchecked.
                String dateFormat = PrefsHelper.getString("note_settings_preferences", "settings_date_format", "MM/dd/yyyy");
                if ("MM/dd/yyyy".equals(dateFormat)) {
                    mdySlashButton.setChecked(true);
                } else if ("dd/MM/yyyy".equals(dateFormat)) {
                    dmySlashButton.setChecked(true);
                } else if ("yyyy/MM/dd".equals(dateFormat)) {
                    ymdSlashButton.setChecked(true);
                } else if ("MM-dd-yyyy".equals(dateFormat)) {
                    mdyDashButton.setChecked(true);
                } else if ("dd-MM-yyyy".equals(dateFormat)) {
                    dmyDashButton.setChecked(true);
                } else if ("yyyy-MM-dd".equals(dateFormat)) {
                    ymdDashButton.setChecked(true);
                } else if ("MM.dd.yyyy".equals(dateFormat)) {
                    mdyDotButton.setChecked(true);
                } else if ("dd.MM.yyyy".equals(dateFormat)) {
                    dmyDotButton.setChecked(true);
                } else if ("yyyy.MM.dd".equals(dateFormat)) {
                    ymdDotButton.setChecked(true);
                }
                ThemedDialog dateDialog = new ThemedDialog(settingActivity, dateTheme);
                dateDialog.setCancelable(true);
                dateDialog.setCanceledOnTouchOutside(true);
                dateDialog.setView(dateView);
                dateDialog.show();
                ((RadioGroup) dateView.findViewById(R.id.a77)).setOnCheckedChangeListener(new SettingsRadioListener(settingActivity, dateDialog, 0));
                return;
            // settings_24_time_format defaults to true, so with nothing stored the 24-hour button
            // is checked.
            case 16:
                int timeFlags = SettingActivity.DEFAULT_FLAGS;
                settingActivity.getClass();
                TypedValue timeTypedValue = new TypedValue();
                settingActivity.getTheme().resolveAttribute(R.attr.a4v, timeTypedValue, true);
                int timeTheme = timeTypedValue.resourceId;
                View timeView = LayoutInflater.from(settingActivity).inflate(R.layout.m1, null);
                RadioButton twelveHourButton = (RadioButton) timeView.findViewById(R.id.anp);
                twelveHourButton.setText("  " + settingActivity.getString(R.string.a2q));
                RadioButton twentyFourHourButton = (RadioButton) timeView.findViewById(R.id.anq);
                twentyFourHourButton.setText("  " + settingActivity.getString(R.string.a2r));
                if (PrefsHelper.getBoolean("note_settings_preferences", "settings_24_time_format", true)) {
                    twentyFourHourButton.setChecked(true);
                    twelveHourButton.setChecked(false);
                } else {
                    twentyFourHourButton.setChecked(false);
                    twelveHourButton.setChecked(true);
                }
                ThemedDialog timeDialog = new ThemedDialog(settingActivity, timeTheme);
                timeDialog.setCancelable(true);
                timeDialog.setCanceledOnTouchOutside(true);
                timeDialog.setView(timeView);
                timeDialog.show();
                ((RadioGroup) timeView.findViewById(R.id.ans)).setOnCheckedChangeListener(new SettingsRadioListener(settingActivity, timeDialog, 2));
                return;
            // Dark-mode dialog. The group listener it gets is a SettingsRadioListener of kind 3.
            case 17:
                int darkModeFlags = SettingActivity.DEFAULT_FLAGS;
                settingActivity.getClass();
                TypedValue darkModeTypedValue = new TypedValue();
                settingActivity.getTheme().resolveAttribute(R.attr.a4v, darkModeTypedValue, true);
                int darkModeTheme = darkModeTypedValue.resourceId;
                View darkModeView = LayoutInflater.from(settingActivity).inflate(R.layout.hg, null);
                RadioButton darkButton = (RadioButton) darkModeView.findViewById(R.id.a6q);
                darkButton.setText("  " + settingActivity.getString(R.string.qp));
                RadioButton lightButton = (RadioButton) darkModeView.findViewById(R.id.a6l);
                lightButton.setText("  " + settingActivity.getString(R.string.qn));
                RadioButton systemButton = (RadioButton) darkModeView.findViewById(R.id.a6m);
                systemButton.setText("  " + settingActivity.getString(R.string.qo));
                // PrefsHelper.getInt takes the default first, then the file and the key.
                int darkMode = PrefsHelper.getInt(-1, "note_settings_preferences", "settings_dark_mode");
                // A stored -1, which is also the default when unset, checks the system button. 1
                // checks light and 2 checks dark. Any other value leaves all three buttons
                // unchecked.
                if (darkMode != -1) {
                    if (darkMode == 1) {
                        lightButton.setChecked(true);
                    } else if (darkMode == 2) {
                        darkButton.setChecked(true);
                    }
                } else {
                    systemButton.setChecked(true);
                }
                ThemedDialog darkModeDialog = new ThemedDialog(settingActivity, darkModeTheme);
                darkModeDialog.setCancelable(true);
                darkModeDialog.setCanceledOnTouchOutside(true);
                darkModeDialog.setView(darkModeView);
                darkModeDialog.show();
                ((RadioGroup) darkModeView.findViewById(R.id.a6r)).setOnCheckedChangeListener(new SettingsRadioListener(settingActivity, darkModeDialog, 3));
                return;
            // After saving, a ListRefreshEvent is posted so its subscribers can reload with the
            // new flag. The logged event name ends in "Close" or "Open".
            case 18:
                String inHomeEvent = "SettingInHome";
                if (settingActivity.inHomeSwitch.isChecked()) {
                    settingActivity.inHomeSwitch.setChecked(false);
                    PrefsHelper.putBoolean("note_settings_preferences", "settings_in_home", false);
                    inHomeEvent = inHomeEvent + "Close";
                } else {
                    settingActivity.inHomeSwitch.setChecked(true);
                    PrefsHelper.putBoolean("note_settings_preferences", "settings_in_home", true);
                    inHomeEvent = inHomeEvent + "Open";
                }
                AnalyticsLogger.logEvent(inHomeEvent);
                org.greenrobot.eventbus.EventBus.getDefault().post(new ListRefreshEvent());
                return;
            // Follows the same pattern as the in-home toggle, with its own key and its own event
            // prefix.
            case 19:
                String calendarEvent = "CalendarInHome";
                if (settingActivity.calendarInHomeSwitch.isChecked()) {
                    settingActivity.calendarInHomeSwitch.setChecked(false);
                    PrefsHelper.putBoolean("note_settings_preferences", "settings_calendar_in_home", false);
                    calendarEvent = calendarEvent + "Close";
                } else {
                    settingActivity.calendarInHomeSwitch.setChecked(true);
                    PrefsHelper.putBoolean("note_settings_preferences", "settings_calendar_in_home", true);
                    calendarEvent = calendarEvent + "Open";
                }
                AnalyticsLogger.logEvent(calendarEvent);
                org.greenrobot.eventbus.EventBus.getDefault().post(new ListRefreshEvent());
                return;
            // Posts TitleModeEvent rather than ListRefreshEvent once the flag is saved.
            case 20:
                if (settingActivity.onlyShowTitleSwitch.isChecked()) {
                    settingActivity.onlyShowTitleSwitch.setChecked(false);
                    PrefsHelper.putBoolean("note_settings_preferences", "settings_only_show_title", false);
                    AnalyticsLogger.logEvent("OnlyTitleClose");
                } else {
                    settingActivity.onlyShowTitleSwitch.setChecked(true);
                    PrefsHelper.putBoolean("note_settings_preferences", "settings_only_show_title", true);
                    AnalyticsLogger.logEvent("OnlyTitleOpen");
                }
                org.greenrobot.eventbus.EventBus.getDefault().post(new TitleModeEvent());
                return;
            // Only logs an event after saving. Nothing is posted on the EventBus for this flag.
            case 21:
                String autoSaveEvent = "AutoSave";
                if (settingActivity.autoSaveSwitch.isChecked()) {
                    settingActivity.autoSaveSwitch.setChecked(false);
                    PrefsHelper.putBoolean("note_settings_preferences", "settings_auto_save", false);
                    autoSaveEvent = autoSaveEvent + "Close";
                } else {
                    settingActivity.autoSaveSwitch.setChecked(true);
                    PrefsHelper.putBoolean("note_settings_preferences", "settings_auto_save", true);
                    autoSaveEvent = autoSaveEvent + "Open";
                }
                AnalyticsLogger.logEvent(autoSaveEvent);
                return;
            // Logs no analytics event, but still posts ListRefreshEvent.
            case 22:
                if (settingActivity.defaultOpenCalendarSwitch.isChecked()) {
                    settingActivity.defaultOpenCalendarSwitch.setChecked(false);
                    PrefsHelper.putBoolean("note_settings_preferences", "settings_default_open_calendar", false);
                } else {
                    settingActivity.defaultOpenCalendarSwitch.setChecked(true);
                    PrefsHelper.putBoolean("note_settings_preferences", "settings_default_open_calendar", true);
                }
                org.greenrobot.eventbus.EventBus.getDefault().post(new ListRefreshEvent());
                return;
            // Writes settings_ad_mute directly to the application's SharedPreferences. commit()
            // writes synchronously before returning.
            case 23:
                String muteEvent = "Mute";
                if (settingActivity.adMuteSwitch.isChecked()) {
                    settingActivity.adMuteSwitch.setChecked(false);
                    NotepadApplication app = NotepadApplication.instance;
                    SharedPreferences.Editor edit = app.getSharedPreferences("note_settings_preferences", Context.MODE_PRIVATE).edit();
                    edit.putBoolean("settings_ad_mute", false);
                    edit.commit();
                    muteEvent = muteEvent + "Close";
                } else {
                    settingActivity.adMuteSwitch.setChecked(true);
                    NotepadApplication app = NotepadApplication.instance;
                    SharedPreferences.Editor edit = app.getSharedPreferences("note_settings_preferences", Context.MODE_PRIVATE).edit();
                    edit.putBoolean("settings_ad_mute", true);
                    edit.commit();
                    muteEvent = muteEvent + "Open";
                }
                // In both directions an info dialog follows the change, with fixed texts from
                // R.string.zr and R.string.y0.
                AnalyticsLogger.logEvent(muteEvent);
                TypedValue muteTypedValue = new TypedValue();
                settingActivity.getTheme().resolveAttribute(R.attr.a4v, muteTypedValue, true);
                int muteTheme = muteTypedValue.resourceId;
                View muteView = LayoutInflater.from(settingActivity).inflate(R.layout.ha, null);
                ThemedDialog muteDialog = new ThemedDialog(settingActivity, muteTheme);
                muteDialog.setCancelable(true);
                muteDialog.setCanceledOnTouchOutside(true);
                if (muteView != null) {
                    muteDialog.setView(muteView);
                }
                muteDialog.show();
                ((TextView) muteView.findViewById(R.id.a5y)).setText(R.string.zr);
                TextView textView = (TextView) muteView.findViewById(R.id.a5s);
                textView.setText(R.string.y0);
                // The two clickable views get DialogDismissListener instances with ids 6 and 7,
                // each holding this dialog.
                textView.setOnClickListener(new DialogDismissListener(muteDialog, 6));
                muteView.findViewById(R.id.a3y).setOnClickListener(new DialogDismissListener(muteDialog, 7));
                return;
            // Any id not handled above, 24 included, toggles settings_show_modify_time and posts
            // TitleModeEvent in both directions.
            default:
                if (settingActivity.showModifyTimeSwitch.isChecked()) {
                    settingActivity.showModifyTimeSwitch.setChecked(false);
                    PrefsHelper.putBoolean("note_settings_preferences", "settings_show_modify_time", false);
                    AnalyticsLogger.logEvent("OnlyTitleClose");
                    // the list binds its rows again, with the date the setting asks
                    org.greenrobot.eventbus.EventBus.getDefault().post(new TitleModeEvent());
                    return;
                }
                settingActivity.showModifyTimeSwitch.setChecked(true);
                PrefsHelper.putBoolean("note_settings_preferences", "settings_show_modify_time", true);
                AnalyticsLogger.logEvent("OnlyTitleOpen");
                org.greenrobot.eventbus.EventBus.getDefault().post(new TitleModeEvent());
                return;
        }
    }
}

/*
 * Builds the settings screen. onCreate inflates the layout, finds each row and switch, and wires
 * the numbered click actions through SqlText.bindClickAndFind and the listener classes. It hides
 * rows that depend on night mode, a remote config flag, biometric support, consent status or the
 * ad cache, and fills the label texts from stored preferences. onResume reads most switch states
 * back from preferences each time the screen returns, and enables or disables the password and
 * biometric rows by whether a password exists. The main-thread handler carries a deferred scroll
 * request taken from the launching intent, and onDestroy clears it. applyTextStyle and
 * updateStatusIcon draw a FontStyle into the preview and indicator views.
 */
package com.dalmelin.notepad.setting;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.biometric.BiometricManager;

import adcache.AdCacheManager;

import app.base.BaseActivity;

import app.loader.NoteCategoryLoader;

import app.ui.click.DialogActionListener;

import com.bumptech.glide.PasswordHelper;
import com.dalmelin.notepad.easy.fast.note.pro.R;
import com.google.android.gms.internal.consent_sdk.zzj;
import com.google.android.ump.ConsentInformation;

import config.LongPressConfig;

import app.dispatch.TaskRunnable;

import helpers.SqlText;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import prefs.PrefsHelper;

import config.ConfigManager;

import app.setting.CategoryDialogTask;
import app.setting.SettingClickListener;
import app.setting.SettingLongClickListener;
import app.setting.ToggleSwitchRunnable;

import app.style.FontStyleLoader;

import app.bitmap.TaggedHolder;

import app.colorpicker.FontStyle;

import theme.ThemeUtils;

import androidx.appcompat.widget.SwitchCompat;

public class SettingActivity extends BaseActivity {
    public static final int DEFAULT_FLAGS = 0;
    /**
     * Bound to the main looper so posted work can touch views. onCreate posts the scroll task
     * here, and onDestroy removes anything still pending.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public TextView widgetCategoryText;
    public TextView noteCategoryText;
    public TextView categorySortText;
    public ScrollView scrollView;
    public Toolbar toolbar;
    public SwitchCompat vibrationSwitch;
    public SwitchCompat notificationSwitch;
    public SwitchCompat autoCleanTrashSwitch;
    public SwitchCompat passwordSwitch;
    public SwitchCompat userTipSwitch;
    public SwitchCompat biometricSwitch;
    public SwitchCompat backgroundWithThemeSwitch;
    public SwitchCompat inHomeSwitch;
    public SwitchCompat calendarInHomeSwitch;
    public SwitchCompat onlyShowTitleSwitch;
    public SwitchCompat showModifyTimeSwitch;
    public SwitchCompat autoSaveSwitch;
    public SwitchCompat adMuteSwitch;
    public SwitchCompat defaultOpenCalendarSwitch;
    public View passwordItem;
    public View biometricItem;
    public TextView generalHeader;
    public TextView displayHeader;
    public TextView securityHeader;
    public TextView noteHeader;
    public TextView fontStyleHeader;
    public TextView dateFormatText;
    public TextView timeFormatText;
    public TextView darkModeText;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView, so whatever it applies is in place before
        // any view is inflated.
        ThemeUtils.applyThemeToActivity(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gk);
        scrollView = (ScrollView) findViewById(R.id.aj5);
        toolbar = (Toolbar) findViewById(R.id.aoh);
        generalHeader = (TextView) findViewById(R.id.a_v);
        displayHeader = (TextView) findViewById(R.id.ag_);
        securityHeader = (TextView) findViewById(R.id.ajn);
        noteHeader = (TextView) findViewById(R.id.agn);
        fontStyleHeader = (TextView) findViewById(R.id.a6g);
        setTranslucentStatusBar(toolbar);
        toolbar.setTitle(R.string.a1h);
        setSupportActionBar(toolbar);
        // The action bar comes from the toolbar set just above, so it is normally present; the
        // check still guards the up-button setup.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        View themeItem = findViewById(R.id.ank);
        // Attaches the numbered click action to the given row and returns the view with the given id
        View backgroundWithThemeItem = SqlText.bindClickAndFind(this, 0, themeItem, R.id.a2d);
        backgroundWithThemeSwitch = (SwitchCompat) findViewById(R.id.a2f);
        // The number applies to the row passed in, not to the returned one. Action 11 goes to the
        // background-with-theme row, while the returned font style row gets its own
        // DialogActionListener below, which also receives the icon so the dialog can refresh it.
        View fontStyleItem = SqlText.bindClickAndFind(this, 11, backgroundWithThemeItem, R.id.a7h);
        final ImageView fontStyleIcon = (ImageView) findViewById(R.id.ana);
        // Sets the icon pair for the stored font style before any dialog opens.
        updateStatusIcon(FontStyleLoader.load(this), fontStyleIcon);
        fontStyleItem.setOnClickListener(new DialogActionListener(11, this, fontStyleIcon));
        View inHomeItem = findViewById(R.id.ak2);
        inHomeSwitch = (SwitchCompat) findViewById(R.id.ak3);
        View calendarInHomeItem = SqlText.bindClickAndFind(this, 18, inHomeItem, R.id.a3q);
        calendarInHomeSwitch = (SwitchCompat) findViewById(R.id.a3r);
        View onlyShowTitleItem = SqlText.bindClickAndFind(this, 19, calendarInHomeItem, R.id.agk);
        onlyShowTitleSwitch = (SwitchCompat) findViewById(R.id.agl);
        View autoSaveItem = SqlText.bindClickAndFind(this, 20, onlyShowTitleItem, R.id.a29);
        autoSaveSwitch = (SwitchCompat) findViewById(R.id.a2_);
        View defaultOpenCalendarItem = SqlText.bindClickAndFind(this, 21, autoSaveItem, R.id.a7j);
        defaultOpenCalendarSwitch = (SwitchCompat) findViewById(R.id.a7k);
        View adMuteItem = SqlText.bindClickAndFind(this, 22, defaultOpenCalendarItem, R.id.a0r);
        adMuteSwitch = (SwitchCompat) findViewById(R.id.a0s);
        View showModifyTimeItem = SqlText.bindClickAndFind(this, 23, adMuteItem, R.id.ake);
        showModifyTimeSwitch = (SwitchCompat) findViewById(R.id.akf);
        // Last row in this chain, so it gets its listener directly instead of through another
        // bindClickAndFind call.
        showModifyTimeItem.setOnClickListener(new SettingClickListener(this, 24));
        // In night mode the theme row, the background-with-theme row and one view after each are
        // removed. The switch is still looked up and later set in onResume, but it is not visible.
        if (ThemeUtils.isNightMode(this)) {
            themeItem.setVisibility(View.GONE);
            findViewById(R.id.anj).setVisibility(View.GONE);
            backgroundWithThemeItem.setVisibility(View.GONE);
            findViewById(R.id.a2g).setVisibility(View.GONE);
        }
        View vibrationItem = findViewById(R.id.apt);
        vibrationSwitch = (SwitchCompat) findViewById(R.id.apu);
        View autoCleanTrashItem = SqlText.bindClickAndFind(this, 1, vibrationItem, R.id.a26);
        autoCleanTrashSwitch = (SwitchCompat) findViewById(R.id.a27);
        View notificationItem = SqlText.bindClickAndFind(this, 2, autoCleanTrashItem, R.id.aob);
        notificationSwitch = (SwitchCompat) findViewById(R.id.aoc);
        View userTipItem = SqlText.bindClickAndFind(this, 3, notificationItem, R.id.apm);
        View userTipDivider = findViewById(R.id.apo);
        // Remote config decides whether the user tip row and its divider are shown; the switch is
        // still found and filled either way.
        if (ConfigManager.getInstance().isEnabled("UserTipSwitch")) {
            userTipItem.setVisibility(View.VISIBLE);
            userTipDivider.setVisibility(View.VISIBLE);
        }
        else {
            userTipItem.setVisibility(View.GONE);
            userTipDivider.setVisibility(View.GONE);
        }
        userTipSwitch = (SwitchCompat) findViewById(R.id.apn);
        // Nested calls run inside out. Action 4 goes to the user tip row and returns the next row,
        // then action 5 goes to that row and returns the password row.
        passwordItem = SqlText.bindClickAndFind(this, 5,
                SqlText.bindClickAndFind(this, 4, userTipItem, R.id.ah4), R.id.ah1);
        passwordSwitch = (SwitchCompat) findViewById(R.id.ah7);
        biometricItem = findViewById(R.id.a2u);
        biometricSwitch = (SwitchCompat) findViewById(R.id.a2w);
        // Action 6 is bound to the password row, and the returned view is treated as the biometric
        // divider.
        View biometricDivider = SqlText.bindClickAndFind(this, 6, passwordItem, R.id.a2v);
        // Result 0 is BiometricManager.BIOMETRIC_SUCCESS, so the biometric row and divider are
        // shown only when that check passes. Any other result removes both.
        if (BiometricManager.from(this).canAuthenticate(15) == 0) {
            biometricItem.setVisibility(View.VISIBLE);
            biometricDivider.setVisibility(View.VISIBLE);
        }
        else {
            biometricItem.setVisibility(View.GONE);
            biometricDivider.setVisibility(View.GONE);
        }
        // Innermost call first. Action 7 goes to the biometric row, then 8, 9 and 10 go to each
        // returned view in turn, and the last view returned is the privacy options section.
        View privacyOptionsSection = SqlText.bindClickAndFind(this, 10,
                SqlText.bindClickAndFind(this, 9,
                SqlText.bindClickAndFind(this, 8,
                SqlText.bindClickAndFind(this, 7, biometricItem, R.id.am5),
                R.id.ys), R.id.ac9),
                R.id.a6u);
        View privacyOptionsDivider = findViewById(R.id.a6t);
        // Action 12 goes to the first row and action 13 to the one it returns. The final view is
        // the note category label, set from NoteCategoryLoader.
        noteCategoryText = (TextView) SqlText.bindClickAndFind(this, 13,
                SqlText.bindClickAndFind(this, 12, findViewById(R.id.aqn), R.id.a7f),
                R.id.a7d);
        noteCategoryText.setText(NoteCategoryLoader.load(this).label);
        this.categorySortText = (TextView) SqlText.bindClickAndFind(this, 14,
                findViewById(R.id.a48), R.id.a4a);
        int res;
        // A missing key reads as 10. So 10 shows one label, and any other stored value, for
        // example 11, shows the other label.
        res = getSharedPreferences("sort_file", Context.MODE_PRIVATE)
            .getInt("category_sort_by", 10);
        if (res == 10) {
            categorySortText.setText(R.string.o8);
        }
        else {
            this.categorySortText.setText(R.string.a2o);
        }
        widgetCategoryText = (TextView) findViewById(R.id.aql);
        loadWidgetCategory();
        // Same inside-out chain with actions 15, 16 and 17. It ends at the dark mode label.
        darkModeText = (TextView) SqlText.bindClickAndFind(this, 17,
                SqlText.bindClickAndFind(this, 16,
                SqlText.bindClickAndFind(this, 15, findViewById(R.id.a6w),
                R.id.ano), R.id.a6o),
                R.id.a6s);
        // Default -1 shows one text, 1 and 2 each show their own, and any other value, for example
        // 3, leaves the text the layout already has.
        int mode = PrefsHelper.getInt(-1, "note_settings_preferences", "settings_dark_mode");
        if (mode != -1) {
            if (mode != 1) {
                if (mode == 2) {
                    darkModeText.setText(R.string.qp);
                }
            }
            else {
                darkModeText.setText(R.string.qn);
            }
        }
        else {
            darkModeText.setText(R.string.qo);
        }
        timeFormatText = ((TextView) findViewById(R.id.ant));
        // A missing key counts as the 24-hour format.
        boolean use24HourFormat =
            PrefsHelper.getBoolean("note_settings_preferences",
            "settings_24_time_format", true);
        if (use24HourFormat) {
            timeFormatText.setText(R.string.a2r);
        }
        else {
            timeFormatText.setText(R.string.a2q);
        }
        dateFormatText = (TextView) findViewById(R.id.a78);
        // Shows the current time formatted with the stored pattern, so the user sees a sample of
        // the chosen format rather than the pattern string itself.
        String datePattern = PrefsHelper.getString("note_settings_preferences",
            "settings_date_format", "MM/dd/yyyy");
        SimpleDateFormat simpleDateFormat =
                new SimpleDateFormat(datePattern, Locale.getDefault());
        dateFormatText.setText(simpleDateFormat.format(Long.valueOf(System.currentTimeMillis())));
        // The privacy options row and divider are shown only when the consent status is REQUIRED.
        // The click and long-click listeners share this one config object. Any other status
        // removes both views, and no listener is attached.
        LongPressConfig configManager = new LongPressConfig(this);
        if (((zzj) configManager.consentInformation).getPrivacyOptionsRequirementStatus() ==
                ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED) {
            privacyOptionsSection.setVisibility(View.VISIBLE);
            privacyOptionsDivider.setVisibility(View.VISIBLE);
            privacyOptionsSection.setOnClickListener(new DialogActionListener(
                10, this, configManager));
            privacyOptionsSection.setOnLongClickListener(
                new SettingLongClickListener(this, configManager));
        }
        else {
            privacyOptionsSection.setVisibility(View.GONE);
            privacyOptionsDivider.setVisibility(View.GONE);
        }
        // Shown only when the ad cache is enabled. Otherwise these two views keep the visibility
        // the layout gives them.
        if (AdCacheManager.getInstance().isEnabled()) {
            findViewById(R.id.a28).setVisibility(View.VISIBLE);
            findViewById(R.id.a2y).setVisibility(View.VISIBLE);
        }
        // A missing or empty extra posts nothing. An unknown value still posts the task, but with
        // a null target.
        String scrollPosition = getIntent().getStringExtra("EXTRA_SCROLL_POSITION");
        if (!TextUtils.isEmpty(scrollPosition)) {
            View target;
            if ("SCROLL_POSITION_SECURITY".equals(scrollPosition)) {
                target = findViewById(R.id.ajm);
            }
            else if ("SCROLL_POSITION_FONT_STYLE".equals(scrollPosition)) {
                target = findViewById(R.id.a6i);
                // Clicks the font style row at once, so its dialog opens on top of the scroll.
                findViewById(R.id.a7h).performClick();
            }
            else {
                target = null;
            }
            // Posting defers the scroll to a later main-thread message, after onCreate has
            // returned, instead of running it while the activity is still being set up.
            handler.post(new TaskRunnable(23, this, target));
        }
    }

    @Override
    public final void onResume() {
        // Reads the switches from preferences on every resume, so a change made in a dialog or
        // another screen shows when the user returns. The defaults differ per key.
        super.onResume();
        vibrationSwitch.setChecked(PrefsHelper.getBoolean("note_settings_preferences",
                "settings_notification_vibration", true));
        autoCleanTrashSwitch.setChecked(PrefsHelper.getBoolean("note_settings_preferences",
                "settings_auto_clean_trash", false));
        userTipSwitch.setChecked(PrefsHelper.getBoolean("User_Tip", "user_tip_switch", true));
        inHomeSwitch.setChecked(PrefsHelper.getBoolean("note_settings_preferences",
                "settings_in_home", false));
        calendarInHomeSwitch.setChecked(PrefsHelper.getBoolean("note_settings_preferences",
                "settings_calendar_in_home", true));
        onlyShowTitleSwitch.setChecked(PrefsHelper.getBoolean("note_settings_preferences",
                "settings_only_show_title", false));
        showModifyTimeSwitch.setChecked(PrefsHelper.getBoolean("note_settings_preferences",
                "settings_show_modify_time", false));
        autoSaveSwitch.setChecked(PrefsHelper.getBoolean("note_settings_preferences",
                "settings_auto_save", true));
        adMuteSwitch.setChecked(PrefsHelper.getBoolean("note_settings_preferences",
                "settings_ad_mute", false));
        defaultOpenCalendarSwitch.setChecked(PrefsHelper.getBoolean("note_settings_preferences",
                "settings_default_open_calendar", false));
        backgroundWithThemeSwitch.setChecked(PrefsHelper.getBoolean("theme_file",
                "background_change_with_theme", false));
        // Hands work on this activity to TaggedHolder.executeOnPrimary. The notification switch is
        // not set in this method.
        TaggedHolder.executeOnPrimary(new ToggleSwitchRunnable(this,
                0));
        // Without a password, the password and biometric rows are disabled and unchecked.
        // Otherwise they are enabled and filled from password_preferences.
        if (!PasswordHelper.hasPassword()) {
           showSignedOutState();
        }
        else {
            TextView accountNameText = (TextView) findViewById(R.id.ah2);
            TextView accountEmailText = (TextView) findViewById(R.id.a2x);
            accountNameText.setTextColor(getResources().getColor(R.color.s4));
            accountEmailText.setTextColor(getResources().getColor(R.color.s4));
            ImageView verifiedIcon =
                (ImageView) findViewById(R.id.ah3);
            verifiedIcon.setVisibility(View.VISIBLE);
            ImageView unverifiedIcon =
                (ImageView) findViewById(R.id.ah5);
            unverifiedIcon.setVisibility(View.GONE);
            passwordItem.setEnabled(true);
            biometricItem.setEnabled(true);
            passwordSwitch.setChecked(PrefsHelper.getBoolean("password_preferences",
                    "password_access_flag", false));
            biometricSwitch.setChecked(PrefsHelper.getBoolean("password_preferences",
                    "biometric_enable", false));
        }
    }

    /**
     * Applies the font style configuration to the toggle views and preview views.
     *
     * @param style The FontStyle data.
     * @param boldView The view for the bold toggle.
     * @param italicView The view for the italic toggle.
     * @param underlineView The view for the underline toggle.
     * @param sizeView The TextView displaying the size number.
     * @param previewView The first preview TextView.
     * @param secondPreviewView The second preview TextView.
     * @param colorIndicator The view used as color indicator.
     */
    public final void applyTextStyle(final FontStyle style, View boldView,
            View italicView, View underlineView,
            TextView sizeView, TextView previewView,
            TextView secondPreviewView, View colorIndicator) {
        // A one-character sample. Each style span covers its whole length of 1, so every span
        // applies to the same letter.
        SpannableString spannable = new SpannableString("A");

        // Apply Bold
        if (style.bold) {
            spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, spannable.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The toggle's selected state follows the flag even when no span is added.
        boldView.setSelected(style.bold);

        // Apply Italic
        if (style.italic) {
            spannable.setSpan(new StyleSpan(Typeface.ITALIC), 0, spannable.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        italicView.setSelected(style.italic);

        // Apply Underline
        if (style.underline) {
            spannable.setSpan(new UnderlineSpan(), 0, spannable.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        underlineView.setSelected(style.underline);

        // Update Size Text
        sizeView.setText(String.valueOf(style.textSize));

        // Apply Color
        if (style.hasFontFamily()) {
            try {
                int color = Color.parseColor(style.fontFamily);
                spannable.setSpan(new ForegroundColorSpan(color), 0,
                        spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Apply Background to Color Indicator
        if (style.hasTypeface()) {
            try {
                colorIndicator.setBackgroundColor(Color.parseColor(
                        style.fontPath));
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
        else {
            colorIndicator.setBackgroundColor(getColor(
                    R.color.a9h));
        }

        // Update preview views
        previewView.setText(spannable);
        secondPreviewView.setText(spannable);
    }

    /**
     * Does the opposite of the password branch in onResume. It uses greyed text colors and swaps
     * the two icons, then disables and unchecks both rows' switches without writing any
     * preference.
     */
    public final void showSignedOutState() {
        TextView nameText =
            (TextView)findViewById(R.id.ah2);
        TextView emailText =
            (TextView)findViewById(R.id.a2x);

        nameText.setTextColor(getResources().getColor(R.color.a8p));
        emailText.setTextColor(getResources().getColor(R.color.a8p));

        ((ImageView)findViewById(R.id.ah3)).setVisibility(View.GONE);
        ((ImageView)findViewById(R.id.ah5)).setVisibility(View.VISIBLE);

        passwordItem.setEnabled(false);
        biometricItem.setEnabled(false);
        passwordSwitch.setChecked(false);
        biometricSwitch.setChecked(false);
    }

    /**
     * Sets visibility for status icons based on the font style.
     * @param config The font style.
     * @param statusIcon1 The first icon view to show/hide.
     */
    public final void updateStatusIcon(final FontStyle config, final ImageView statusIcon1) {
        // Exactly one of the two views is visible: the given icon when the style is set, and the
        // other one when it is not.
        if (config.isStyled()) {
            statusIcon1.setVisibility(View.VISIBLE);
            findViewById(R.id.anb).setVisibility(View.GONE);
        }
        else {
            statusIcon1.setVisibility(View.GONE);
            findViewById(R.id.anb).setVisibility(View.VISIBLE);
        }
    }

    public final void loadWidgetCategory() {
        // The stored value is either "-1" (the default, with its own label), an empty string
        // (another label), or category ids joined by "&". For example "3&7" becomes the list [3,
        // 7], which CategoryDialogTask receives so it can fill the label.
        String categoryStr = PrefsHelper.getString("note_settings_preferences",
                "settings_widget_category", "-1");
        if (categoryStr.equals("-1")) {
            widgetCategoryText.setText(R.string.o6);
        }
        else {
            if (!TextUtils.isEmpty(categoryStr)) {
                ArrayList<Long> categoryIdList = new ArrayList<>();
                String[] parts = categoryStr.split("&");
                for (String part : parts) {
                    categoryIdList.add(Long.parseLong(part));
                }
                TaggedHolder.executeOnPrimary(new CategoryDialogTask(this, categoryIdList, 0));
            }
            else {
                widgetCategoryText.setText(R.string.wc);
            }
        }
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The null token removes every pending callback, including a scroll task that has not run
        // yet, so it cannot touch views after the activity is gone.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up button closes this screen instead of opening another.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

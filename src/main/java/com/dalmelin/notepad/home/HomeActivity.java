/*
 * Runs the main note list screen: it builds the toolbar and bottom bar, attaches a
 * NoteListFragment, and answers EventBus events by updating tool visibility or by picking, in a
 * fixed order, between an interstitial ad, a rate alert, a subscription or widget promotion, a tip
 * sheet, or a plain toast. Launch intents from shortcuts, widgets and notifications pass through
 * handleLaunchIntent, which either starts the lock screen or hands off to handleJumpAction to log
 * the source, cancel a matching notification and open the right screen. Each prompt is throttled
 * by PrefsHelper counters and timestamps, so the gaps hold across launches. The EventBus
 * subscription and ad settings observer added in onCreate, and the lock listener added in
 * handleLaunchIntent, are removed in onDestroy, which also clears the main-thread handler.
 */
package com.dalmelin.notepad.home;

import androidx.core.app.NotificationManagerCompat;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.TimedRunnable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.lock.AppLock;
import app.lock.PasswordLockManager;

import homeui.DialogButtonListener;
import app.home.listener.DialogClickListener;
import app.home.listener.HomeClickListener;
import app.home.listener.HomeLongClickListener;
import app.home.listener.HomeTask;
import app.home.listener.ViewMode;
import app.home.listener.HomeUnlockListener;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dalmelin.ad.strategy.api.AdsInterruptService;
import com.dalmelin.notepad.NotepadApplication;
import com.dalmelin.notepad.backup.BackupActivity;
import com.dalmelin.notepad.easy.fast.note.pro.R;
import com.dalmelin.notepad.home.calendar.CalendarActivity;
import com.dalmelin.notepad.home.dialog.QuitDialog;
import com.dalmelin.notepad.home.notedetail.NoteDetailActivity;
import com.dalmelin.notepad.iab.SubscriptionActivity;
import com.dalmelin.notepad.model.Note;
import com.dalmelin.notepad.setting.SettingActivity;
import com.dalmelin.notepad.widget.AddWidgetActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import message.DelayedMessageTask;

import adcache.AdCacheManager;

import analytics.AnalyticsLogger;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import app.base.BaseActivity;

import app.iab.model.AdSettingsHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import notelist.ListHintTask;
import app.notelist.fragment.NoteListFragment;

import widgets.ConfigTasks;

import promote.AdInstance;
import promote.Preconditions;

import app.ads2.SharedState;

import app.ads.cache.CachedAd;

import adformat.ShowableAd;
import app.loader.ChainLoader;
import app.loader.LoaderConfig;
import app.ads.provider.AdProvider;
import config.ConfigManager;
import app.bitmap.TaggedHolder;
import app.init.AppInitializer;
import app.init.TaskRunnable;
import androidx.core.content.ContextCompat;
import prefs.PrefsHelper;
import quit.Callback;
import app.dispatch.WidgetRefreshTask;
import active.service.ActiveServiceManager;
import app.signin.DialogDismissClickListener;
import theme.ThemeUtils;

import events.ArchiveEvent;
import events.SettingsEvent;
import events.CategorySortEvent;
import events.DataChangedEvent;
import events.DetailExitEvent;
import events.FilterState;
import events.ListEmptyEvent;
import events.ListRefreshEvent;
import events.ListRefreshEvent2;
import events.RefreshEvent;
import events.SearchHideEvent;
import events.EmptyStateEvent;
import events.TrashEvent;
import events.UndoEvent;

public class HomeActivity extends BaseActivity {
    /**
     * Shown and hidden together with the toolbar tools in setToolsVisibility; a tap on it runs
     * HomeClickListener code 7.
     */
    public View bottomBar;

    public View toolbarView;
    public ViewStub viewStub;
    public EditText searchEditText;
    public View searchPanel;

    public View homeContent;
    public View addButton;
    public ImageView gridSwitchButton;
    public ImageView iconButton;
    public ImageView removeAdsButton;
    public ImageView notesIcon;
    public View controlsLayout;
    public View closeButton;

    /**
     * Holds the four ViewMode choices and, in guard, the one matching the saved grid and spread
     * preferences; onCreate builds it before the switch button icon is drawn from pickNext.
     */
    public SharedState layoutConfig;

    public LottieAnimationView lottieView;
    /**
     * Main-thread handler for the delayed UI tasks posted in this class; onDestroy clears all its
     * callbacks and messages so none of them runs after the activity is gone.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Both flags are read from preferences in onCreate and again on each ListRefreshEvent, and
     * setToolsVisibility uses them to keep disabled tools GONE.
     */
    public boolean calendarInHome;
    public boolean settingsInHome;

    public NoteListFragment noteListFragment;

    /**
     * Set back to null whenever notes change, the category sort changes, or a result arrives for
     * request code 10010 or 10086, right before a HomeTask is queued.
     */
    public List<Note> cachedNotes = null;

    /**
     * Ad most recently taken by tryShowInterstitial, or null when none was ready; onDestroy drops
     * it.
     */
    public CachedAd pendingAd;
    /**
     * Created when the list first reports no notes, and dismissed in onPause.
     */
    public AdInstance educationTip;

    /**
     * Copied from the auto-backup-exception extra each time handleLaunchIntent gets a non-null
     * intent; a null intent leaves the previous value.
     */
    public boolean autoBackupException;

    /**
     * Static so it outlives one activity instance: onCreate stores the launch intent on a fresh
     * start and replays it when restoring from a bundle, and onNewIntent replaces it.
     */
    public static Intent launchIntent;

    /**
     * Filled by ARouter injection in onCreate; openCameraNote and the voice-note jump call
     * requestInterrupt on it, so it must be set before any launch intent is handled.
     */
    public AdsInterruptService adsInterruptService;

    /**
     * Posts a FilterState of type 6 carrying the text with every newline removed, for example
     * "buy\nmilk" becomes "buymilk"; null text posts nothing. This activity's own FilterState
     * handler ignores type 6, so its toolbar is not changed by it.
     */
    public static void postMessageEvent(String str) {
        if (str == null) {
            return;
        }
        String replace = Pattern.compile("\n").matcher(str).replaceAll("");
        FilterState filterChangedEvent = new FilterState(null, 6);
        filterChangedEvent.query = replace;
        EventBus.getDefault().post(filterChangedEvent);
    }

    /**
     * Posted once to the main handler at the end of onCreate.
     */
    public final HomeTask initRunnable = new HomeTask(this, 1);

    /**
     * Added to the password lock manager's listeners in handleLaunchIntent and removed in
     * onDestroy.
     */
    public final HomeUnlockListener securityLockCallback = new HomeUnlockListener(this);

    /**
     * Added to the AdCacheManager observers list in onCreate and removed in onDestroy, so the list
     * no longer holds this listener once the activity is destroyed.
     */
    public final DialogButtonListener adsObserver = new DialogButtonListener(this, 0);

    /**
     * Applies one visibility to the three fixed tool views and the bottom bar, but the settings
     * view follows it only when settingsInHome is true, and the calendar pair only when
     * calendarInHome is true; otherwise they are forced to GONE. So calling it with VISIBLE after
     * closing search never reveals a tool the user turned off.
     */
    public final void setToolsVisibility(int visibility) {
        findViewById(R.id.a33).setVisibility(visibility);
        findViewById(R.id.afo).setVisibility(visibility);
        findViewById(R.id.ad3).setVisibility(visibility);
        if (settingsInHome) {
            findViewById(R.id.ak0).setVisibility(visibility);
        } else {
            findViewById(R.id.ak0).setVisibility(View.GONE);
        }
        if (calendarInHome) {
            findViewById(R.id.a3p).setVisibility(visibility);
            findViewById(R.id.a3t).setVisibility(visibility);
        } else {
            findViewById(R.id.a3p).setVisibility(View.GONE);
            findViewById(R.id.a3t).setVisibility(View.GONE);
        }
        bottomBar.setVisibility(visibility);
    }

    /**
     * Shows a confirmation message, possibly alongside an ad or a rating prompt. Users with no
     * purchases first get an interstitial, and the message is still shown as a toast; if no ad is
     * ready, or the user has purchases, the rate alert is tried and receives the message resource;
     * only when neither happens is a plain toast shown.
     */
    public final void showMessageMaybeAd(int messageRes) {
        if (AdCacheManager.getInstance().getPurchases().isEmpty()) {
            AnalyticsLogger.logEvent("ActionAlertShouldShowAds");
            if (tryShowInterstitial()) {
                showToast(messageRes);
                AnalyticsLogger.logEvent("ActionInterstitialAdsShowed");
                return;
            }
        }
        if (tryShowRateAlert(messageRes)) {
            return;
        }
        showToast(messageRes);
    }

    public final void showFeedbackDialog() {
        // The timestamp is written here, before the sheet appears, so the seven-day gap checked in
        // the note-saved handler counts from this call.
        PrefsHelper.putLong(System.currentTimeMillis(), "note_home", "home_feedback_dialog_showed_time");
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        LayoutInflater layoutInflater = getLayoutInflater();
        View viewInflate = layoutInflater.inflate(R.layout.ha, (ViewGroup) null);
        TextView textView = (TextView) viewInflate.findViewById(R.id.a5y);
        textView.setText(R.string.s9);
        TextView textView2 = (TextView) viewInflate.findViewById(R.id.a5s);
        textView2.setText(R.string.nu);
        TextView textView3 = (TextView) viewInflate.findViewById(R.id.a3y);
        textView3.setText(R.string.t3);
        // Both buttons get a DialogClickListener for the same sheet, told apart by codes 1 and 2.
        textView3.setOnClickListener(new DialogClickListener(this, bottomSheetDialog, 1));
        textView2.setOnClickListener(new DialogClickListener(this, bottomSheetDialog, 2));
        bottomSheetDialog.setContentView(viewInflate);
        bottomSheetDialog.show();
        // Expanded right after show so the whole sheet is visible at once.
        bottomSheetDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * Tries to show one cached full-screen ad and reports whether it found one. Before
     * AppInitializer has finished, readyAds is null and the result is false. After that, the
     * cached list is read only when the "AppScreen" loader exists and the provider is enabled. The
     * chosen ad, or null, ends up in pendingAd.
     */
    public final boolean tryShowInterstitial() {
        List readyAds;
        CachedAd cachedAd = pendingAd;
        CachedAd nextAd = null;
        // Any earlier pick is dropped first; pendingAd is reassigned further down on every path.
        if (cachedAd != null) {
            pendingAd = null;
        }
        Context applicationContext = getApplicationContext();
        if (AppInitializer.initialized) {
            AdProvider adProvider = LoaderConfig.EMPTY_SOURCE;
            applicationContext.getApplicationContext();
            HashMap map = adProvider.loaders;
            // With no "AppScreen" loader or a disabled provider, readyAds stays empty and the
            // method returns false.
            if (map.get("AppScreen") != null && adProvider.enabled) {
                ChainLoader chainLoader = (ChainLoader) map.get("AppScreen");
                readyAds = new ArrayList();
                ArrayList cachedAds = chainLoader.failed;
                // Walks the list from the front and removes each entry it looks at, kept or not,
                // so an expired or ad-less entry is discarded, not retried. The loop stops after
                // the first usable entry; with [expired, fresh, fresh] the first two are removed,
                // the second is used and the third stays cached.
                if (!cachedAds.isEmpty()) {
                    Iterator iterator = cachedAds.iterator();
                    while (iterator.hasNext()) {
                        CachedAd candidate = (CachedAd) iterator.next();
                        // Cached ads older than one hour are discarded.
                        if (candidate.ad != null && System.currentTimeMillis() - candidate.loadedAtMillis <= 3600000L) {
                            readyAds.add(candidate);
                        }
                        iterator.remove();
                        if (readyAds.size() >= 1) {
                            break;
                        }
                    }
                    // Runs after any non-empty list has been consumed, so the loader can refill
                    // what was taken; an empty list skips this call.
                    chainLoader.start(applicationContext);
                }
            } else {
                readyAds = new ArrayList();
            }
        } else {
            readyAds = null;
        }
        // Only the first ready entry is ever used, and the list holds at most one here.
        if (readyAds != null && readyAds.size() > 0 && readyAds.get(0) != null) {
            nextAd = (CachedAd) readyAds.get(0);
        }
        pendingAd = nextAd;
        if (nextAd != null) {
            ShowableAd ad = nextAd.ad;
            if (ad != null) {
                ad.show(this);
            }
            AnalyticsLogger.logEvent("NoteActionValue");
            // True tells callers that an ad took the place of their own prompt, so they skip the
            // rate alert and promotions.
            return true;
        }
        return false;
    }

    /**
     * Schedules the rating prompt and returns true, or returns false when it must not appear. It
     * is skipped when the locale country is "ID" or the mobile country code is 510, after the user
     * has gone to the store or rated, within one day of the last alert, and after two alerts in
     * total. A user shown it twice, a day or more apart, never sees it again.
     */
    public final boolean tryShowRateAlert(int messageRes) {
        Configuration configuration = getResources().getConfiguration();
        if ("ID".equals(configuration.locale.getCountry()) || 510 == configuration.mcc) {
            return false;
        }
        if (PrefsHelper.getBoolean("note_home", "note_home_have_jump_to_google_play", false)) {
            return false;
        }
        if (PrefsHelper.getBoolean("note_home", "note_home_have_rate", false)) {
            return false;
        }
        // 86400000 ms is one day; a missing timestamp defaults to 0, so the first alert is never
        // held back by this check.
        if (System.currentTimeMillis() - PrefsHelper.getLong(0L, "note_home", "note_home_show_rate_alert_time") < 86400000) {
            return false;
        }
        int alertCount = PrefsHelper.getInt(0, "note_home", "note_show_rate_alert_count");
        if (alertCount >= 2) {
            return false;
        }
        // Count and time are saved before the delayed task runs, so a second call within the 375
        // ms delay is already refused by the one-day check.
        PrefsHelper.putInt(alertCount + 1, "note_home", "note_show_rate_alert_count");
        PrefsHelper.putLong(System.currentTimeMillis(), "note_home", "note_home_show_rate_alert_time");
        // Callers show no toast of their own when this returns true; the message resource is
        // passed on to the delayed task instead.
        handler.postDelayed(new DelayedMessageTask(messageRes, 3, this), 375L);
        return true;
    }

    public final void showToast(int messageRes) {
        String string = getString(messageRes);
        Toast.makeText(getApplicationContext(), string, Toast.LENGTH_SHORT).show();
    }

    /**
     * Starts the detail screen in photo mode on a new empty Note, with no transition, after
     * calling requestInterrupt on the injected service, which must be set by then.
     */
    public final void openCameraNote() {
        adsInterruptService.requestInterrupt();
        Intent intent = new Intent(this, NoteDetailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.setAction("ACTION_ADD_A_PHOTO");
        intent.putExtra("extra_note", (Parcelable) new Note());
        ContextCompat.startActivity(this, intent, null);
    }

    /**
     * The remove-ads button shows only when the ad cache reports itself available and the user has
     * no purchases; if either check fails, it is hidden.
     */
    public final void updateRemoveAdsVisibility() {
        this.removeAdsButton.setVisibility(AdCacheManager.getInstance().isAvailable() && AdCacheManager.getInstance().getPurchases().isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Request codes 10010 and 10086 both clear the cached notes and queue HomeTask 7 on
     * TaggedHolder's primary executor; other codes only reach super.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == 10010 || requestCode == 10086) {
            this.cachedNotes = null;
            TaggedHolder.executeOnPrimary(new HomeTask(this, 7));
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Back is handled in steps: an open search panel is closed first; otherwise the note list
     * leaves selection mode if exitSelectMode(true) returns true; otherwise, unless the activity
     * is already finishing, a QuitDialog is shown. super.onBackPressed is never called, so back
     * alone does not finish the activity.
     */
    @Override
    public final void onBackPressed() {
        View view = this.searchPanel;
        if (view != null && view.getVisibility() == View.VISIBLE) {
            hideSearchPanel();
            return;
        }
        NoteListFragment noteListFragment = this.noteListFragment;
        if ((noteListFragment != null && noteListFragment.exitSelectMode(true)) || isFinishing()) {
            return;
        }
        Callback callback = new Callback(this, 4);
        new QuitDialog(this, callback).show();
    }

    /**
     * Builds the screen, wires every listener, then routes the launch intent. The theme step runs
     * before super.onCreate, injection runs before any intent handling that can reach
     * adsInterruptService, and EventBus registration comes before the intent is handled and the
     * init task is posted, so events posted during those steps are delivered here.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        ThemeUtils.applyThemeToActivity(this);
        super.onCreate(bundle);
        // ARouter fills adsInterruptService through HomeActivity$$ARouter$$Autowired.
        ARouter.getInstance().inject(this);
        setContentView(R.layout.gh);
        findViewById(R.id.a1m).setOnLongClickListener(new HomeLongClickListener(this));
        Intent intent = getIntent();
        // HomeTask 2 is posted only when an intent exists and its extra_from_splash flag is not
        // true.
        if (intent != null && !getIntent().getBooleanExtra("extra_from_splash", false)) {
            handler.post(new HomeTask(this, 2));
        }
        if (ThemeUtils.isNightMode(this)) {
            setTranslucentStatusBar(findViewById(R.id.aam));
        } else {
            setTranslucentLightStatusBar(findViewById(R.id.aam));
        }
        this.homeContent = findViewById(R.id.aop);
        this.bottomBar = findViewById(R.id.a10);
        this.gridSwitchButton = (ImageView) findViewById(R.id.a8c);
        this.removeAdsButton = (ImageView) findViewById(R.id.a_x);
        // Both preferences default to true, so a fresh install matches the first ViewMode, (true,
        // true).
        boolean grid = PrefsHelper.getBoolean("Content_Utils", "KEY_IS_GRID", true);
        boolean spread = PrefsHelper.getBoolean("Content_Utils", "KEY_IS_SPREAD", true);
        SharedState layoutState = new SharedState();
        ViewMode[] options = {new ViewMode(true, true, R.drawable.wm), new ViewMode(true, false, R.drawable.rj), new ViewMode(false, false, R.drawable.uu), new ViewMode(false, true, R.drawable.ut)};
        layoutState.store = options;
        // The four options cover every combination of grid and spread, so the loop always finds a
        // match and guard is never left unset.
        for (int i = 0; i < 4; i++) {
            ViewMode layoutOption = options[i];
            if (layoutOption.isGrid == grid && layoutOption.isSpread == spread) {
                layoutState.guard = layoutOption;
                break;
            }
        }
        this.layoutConfig = layoutState;
        updateRemoveAdsVisibility();
        this.removeAdsButton.setOnClickListener(new HomeClickListener(this, 1));
        findViewById(R.id.aj7).setOnClickListener(new HomeClickListener(this, 2));
        findViewById(R.id.ae4).setOnClickListener(new HomeClickListener(this, 3));
        View addView = findViewById(R.id.a7s);
        this.addButton = addView;
        addView.setOnClickListener(new HomeClickListener(this, 4));
        // The icon comes from layoutConfig.pickNext(), so layoutConfig must be built before this
        // line.
        this.gridSwitchButton.setImageDrawable(getDrawable(this.layoutConfig.pickNext()));
        this.gridSwitchButton.setOnClickListener(new HomeClickListener(this, 5));
        View settingsView = findViewById(R.id.ak0);
        settingsView.setOnClickListener(new HomeClickListener(this, 6));
        this.bottomBar.setOnClickListener(new HomeClickListener(this, 7));
        // The calendar shows on home if either setting is on: calendar-in-home, which defaults to
        // true, or default-open-calendar. With the first off and the second on, calendarInHome is
        // still true.
        boolean showCalendar = PrefsHelper.getBoolean("note_settings_preferences", "settings_calendar_in_home", true);
        if (!showCalendar) {
            showCalendar = PrefsHelper.getBoolean("note_settings_preferences", "settings_default_open_calendar", false);
        }
        this.calendarInHome = showCalendar;
        this.settingsInHome = PrefsHelper.getBoolean("note_settings_preferences", "settings_in_home", false);
        View searchView = findViewById(R.id.ad3);
        searchView.setOnClickListener(new HomeClickListener(this, 8));
        View calendarView = findViewById(R.id.a3p);
        calendarView.setOnClickListener(new HomeClickListener(this, 9));
        TextView textView = (TextView) findViewById(R.id.a3t);
        // The calendar badge shows today's day of the month, read once here; on the 7th it reads
        // "7".
        textView.setText(String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH)));
        if (this.calendarInHome) {
            calendarView.setVisibility(View.VISIBLE);
            textView.setVisibility(View.VISIBLE);
        } else {
            calendarView.setVisibility(View.GONE);
            textView.setVisibility(View.GONE);
        }
        if (this.settingsInHome) {
            settingsView.setVisibility(View.VISIBLE);
        } else {
            settingsView.setVisibility(View.GONE);
        }
        ImageView imageView = (ImageView) findViewById(R.id.afo);
        this.iconButton = imageView;
        imageView.setOnClickListener(new HomeClickListener(this, 10));
        this.notesIcon = (ImageView) findViewById(R.id.a59);
        this.viewStub = (ViewStub) findViewById(R.id.aje);
        // After a configuration change the fragment manager can already hold the fragment at
        // R.id.afv; a new one is added only when none is found, so two lists are never stacked.
        FragmentManager fragmentManager = getSupportFragmentManager();
        NoteListFragment noteListFragment = (NoteListFragment) fragmentManager.findFragmentById(R.id.afv);
        this.noteListFragment = noteListFragment;
        if (noteListFragment == null) {
            this.noteListFragment = new NoteListFragment();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.afv, this.noteListFragment, "note_list_fragment");
            transaction.commit();
        }
        // Registered here and unregistered in onDestroy; every @Subscribe handler below runs on
        // the main thread.
        EventBus.getDefault().register(this);
        // A fresh start handles getIntent and keeps it in the static launchIntent; a restore
        // replays that kept intent. Because handleJumpAction removes the jump extra from that same
        // Intent object, replaying it after a handled jump does not repeat the jump.
        if (bundle == null) {
            handleLaunchIntent(getIntent());
            launchIntent = getIntent();
        } else {
            handleLaunchIntent(launchIntent);
        }
        handler.post(this.initRunnable);
        AdSettingsHolder adSettings = AdCacheManager.getInstance();
        adSettings.observers.add(this.adsObserver);
        // HomeTask 3 goes to ActiveServiceManager's handler, not this activity's, so clearing the
        // handler in onDestroy does not cancel it.
        ActiveServiceManager.postToHandler(new HomeTask(this, 3));
    }

    /**
     * Undoes what onCreate and handleLaunchIntent set up: pending handler work, the EventBus
     * subscription, the lock listener and the ad settings observer.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Passing null clears every callback and message, including the lottie, rate-alert and tip
        // tasks.
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        if (pendingAd != null) {
            pendingAd = null;
        }
        AppLock.manager.removeListener(securityLockCallback);
        AdSettingsHolder adSettings = AdCacheManager.getInstance();
        adSettings.observers.remove(adsObserver);
    }

    /**
     * Archive and unarchive show different messages through the shared ad-or-toast path.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ArchiveEvent archiveEvent) {
        showMessageMaybeAd(archiveEvent.archived ? R.string.wi : R.string.wq);
    }

    /**
     * Only request code 10000 triggers the widget refresh task; the grant results are not read, so
     * it runs whether or not the permission was granted.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 10000) {
            ActiveServiceManager.postToHandler(new WidgetRefreshTask(this, 7));
        }
    }

    /**
     * Each resume records the view time, bumps the view count, posts HomeTask 5, and decides
     * whether to show the promotional animation.
     */
    @Override
    public final void onResume() {
        super.onResume();
        AnalyticsLogger.logEvent("HomeViewed");
        PrefsHelper.putLong(System.currentTimeMillis(), "PREF_FILE_HOME", "PREF_KEY_HOME_LAST_VIEWED_TIME");
        // Reads and then writes the same key: a stored 4 becomes 5; a missing key counts as 0, so
        // the first resume stores 1.
        PrefsHelper.putInt(PrefsHelper.getInt(0, "PREF_FILE_HOME", "PREF_KEY_HOME_VIEWED_COUNT") + 1, "PREF_FILE_HOME", "PREF_KEY_HOME_VIEWED_COUNT");
        handler.post(new HomeTask(this, 5));
        // 172800000 ms is two days: the animation is considered only when promotion is allowed and
        // the app was first opened more than two days ago.
        if (Preconditions.shouldPromote(this) && System.currentTimeMillis() - com.bumptech.glide.AppHelpers.getFirstOpenTime(this) > 172800000L) {
            int showedCount = PrefsHelper.getInt(0, "Content_Utils", "KEY_HOME_LOTTIE_SHOWED_COUNT");
            // The animation waits one more day after each time it has been shown.
            if (this.lottieView == null && System.currentTimeMillis() - PrefsHelper.getLong(0L, "Content_Utils", "KEY_HOME_LOTTIE_SHOWED_TIME") > 86400 * showedCount * 1000L) {
                // With showedCount 0 the wait is zero days, so it appears on the first qualifying
                // resume; after 3 showings it needs more than 3 days since the last one. The
                // lottieView null check keeps the stub from being inflated twice, as a ViewStub
                // can only be inflated once.
                this.lottieView = (LottieAnimationView) ((ViewStub) findViewById(R.id.ac8)).inflate().findViewById(R.id.ac7);
                // A repeat count of -1 loops the animation with no end.
                this.lottieView.setRepeatCount(-1);
                this.lottieView.setOnClickListener(new HomeClickListener(this, 0));
                PrefsHelper.putLong(System.currentTimeMillis(), "Content_Utils", "KEY_HOME_LOTTIE_SHOWED_TIME");
                PrefsHelper.putInt(showedCount + 1, "Content_Utils", "KEY_HOME_LOTTIE_SHOWED_COUNT");
            }
            // Posted even when no animation was inflated this time; onStop removes it.
            handler.postDelayed(this.lottieRunnable, 375L);
        } else {
            // When promotion no longer applies, an animation inflated earlier is passed to c() and
            // hidden.
            LottieAnimationView lottieAnimationView = this.lottieView;
            if (lottieAnimationView != null) {
                lottieAnimationView.c();
                this.lottieView.setVisibility(View.GONE);
            }
        }
    }

    // Does not call super, so no instance state is saved.
    @Override
    public final void onSaveInstanceState(Bundle bundle) {
    }

    /**
     * Either starts the lock screen or handles the jump, never both in one call. When the lock
     * manager's locked flag is false, securityLockCallback is added to its listeners, the lock
     * screen is started, and the jump is left unhandled here; when the flag is true, the intent
     * goes straight to handleJumpAction. The auto-backup flag is read in both cases.
     */
    public final void handleLaunchIntent(Intent intent) {
        PasswordLockManager passwordLockManager = AppLock.manager;
        if (!passwordLockManager.locked) {
            HomeUnlockListener callback = this.securityLockCallback;
            // The listener is added while holding the manager's monitor, so the add cannot
            // interleave with other code that synchronizes on the manager.
            synchronized (passwordLockManager) {
                passwordLockManager.listeners.add(callback);
            }
            com.bumptech.glide.PasswordHelper.showLockScreen(this);
            AnalyticsLogger.logEvent("SecurityLockShowed");
        } else {
            handleJumpAction(intent);
        }
        if (intent != null) {
            this.autoBackupException = intent.getBooleanExtra("extra_auto_backup_exception_notification", false);
        }
    }

    /**
     * Logs where home was opened from and opens the matching screen. Shortcut actions are handled
     * first and return early. An intent with no jump-from extra may open the calendar and then
     * tries the subscription promotion. Otherwise the extra is mapped to a number used for logging
     * and for choosing a notification to cancel, and a second switch on the same string picks the
     * screen. Null intents do nothing.
     */
    public final void handleJumpAction(Intent intent) {
        if (intent == null) {
            return;
        }
        // Every non-null intent is counted under "All" before its specific source.
        AnalyticsLogger.logEventWithParam("HomeUIEntered", "HomeViewedFromWhere", "All");
        if ("android.intent.action.NoteList".equals(intent.getAction())) {
            AnalyticsLogger.logEventWithParam("HomeUIEntered", "HomeViewedFromWhere", "ShortcutNoteList");
            AnalyticsLogger.logEvent("ShortcutNoteList");
            return;
        }
        if ("android.intent.action.AddNote".equals(intent.getAction())) {
            AnalyticsLogger.logEventWithParam("HomeUIEntered", "HomeViewedFromWhere", "ShortcutAddNote");
            AnalyticsLogger.logEvent("ShortcutAddNote");
            startNoteDetail(new Note(), false, new Intent(this, NoteDetailActivity.class));
            return;
        }
        if ("android.intent.action.NoteCamera".equals(intent.getAction())) {
            AnalyticsLogger.logEventWithParam("HomeUIEntered", "HomeViewedFromWhere", "ShortcutCamera");
            AnalyticsLogger.logEvent("ShortcutCamera");
            openCameraNote();
            return;
        }
        int jumpType;
        String jumpFrom = intent.getStringExtra("EXTRA_KEY_JUMP_FROM_WHERE");
        // This path returns before the extra is removed at the end, since there is no extra to
        // remove.
        if (TextUtils.isEmpty(jumpFrom)) {
            if (PrefsHelper.getBoolean("note_settings_preferences", "settings_default_open_calendar", false)) {
                ContextCompat.startActivity(this, new Intent(this, CalendarActivity.class), null);
                AnalyticsLogger.logEvent("DefaultOpenCalendar");
            }
            showSubscriptionPromote();
            return;
        }
        // Strings not listed map to -1, which logs nothing more and cancels nothing; the
        // checklist, voice and 2x2 widget sources handled by the second switch land there.
        switch (jumpFrom) {
            case "INTENT_EXTRA_NOTIFICATION_USER_TIP_DEFAULT":
                jumpType = 0;
                break;
            case "INTENT_EXTRA_TOGGLE_SETTING_CLICK":
                jumpType = 1;
                break;
            case "INTENT_EXTRA_TOGGLE_CHECK_LIST_CLICK":
                jumpType = 2;
                break;
            case "INTENT_EXTRA_WIDGET_CAMERA_CLICK":
                jumpType = 3;
                break;
            case "INTENT_EXTRA_TOGGLE_RECORD_CLICK":
                jumpType = 4;
                break;
            case "INTENT_EXTRA_NOTIFICATION_USER_TIP_NOTE_COUNT":
                jumpType = 5;
                break;
            case "INTENT_EXTRA_NOTIFICATION_USER_TIP_NOTE_TRASH":
                jumpType = 6;
                break;
            case "INTENT_EXTRA_NOTIFICATION_USER_TIP_NOTE_TODO_LIST":
                jumpType = 7;
                break;
            case "INTENT_EXTRA_NOTIFICATION_CLICK":
                jumpType = 8;
                break;
            case "INTENT_EXTRA_TOGGLE_ADD_CLICK":
                jumpType = 9;
                break;
            case "INTENT_EXTRA_TOGGLE_HOME_CLICK":
                jumpType = 10;
                break;
            case "INTENT_EXTRA_NOTIFICATION_USER_TIP_NOTE_REMINDER_COUNT":
                jumpType = 11;
                break;
            case "INTENT_EXTRA_TOGGLE_CAMERA_CLICK":
                jumpType = 12;
                break;
            case "INTENT_EXTRA_WIDGET_ITEM_LIST_CLICK":
                jumpType = 13;
                break;
            case "INTENT_EXTRA_WIDGET_ADD_CLICK":
                jumpType = 14;
                break;
            case "INTENT_EXTRA_NOTIFICATION_USER_TIP_BACKUP":
                jumpType = 15;
                break;
            case "INTENT_EXTRA_WIDGET_HOME_CLICK":
                jumpType = 16;
                break;
            default:
                jumpType = -1;
                break;
        }
        int notificationId;
        // notificationId picks the notification to cancel: user-tip sources 0, 5, 6, 7, 11 and 15
        // all use 10010, a reminder click uses the note's version plus 100100, and every other
        // source uses 0, meaning none.
        switch (jumpType) {
            case 0: {
                AnalyticsLogger.logEventWithParam("HomeUIEntered", "HomeViewedFromWhere", "UserDefaultTip");
                AnalyticsLogger.logEvent("UserTipClicked");
                AnalyticsLogger.logEvent("UserTipDefaultClicked");
                String description = intent.getStringExtra("EXTRA_KEY_NOTIFICATION_DES");
                if (!TextUtils.isEmpty(description)) {
                    AnalyticsLogger.logEvent("UserTipDefault" + description);
                }
                notificationId = 10010;
                break;
            }
            case 1:
                AnalyticsLogger.logEventWithParam("HomeUIEntered", "HomeViewedFromWhere", "ToggleSettingClicked");
                notificationId = 0;
                break;
            case 2:
                AnalyticsLogger.logEventWithParam("HomeUIEntered", "HomeViewedFromWhere", "ToggleCheckListClicked");
                notificationId = 0;
                break;
            case 3:
                AnalyticsLogger.logEventWithParam("HomeUIEntered", "HomeViewedFromWhere", "WidgetCameraClicked");
                notificationId = 0;
                break;
            case 4:
                AnalyticsLogger.logEventWithParam("HomeUIEntered", "HomeViewedFromWhere", "ToggleRecordClicked");
                notificationId = 0;
                break;
            case 5:
                AnalyticsLogger.logEventWithParam("HomeUIEntered", "HomeViewedFromWhere", "UserTipNoteCount");
                AnalyticsLogger.logEvent("UserTipClicked");
                AnalyticsLogger.logEvent("UserTipNoteCountClicked");
                notificationId = 10010;
                break;
            case 6: {
                AnalyticsLogger.logEventWithParam("HomeUIEntered", "HomeViewedFromWhere", "UserTipTrash");
                AnalyticsLogger.logEvent("UserTipClicked");
                AnalyticsLogger.logEvent("UserTipTrashClicked");
                String description = intent.getStringExtra("EXTRA_KEY_NOTIFICATION_DES");
                if (!TextUtils.isEmpty(description)) {
                    AnalyticsLogger.logEvent("UserTipTrash" + description);
                }
                notificationId = 10010;
                break;
            }
            case 7: {
                AnalyticsLogger.logEventWithParam("HomeUIEntered", "HomeViewedFromWhere", "UserTipTodoList");
                AnalyticsLogger.logEvent("UserTipClicked");
                AnalyticsLogger.logEvent("UserTipTodoListClicked");
                String description = intent.getStringExtra("EXTRA_KEY_NOTIFICATION_DES");
                if (!TextUtils.isEmpty(description)) {
                    AnalyticsLogger.logEvent("UserTipTodoList" + description);
                }
                notificationId = 10010;
                break;
            }
            case 8: {
                Note note = (Note) intent.getParcelableExtra("extra_note");
                // For a note with version 3 the cancelled id is 100103; without a note the id is 0
                // and nothing is cancelled.
                notificationId = note != null ? note.version + 100100 : 0;
                AnalyticsLogger.logEventWithParam("HomeUIEntered", "HomeViewedFromWhere", "NoteReminder");
                AnalyticsLogger.logEvent("ReminderClicked");
                break;
            }
            case 9:
                AnalyticsLogger.logEventWithParam("HomeUIEntered", "HomeViewedFromWhere", "ToggleAddClicked");
                notificationId = 0;
                break;
            case 10:
                AnalyticsLogger.logEventWithParam("HomeUIEntered", "HomeViewedFromWhere", "ToggleHomeClicked");
                notificationId = 0;
                break;
            case 11:
                AnalyticsLogger.logEventWithParam("HomeUIEntered", "HomeViewedFromWhere", "UserTipReminderCount");
                AnalyticsLogger.logEvent("UserTipClicked");
                AnalyticsLogger.logEvent("UserTipReminderCountClicked");
                notificationId = 10010;
                break;
            case 12:
                AnalyticsLogger.logEventWithParam("HomeUIEntered", "HomeViewedFromWhere", "ToggleCameraClicked");
                notificationId = 0;
                break;
            case 13:
                AnalyticsLogger.logEventWithParam("HomeUIEntered", "HomeViewedFromWhere", "WidgetItemList");
                notificationId = 0;
                break;
            case 14:
                AnalyticsLogger.logEventWithParam("HomeUIEntered", "HomeViewedFromWhere", "WidgetAddClicked");
                notificationId = 0;
                break;
            case 15:
                AnalyticsLogger.logEventWithParam("HomeUIEntered", "HomeViewedFromWhere", "UserTipBackUp");
                AnalyticsLogger.logEvent("UserTipClicked");
                AnalyticsLogger.logEvent("UserTipBackupClick");
                notificationId = 10010;
                break;
            case 16:
                AnalyticsLogger.logEventWithParam("HomeUIEntered", "HomeViewedFromWhere", "WidgetHomeClicked");
                notificationId = 0;
                break;
            default:
                notificationId = 0;
                break;
        }
        // Cancelling is best effort: a null service or any exception is skipped, and the jump
        // below still runs.
        if (notificationId > 0) {
            try {
                NotificationManager notificationManager = (NotificationManager) NotepadApplication.instance.getSystemService("notification");
                if (notificationManager != null) {
                    notificationManager.cancel(notificationId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Sources without a case here, including unrecognised strings, fall to the default and try
        // the subscription promotion instead of opening a screen.
        switch (jumpFrom) {
            case "INTENT_EXTRA_NOTIFICATION_USER_TIP_NOTE_TODO_LIST":
                handler.post(new TaskRunnable(5));
                break;
            case "INTENT_EXTRA_NOTIFICATION_CLICK":
                startNoteDetail((Note) intent.getParcelableExtra("extra_note"), false, new Intent(this, NoteDetailActivity.class));
                break;
            case "INTENT_EXTRA_TOGGLE_SETTING_CLICK":
                ContextCompat.startActivity(this, new Intent(this, SettingActivity.class), null);
                break;
            case "INTENT_EXTRA_TOGGLE_CHECK_LIST_CLICK":
            // Checklist and voice sources start the detail screen directly on a new empty Note,
            // with an action naming what to add and no transition.
            case "INTENT_EXTRA_WIDGET_CHECKLIST_CLICK":
                Intent intent2 = new Intent(this, NoteDetailActivity.class);
                intent2.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                intent2.setAction("ACTION_ADD_A_CHECKLIST");
                intent2.putExtra("extra_note", (Parcelable) new Note());
                ContextCompat.startActivity(this, intent2, null);
                break;
            case "INTENT_EXTRA_WIDGET_CAMERA_CLICK":
            case "INTENT_EXTRA_TOGGLE_CAMERA_CLICK":
                openCameraNote();
                break;
            case "INTENT_EXTRA_TOGGLE_RECORD_CLICK":
            case "INTENT_EXTRA_WIDGET_VOICE_CLICK":
                this.adsInterruptService.requestInterrupt();
                Intent intent3 = new Intent(this, NoteDetailActivity.class);
                intent3.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                intent3.setAction("ACTION_ADD_A_VOICE");
                intent3.putExtra("extra_note", (Parcelable) new Note());
                ContextCompat.startActivity(this, intent3, null);
                break;
            case "INTENT_EXTRA_NOTIFICATION_USER_TIP_NOTE_TRASH":
                this.handler.post(new TaskRunnable(6));
                break;
            case "INTENT_EXTRA_NOTIFICATION_USER_TIP_BACKUP":
                ContextCompat.startActivity(this, new Intent(this, BackupActivity.class), null);
                break;
            case "INTENT_EXTRA_WIDGET_ADD_CLICK":
            case "INTENT_EXTRA_TOGGLE_ADD_CLICK":
                startNoteDetail(new Note(), false, new Intent(this, NoteDetailActivity.class));
                break;
            // Passes the widget id, -1 when absent, and marks the launch as coming from a desktop
            // widget.
            case "INTENT_EXTRA_WIDGET_2x2_CLICK":
                Note note2 = (Note) intent.getParcelableExtra("extra_note");
                Intent intent4 = new Intent(this, NoteDetailActivity.class);
                intent4.putExtra("appWidgetId", intent.getIntExtra("appWidgetId", -1));
                intent4.putExtra("FromDesktopWidget", true);
                startNoteDetail(note2, false, intent4);
                break;
            case "INTENT_EXTRA_WIDGET_ITEM_LIST_CLICK":
                startNoteDetail((Note) intent.getParcelableExtra("extra_note"), false, new Intent(this, NoteDetailActivity.class));
                break;
            default:
                showSubscriptionPromote();
                break;
        }
        // Removing the extra from this Intent object means a later replay of the same intent, such
        // as from launchIntent on restore, takes the no-extra path instead of repeating the jump.
        intent.removeExtra("EXTRA_KEY_JUMP_FROM_WHERE");
    }

    /**
     * Opens the detail screen on a copy of the note that carries only its id, content and favorite
     * flag, so no other field of the given note is sent. note must not be null, since its fields
     * are read. Every caller in this class passes false for plainLaunch.
     */
    public final void startNoteDetail(Note note, boolean plainLaunch, Intent intent) {
        // When plainLaunch is false, the system transition is turned off and
        // EXTRA_NEED_ANIMATION is set on the intent.
        if (!plainLaunch) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent.putExtra("EXTRA_NEED_ANIMATION", true);
        }
        Note copy = new Note();
        copy.noteId = note.noteId;
        copy.setContent2(note.getContent2());
        copy.favorite = note.getFavorite();
        intent.putExtra("extra_note", (Parcelable) copy);
        ContextCompat.startActivity(this, intent, null);
    }

    /**
     * Reverses the search state: closes the keyboard, hides the panel, shows the home content and
     * tools, and posts SearchHideEvent last, once the views are restored.
     */
    public final void hideSearchPanel() {
        // Keyboard failures are printed and ignored so the panel still closes.
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService("input_method");
            if (inputMethodManager.isActive()) {
                inputMethodManager.hideSoftInputFromWindow(this.searchPanel.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        View view = this.searchPanel;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        // homeContent is set in onCreate, so this must not run before it.
        this.homeContent.setVisibility(View.VISIBLE);
        setToolsVisibility(View.VISIBLE);
        EventBus.getDefault().post(new SearchHideEvent());
    }

    /**
     * Opens the subscription screen from home at growing intervals: the gap is 12 hours times one
     * more than the number of earlier showings, counted from the last showing or, before any, from
     * the first app open. With 0 showings it needs more than 12 hours; after 2 it needs more than
     * 36. Nothing is shown when promotion is not allowed.
     */
    public final void showSubscriptionPromote() {
        int openCount = PrefsHelper.getInt(0, "note_home", "home_iab_open_promote_count");
        long lastPromoteTime = PrefsHelper.getLong(com.bumptech.glide.AppHelpers.getFirstOpenTime(this), "note_home", "home_iab_last_open_promote_time");
        if (Preconditions.shouldPromote(this)) {
            long elapsed = System.currentTimeMillis() - lastPromoteTime;
            int nextCount = openCount + 1;
            if (elapsed > 43200 * nextCount * 1000L) {
                Intent intent = new Intent(this, SubscriptionActivity.class);
                intent.putExtra("extra_from", "HomePromote");
                ContextCompat.startActivity(this, intent, null);
                // Count and time are saved only when the screen is actually started, so a refused
                // check does not push back the next showing.
                PrefsHelper.putInt(nextCount, "note_home", "home_iab_open_promote_count");
                PrefsHelper.putLong(System.currentTimeMillis(), "note_home", "home_iab_last_open_promote_time");
                AnalyticsLogger.logEvent("OpenIABPromoteShowed");
            }
        }
    }

    /**
     * Settings can change elsewhere, so both home-tool flags are reread with the same rule as
     * onCreate and the settings and calendar views updated; the other tools and the bottom bar are
     * left as they are.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ListRefreshEvent listRefreshEvent) {
        boolean inHome = PrefsHelper.getBoolean("note_settings_preferences", "settings_in_home", false);
        this.settingsInHome = inHome;
        boolean showCalendar = PrefsHelper.getBoolean("note_settings_preferences", "settings_calendar_in_home", true);
        if (!showCalendar) {
            showCalendar = PrefsHelper.getBoolean("note_settings_preferences", "settings_default_open_calendar", false);
        }
        this.calendarInHome = showCalendar;
        if (inHome) {
            findViewById(R.id.ak0).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.ak0).setVisibility(View.GONE);
        }
        if (this.calendarInHome) {
            findViewById(R.id.a3p).setVisibility(View.VISIBLE);
            findViewById(R.id.a3t).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.a3p).setVisibility(View.GONE);
            findViewById(R.id.a3t).setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UndoEvent undoEvent) {
        showMessageMaybeAd(R.string.wk);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ListRefreshEvent2 listRefreshEvent2) {
        showMessageMaybeAd(R.string.a2y);
    }

    /**
     * After the user leaves a note's detail screen, users without purchases may get an
     * interstitial; unlike the note-saved path, no toast or other prompt follows either way.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DetailExitEvent detailExitEvent) {
        if (AdCacheManager.getInstance().getPurchases().isEmpty()) {
            AnalyticsLogger.logEvent("DetailExit");
            if (tryShowInterstitial()) {
                AnalyticsLogger.logEvent("DetailExitAdsShowed");
            }
        }
    }

    /**
     * Runs after a note is saved from the detail screen and tries follow-ups in this order: an
     * interstitial with the saved toast, HomeTask 0 for the questionnaire, the long-press list
     * hint, the rate alert, then the saved toast plus one of a subscription promotion, the
     * add-widget screen, or the tip and notification sheets. Each earlier step returns before
     * later ones are tried, and the list-hint step shows no toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent refreshEvent) {
        // A save can be reported while the activity is going away; nothing is shown then.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        AnalyticsLogger.logEvent("NoteSavedFromDetail");
        NoteListFragment noteListFragment = this.noteListFragment;
        if (noteListFragment != null) {
            // shouldRefresh is cleared on the fragment before any prompt, on every path past the
            // finishing check.
            noteListFragment.shouldRefresh = false;
        }
        if (AdCacheManager.getInstance().getPurchases().isEmpty()) {
            AnalyticsLogger.logEvent("NoteSavedShouldShowInterstitial");
            if (tryShowInterstitial()) {
                showToast(R.string.wo);
                AnalyticsLogger.logEvent("NoteSavedInterstitialShowed");
                return;
            }
        }
        // The remote "DisappointmentQuestionnaire" switch, more than two days since first open,
        // and the not-yet-shown flag must all hold; HomeTask 0 is posted after 375 ms and the
        // toast is shown now.
        if (ConfigManager.getInstance().isEnabled("DisappointmentQuestionnaire") && System.currentTimeMillis() - com.bumptech.glide.AppHelpers.getFirstOpenTime(this) > 172800000L && !PrefsHelper.getBoolean("note_home", "home_disappointment_questionnaire_showed", false)) {
            handler.postDelayed(new HomeTask(this, 0), 375L);
            showToast(R.string.wo);
            return;
        }
        NoteListFragment noteListFragment2 = this.noteListFragment;
        // The long-press hint is offered once: the flag in education_file is set right away, and
        // if the list is not visible the fragment's needsAdRefresh is set instead of posting the
        // hint after 500 ms.
        if (noteListFragment2 != null && !noteListFragment2.homeActivity.getSharedPreferences("education_file", Context.MODE_PRIVATE).getBoolean("key_note_list_long_click_showed", false)) {
            if (noteListFragment2.noteRecycler.getVisibility() == View.VISIBLE) {
                noteListFragment2.handler.postDelayed(new ListHintTask(noteListFragment2, 1), 500L);
            } else {
                noteListFragment2.needsAdRefresh = true;
            }
            noteListFragment2.homeActivity.getSharedPreferences("education_file", Context.MODE_PRIVATE).edit().putBoolean("key_note_list_long_click_showed", true).apply();
            return;
        }
        if (tryShowRateAlert(R.string.wo)) {
            AnalyticsLogger.logEvent("NoteSavedShowRateAlert");
            return;
        }
        showToast(R.string.wo);
        int promoteCount = PrefsHelper.getInt(0, "note_home", "home_iab_promote_count");
        long lastPromoteTime = PrefsHelper.getLong(com.bumptech.glide.AppHelpers.getFirstOpenTime(this), "note_home", "home_iab_last_promote_time");
        // The gap is one day per earlier showing, counted from the last showing or from the first
        // open: the first promotion can come on the first save, the second needs more than a day,
        // the third more than two.
        if (Preconditions.shouldPromote(this) && System.currentTimeMillis() - lastPromoteTime > promoteCount * 86400 * 1000L) {
            Intent intent = new Intent(this, SubscriptionActivity.class);
            intent.putExtra("extra_from", "HomeNoteSaved");
            ContextCompat.startActivity(this, intent, null);
            PrefsHelper.putInt(promoteCount + 1, "note_home", "home_iab_promote_count");
            PrefsHelper.putLong(System.currentTimeMillis(), "note_home", "home_iab_last_promote_time");
            AnalyticsLogger.logEvent("NoteSavedIABPromoteShowed");
        } else if (ConfigTasks.canAddWidget() && !PrefsHelper.getBoolean("WidgetHelper", "PREF_KEY_WIDGET_TIP_SHOWED", false)) {
            Intent intent2 = new Intent(this, AddWidgetActivity.class);
            intent2.putExtra("from_home_promote", true);
            ContextCompat.startActivity(this, intent2, null);
            PrefsHelper.putBoolean("WidgetHelper", "PREF_KEY_WIDGET_TIP_SHOWED", true);
            AnalyticsLogger.logEvent("NoteSavedAddWidgetShowed");
        } else {
            // A silent refresh stops here, after the toast, so none of the sheets below appear.
            if (refreshEvent.silent) {
                return;
            }
            // The first sheet, guarded by home_setting_custom_tip_showed, shows once; its flag is
            // saved at once and the method returns, so the feedback and notification sheets wait
            // for a later save.
            if (!PrefsHelper.getBoolean("note_home", "home_setting_custom_tip_showed", false)) {
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
                View viewInflate = getLayoutInflater().inflate(R.layout.ha, (ViewGroup) null);
                ((TextView) viewInflate.findViewById(R.id.a5y)).setText(R.string.t6);
                TextView textView = (TextView) viewInflate.findViewById(R.id.a5s);
                textView.setText(R.string.y6);
                TextView textView2 = (TextView) viewInflate.findViewById(R.id.a3y);
                textView2.setText(R.string.xl);
                textView2.setOnClickListener(new DialogDismissClickListener(bottomSheetDialog, 1));
                textView.setOnClickListener(new DialogClickListener(this, bottomSheetDialog, 3));
                bottomSheetDialog.setContentView(viewInflate);
                bottomSheetDialog.show();
                bottomSheetDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
                PrefsHelper.putBoolean("note_home", "home_setting_custom_tip_showed", true);
                AnalyticsLogger.logEvent("HomeSettingShow");
                return;
            }
            int feedbackCount = PrefsHelper.getInt(0, "note_home", "home_feedback_dialog_showed_count");
            // 604800000 ms is seven days; since the count must be at most 1, the feedback sheet
            // appears at most twice. There is no return, so the notification sheet below can show
            // on the same save.
            if (System.currentTimeMillis() - PrefsHelper.getLong(0L, "note_home", "home_feedback_dialog_showed_time") > 604800000L && feedbackCount <= 1) {
                showFeedbackDialog();
                PrefsHelper.putInt(feedbackCount + 1, "note_home", "home_feedback_dialog_showed_count");
                AnalyticsLogger.logEvent("NoteSaveFeedbackShowed");
            }
            boolean notificationsEnabled = NotificationManagerCompat.from(NotepadApplication.instance).areNotificationsEnabled();
            int switchShowedCount = PrefsHelper.getInt(0, "note_home", "home_notification_switch_showed_count");
            // When notifications are off, the sheet waits one day per earlier showing: at once the
            // first time, and more than two days after the second showing.
            if (!notificationsEnabled && System.currentTimeMillis() - PrefsHelper.getLong(0L, "note_home", "home_notification_switch_showed_time") > 86400 * switchShowedCount * 1000L) {
                BottomSheetDialog bottomSheetDialog2 = new BottomSheetDialog(this);
                View viewInflate2 = getLayoutInflater().inflate(R.layout.ha, (ViewGroup) null);
                ((TextView) viewInflate2.findViewById(R.id.a5y)).setText(R.string.ws);
                TextView textView3 = (TextView) viewInflate2.findViewById(R.id.a5s);
                textView3.setText(R.string.sw);
                // The second button is hidden, leaving a single action.
                viewInflate2.findViewById(R.id.a3y).setVisibility(View.GONE);
                textView3.setOnClickListener(new DialogClickListener(this, bottomSheetDialog2, 0));
                bottomSheetDialog2.setContentView(viewInflate2);
                bottomSheetDialog2.show();
                bottomSheetDialog2.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
                AnalyticsLogger.logEvent("HomeNotificationShow");
                PrefsHelper.putLong(System.currentTimeMillis(), "note_home", "home_notification_switch_showed_time");
                PrefsHelper.putInt(switchShowedCount + 1, "note_home", "home_notification_switch_showed_count");
                AnalyticsLogger.logEvent("NoteSavedNotificationShowed");
            }
        }
    }

    /**
     * Posted from onResume after 375 ms and removed in onStop.
     */
    public final TimedRunnable lottieRunnable = new TimedRunnable(this, 17);

    /**
     * First empty list only: key_add_note_showed is written right away, so the tip task is queued
     * at most once even if later events report an empty list again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ListEmptyEvent listEmptyEvent) {
        if (listEmptyEvent.notes.isEmpty() && !getSharedPreferences("education_file", Context.MODE_PRIVATE).getBoolean("key_add_note_showed", false)) {
            this.educationTip = new AdInstance(19);
            this.handler.postDelayed(new HomeTask(this, 4), 375L);
            getSharedPreferences("education_file", Context.MODE_PRIVATE).edit().putBoolean("key_add_note_showed", true).apply();
        }
    }

    /**
     * Recreating reruns onCreate, which rereads the layout and home-tool preferences.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SettingsEvent categoryChanged) {
        recreate();
    }

    /**
     * Type 6, as posted by postMessageEvent, changes nothing here. Any other type hides the add
     * button and, except for type 3, refreshes the remove-ads button. The icon button takes the
     * event's drawable, or, when there is none and hasIcon is set, one loaded from iconId; it
     * keeps its old image when neither gives a drawable.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FilterState filterChanged) {
        Drawable icon;
        int type = filterChanged.type;
        if (type != 6) {
            this.addButton.setVisibility(View.GONE);
            if (type != 3) {
                updateRemoveAdsVisibility();
            }
            Drawable drawable = filterChanged.icon;
            if (drawable == null) {
                icon = filterChanged.hasIcon ? PrefsHelper.loadDrawable(this, filterChanged.iconId) : null;
            } else {
                icon = drawable;
            }
            if (icon != null) {
                ImageView imageView = this.iconButton;
                Drawable drawable2 = filterChanged.icon;
                if (drawable2 != null) {
                    icon = drawable2;
                } else if (filterChanged.hasIcon) {
                    icon = PrefsHelper.loadDrawable(this, filterChanged.iconId);
                }
                imageView.setImageDrawable(icon);
            }
        }
    }

    /**
     * The add and remove-ads buttons take turns: a shown toolbar hides add and lets the purchase
     * state decide remove-ads; otherwise add is shown and remove-ads hidden.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EmptyStateEvent toolbarChangedEvent) {
        if (toolbarChangedEvent.toolbarShown) {
            this.addButton.setVisibility(View.GONE);
            updateRemoveAdsVisibility();
        } else {
            this.addButton.setVisibility(View.VISIBLE);
            this.removeAdsButton.setVisibility(View.GONE);
        }
    }

    /**
     * Trash and restore messages share the ad-or-toast path.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TrashEvent synchronizeDbEvent) {
        showMessageMaybeAd(synchronizeDbEvent.trashed ? R.string.wp : R.string.wr);
    }

    /**
     * Same reaction as a sort change: drop the cached notes and queue HomeTask 6 on TaggedHolder's
     * primary executor.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DataChangedEvent dataChangedEvent) {
        this.cachedNotes = null;
        TaggedHolder.executeOnPrimary(new HomeTask(this, 6));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CategorySortEvent categoryChanged) {
        this.cachedNotes = null;
        TaggedHolder.executeOnPrimary(new HomeTask(this, 6));
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // The menu key is consumed and does nothing.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            return true;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    /**
     * setIntent makes later getIntent calls return this intent, and launchIntent is updated so
     * that a restore replays it, not the older one.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        launchIntent = intent;
        handleLaunchIntent(intent);
    }

    /**
     * The education tip is dismissed on every pause while the field still holds it.
     */
    @Override
    public final void onPause() {
        super.onPause();
        AdInstance adInstance = this.educationTip;
        if (adInstance != null) {
            adInstance.dismiss();
        }
    }

    /**
     * The pending lottie task is removed and the animation passed to c(); onResume posts the task
     * again.
     */
    @Override
    public final void onStop() {
        super.onStop();
        this.handler.removeCallbacks(this.lottieRunnable);
        LottieAnimationView lottieAnimationView = this.lottieView;
        if (lottieAnimationView != null) {
            lottieAnimationView.c();
        }
    }
}

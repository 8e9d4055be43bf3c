/*
 * Handles clicks on the home screen, with the branch picked by an action code fixed at
 * construction. Branches open the subscription, settings and calendar screens, or show the search
 * panel, the sort sheet, a two-button sheet or the overflow menu sheet. Others cycle the note
 * layout mode, start a new note prefilled from the current filter, show the cached list, close
 * search or leave select mode. The layout branch keeps HomeActivity.layoutConfig, the
 * Content_Utils preferences and the LayoutChangedEvent in step. The list branch relies on HomeTask
 * and HomeListUpdater to fill cachedNotes. The search branch wires this class and
 * EditorActionListener to the panel it inflates.
 */
package app.home.listener;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import adcache.AdCacheManager;

import analytics.AnalyticsLogger;

import app.bitmap.TaggedHolder;
import app.listener.HomeMenuClickListener;
import app.listener.RateClickListener;
import app.notelist.fragment.NoteListFragment;
import app.signin.DialogDismissClickListener;
import app.ui.click.ActionClickListener;

import com.dalmelin.notepad.easy.fast.note.pro.R;
import com.dalmelin.notepad.home.HomeActivity;
import com.dalmelin.notepad.home.calendar.CalendarActivity;
import com.dalmelin.notepad.home.notedetail.NoteDetailActivity;
import com.dalmelin.notepad.iab.SubscriptionActivity;
import com.dalmelin.notepad.model.Note;
import com.dalmelin.notepad.setting.SettingActivity;

import config.ConfigManager;

import configstore.ConfigReader;
import configstore.ConfigSnapshot;

import display.DisplayUtils;

import org.greenrobot.eventbus.EventBus;

import app.config.ConfigTasks;

import events.FilterState;
import events.LayoutChangedEvent;

import java.util.Calendar;

import androidx.core.content.ContextCompat;

import prefs.PrefsHelper;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import text.SearchTextWatcher;

public final class HomeClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick. Values 0 to 11 have their own cases, and any other value
     * leaves select mode.
     */
    public final int action;
    public final HomeActivity activity;

    public HomeClickListener(HomeActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Only case 5 uses this, as the index while searching the mode array.
        int i = 0;
        switch (action) {

            case 0:
                final HomeActivity homeActivity = this.activity;
                homeActivity.getClass();
                Intent intent = new Intent(homeActivity, SubscriptionActivity.class);
                // Cases 0 and 1 open the same screen and differ only in this extra_from tag and
                // the analytics event logged here.
                intent.putExtra("extra_from", "HomeLottiePromote");
                ContextCompat.startActivity(homeActivity, intent, null);
                AnalyticsLogger.logEvent("LottieViewClicked");
                break;

            case 1:
                final HomeActivity mActivity = this.activity;
                mActivity.getClass();
                Intent intent1 = new Intent(mActivity, SubscriptionActivity.class);
                intent1.putExtra("extra_from", "HomeSubsIcon");
                ContextCompat.startActivity(mActivity, intent1, null);
                break;

            case 2:
                final HomeActivity frequentActivity = this.activity;
                // The ViewStub is inflated on the first open only, because a ViewStub can be
                // inflated once. Later opens reuse searchPanel, searchEditText and the listeners
                // attached below.
                if (frequentActivity.searchPanel == null) {
                    frequentActivity.searchPanel = frequentActivity.viewStub.inflate();
                    frequentActivity.searchEditText = frequentActivity.searchPanel.findViewById(R.id.a93);
                    // Wires the panel's close control to case 11 of this class, the action key to
                    // EditorActionListener mode 0, and typing to a SearchTextWatcher.
                    frequentActivity.findViewById(R.id.a5_).setOnClickListener(new HomeClickListener(frequentActivity, 11));
                    frequentActivity.searchEditText.setOnEditorActionListener(new EditorActionListener(frequentActivity, 0));
                    frequentActivity.searchEditText.addTextChangedListener(new SearchTextWatcher(frequentActivity, 1));
                }
                // The text is cleared on every open, so each search starts empty. The keyboard is
                // then shown, and the home content is made invisible while still keeping its
                // layout space.
                frequentActivity.searchEditText.setText("");
                ConfigTasks.showKeyboard(frequentActivity.searchEditText);
                frequentActivity.searchPanel.setVisibility(View.VISIBLE);
                frequentActivity.homeContent.setVisibility(View.INVISIBLE);
                frequentActivity.setToolsVisibility(View.INVISIBLE);
                break;

            case 3:
                final HomeActivity cls = this.activity;
                // No sheet is built for an activity that is finishing or destroyed, since showing
                // a dialog there can fail.
                if (cls.isFinishing() || cls.isDestroyed()) {
                    return;
                }

                BottomSheetDialog dialog0 = new BottomSheetDialog(cls);
                LayoutInflater inflater = cls.getLayoutInflater();

                View view = inflater.inflate(R.layout.lb, null);
                RadioGroup selectSort = view.findViewById(R.id.ahq);
                RadioButton sortCreatedNewest = view.findViewById(R.id.a6e);
                RadioButton sortCreatedOldest = view.findViewById(R.id.a6d);
                RadioButton sortModifiedNewest = view.findViewById(R.id.ads);
                RadioButton sortModifiedOldest = view.findViewById(R.id.adr);
                RadioButton sortTitleZToA = view.findViewById(R.id.a1f);
                RadioButton sortTitleAToZ = view.findViewById(R.id.a1g);

                // The leading spaces put a gap between each radio circle and its label.
                sortCreatedNewest.setText("   " + cls.getString(R.string.a1z));
                sortCreatedOldest.setText("   " + cls.getString(R.string.h1_sort_created_asc));
                sortModifiedNewest.setText("   " + cls.getString(R.string.a21));
                sortModifiedOldest.setText("   " + cls.getString(R.string.a20));
                sortTitleZToA.setText("   " + cls.getString(R.string.h1_sort_title_desc));
                sortTitleAToZ.setText("   " + cls.getString(R.string.a1x));

                // The stored sort mode picks the checked button, so 4 checks sortTitleAToZ and 5
                // checks sortCreatedNewest. A value outside 1 to 6 leaves every button unchecked.
                int type0 = com.bumptech.glide.d_2.getSortMode(cls.getApplicationContext());
                switch (type0) {
                    case 1:
                        sortModifiedNewest.setChecked(true);
                        break;
                    case 2:
                        sortModifiedOldest.setChecked(true);
                        break;
                    case 3:
                        sortTitleZToA.setChecked(true);
                        break;
                    case 4:
                        sortTitleAToZ.setChecked(true);
                        break;
                    case 5:
                        sortCreatedNewest.setChecked(true);
                        break;
                    case 6:
                        sortCreatedOldest.setChecked(true);
                        break;
                }

                // The a_4 view's ActionClickListener receives the radio group and the dialog along
                // with code 3, and nothing in this branch saves the choice itself.
                view.findViewById(R.id.a_4).setOnClickListener(new ActionClickListener(cls, selectSort, (Object) dialog0, 3));
                dialog0.setContentView(view);
                dialog0.show();
                dialog0.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
                break;

            case 4:
                final HomeActivity cls0 = this.activity;
                BottomSheetDialog dialog = new BottomSheetDialog(cls0);
                // Builds a two-button sheet. Both buttons get a DialogDismissClickListener on the
                // same dialog and differ only by the codes 2 and 3.
                View deleteFavoritesDialog = LayoutInflater.from(cls0).inflate(R.layout.hb, null);

                ((TextView) deleteFavoritesDialog.findViewById(R.id.any)).setText(R.string.pm);
                ((TextView) deleteFavoritesDialog.findViewById(R.id.a5y)).setText(R.string.o7);

                TextView favoritesCancel = deleteFavoritesDialog.findViewById(R.id.a5s);
                TextView favoritesToKeep = deleteFavoritesDialog.findViewById(R.id.a3y);
                favoritesCancel.setOnClickListener(new DialogDismissClickListener(dialog, 2));
                favoritesToKeep.setOnClickListener(new DialogDismissClickListener(dialog, 3));

                dialog.setContentView(deleteFavoritesDialog);
                dialog.show();
                dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
                break;

            case 5:
                final HomeActivity str = this.activity;
                // The previous grid flag is captured before cycling and becomes the third argument
                // of the LayoutChangedEvent.
                boolean needed = ((ViewMode) str.layoutConfig.guard).isGrid;
                boolean requested = ((ViewMode) str.layoutConfig.guard).isSpread;
                ViewMode v1 = (ViewMode) str.layoutConfig.guard;
                // Advance to the mode after the current one, wrapping to the first
                while (i < ((ViewMode[]) str.layoutConfig.store).length) {
                    if (v1 == ((ViewMode[]) str.layoutConfig.store)[i]) {
                        i++;
                        break;
                    }
                    i++;
                }
                // Example with store [A, B, C]. If guard is B, the loop stops at i = 2 and picks
                // C. If guard is C, i ends at 3, which wraps to 0 and picks A. A guard not found
                // in the array also ends at the array length and falls back to A.
                if (i >= ((ViewMode[]) str.layoutConfig.store).length) {
                    i = 0;
                }
                str.layoutConfig.guard = ((ViewMode[]) str.layoutConfig.store)[i];
                // Both flags are saved under the Content_Utils keys that HomeTask action 3 reads
                // to log the layout in use.
                PrefsHelper.putBoolean("Content_Utils", "KEY_IS_SPREAD",
						((ViewMode) str.layoutConfig.guard).isSpread);
                PrefsHelper.putBoolean("Content_Utils", "KEY_IS_GRID",
						((ViewMode) str.layoutConfig.guard).isGrid);
                // The button icon is taken from layoutConfig.pickNext() after guard has already
                // been advanced.
                str.gridSwitchButton.setImageDrawable(str.getDrawable(str.layoutConfig.pickNext()));

                // The event carries the new grid flag, the new spread flag, and then the grid flag
                // from before the change.
                EventBus.getDefault().post(new LayoutChangedEvent(((ViewMode) str.layoutConfig.guard).isGrid, ((ViewMode) str.layoutConfig.guard).isSpread, needed));
                break;

            case 6:
                final HomeActivity instance = this.activity;
                instance.getClass();
                Intent intent2 = new Intent(instance, SettingActivity.class);
                ContextCompat.startActivity(instance, intent2, null);
                break;

            case 7:
                final HomeActivity event = this.activity;
                event.getClass();
                // A new note is prefilled from the active filter: type 5 gives it the filter's
                // category, and type 7 marks it a checklist (favorite holds note_checklist).
                Note cur = new Note();
                FilterState filterState = NoteListFragment.currentFilter;
                // With no active filter, or any filter type other than 5 or 7, the note starts
                // with Note's defaults.
                if (filterState != null) {
                    if (filterState.type == 5) {
                        cur.setContent2(filterState.category);
                    } else if (filterState.type == 7) {
                        cur.favorite = Boolean.TRUE;
                    }
                }
                // The prepared note goes to startNoteDetail along with an intent for
                // NoteDetailActivity.
                event.startNoteDetail(cur, true, new Intent(event, NoteDetailActivity.class));
                break;

            case 8:
                final HomeActivity mainActivity = this.activity;
                final boolean displaySettings = mainActivity.settingsInHome;
                final boolean displayCalendar = mainActivity.calendarInHome;
                BottomSheetDialog dialog1 = new BottomSheetDialog(mainActivity);
                View menuView = LayoutInflater.from(mainActivity).inflate(R.layout.j8, null);
                View itemGetAds = menuView.findViewById(R.id.a_w);
                itemGetAds.setOnClickListener(new HomeMenuClickListener(dialog1, mainActivity));
                // The ads entry shows only when the ad cache has finished loading and holds no
                // ads; otherwise it is removed from the layout.
                if (AdCacheManager.getInstance().isLoaded() && AdCacheManager.getInstance().getAds().isEmpty()) {
                    itemGetAds.setVisibility(View.VISIBLE);
                } else {
                    itemGetAds.setVisibility(View.GONE);
                }

                final View menuSettings = menuView.findViewById(R.id.ak1);

                menuSettings.setOnClickListener(new HomeMenuClickListener(mainActivity, dialog1, 1));
                // When set, settingsInHome and calendarInHome hide the matching menu entries;
                // otherwise the entries are shown.
                if (displaySettings) {
                    menuSettings.setVisibility(View.GONE);
                } else {
                    menuSettings.setVisibility(View.VISIBLE);
                }

                final View itemCalendar = menuView.findViewById(R.id.a3u);

                ((TextView) menuView.findViewById(R.id.ao_)).setText(String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH)));
                itemCalendar.setOnClickListener(new HomeMenuClickListener(mainActivity, dialog1, 2));
                if (displayCalendar) {
                    itemCalendar.setVisibility(View.GONE);
                } else {
                    itemCalendar.setVisibility(View.VISIBLE);
                }

                menuView.findViewById(R.id.a2l).setOnClickListener(new HomeMenuClickListener(mainActivity, dialog1, 3));
                menuView.findViewById(R.id.aqp).setOnClickListener(new HomeMenuClickListener(mainActivity, dialog1, 4));
                menuView.findViewById(R.id.aht).setOnClickListener(new HomeMenuClickListener(mainActivity, dialog1, 5));
                menuView.findViewById(R.id.ak6).setOnClickListener(new HomeMenuClickListener(mainActivity, dialog1, 6));
                final View itemRate = menuView.findViewById(R.id.afb);
                // Read "VersionCode" from the active config values, falling back to the defaults
                ConfigReader reader = ConfigManager.getInstance().reader;
                ConfigSnapshot activeValues = reader.active;
                Long activeVersionCode = ConfigReader.getLong(activeValues, "VersionCode");
                long versionCode;
                if (activeVersionCode != null) {
                    // notifyRead is called only when the active snapshot supplies the value, not
                    // when the default is used.
                    reader.notifyRead(activeValues.getCurrent(), "VersionCode");
                    versionCode = activeVersionCode;
                } else {
                    Long defaultVersionCode = ConfigReader.getLong(reader.defaults, "VersionCode");
                    if (defaultVersionCode != null) {
                        versionCode = defaultVersionCode;
                    } else {
                        ConfigReader.logMissing("VersionCode", "Long");
                        // When neither the active values nor the defaults have the key, 0 is used,
                        // which hides the rate item.
                        versionCode = 0L;
                    }
                }
                // For example, 363 shows the rate item, while 362 or anything lower hides it.
                if (versionCode > 362) {
                    itemRate.setVisibility(View.VISIBLE);
                } else {
                    itemRate.setVisibility(View.GONE);
                }
                // The rate listener receives the same resolved versionCode that decided the
                // visibility above.
                menuView.findViewById(R.id.afa).setOnClickListener(new RateClickListener(versionCode, mainActivity, dialog1));
                menuView.findViewById(R.id.a9u).setOnClickListener(new HomeMenuClickListener(mainActivity, dialog1, 7));
                menuView.findViewById(R.id.aaf).setOnClickListener(new HomeMenuClickListener(mainActivity, dialog1, 8));
                dialog1.setContentView(menuView);
                dialog1.show();
                dialog1.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
                break;

            case 9:
                final HomeActivity launcher = this.activity;
                launcher.getClass();
                Intent intent3 = new Intent(launcher, CalendarActivity.class);
                ContextCompat.startActivity(launcher, intent3, null);
                break;

            case 10:
                final HomeActivity activity1 = this.activity;
                // cachedNotes works as a cache. On a miss, HomeTask action 7 falls into its
                // default branch, loads the categories and posts HomeListUpdater action 1. That
                // fills the cache and shows the list, so later taps skip the load.
                if (activity1.cachedNotes != null) {
                    DisplayUtils.showNotes(activity1, activity1.cachedNotes);
                } else {
                    TaggedHolder.executeOnPrimary(new HomeTask(activity1, 7));
                }
                break;

            // cancel search
            case 11:
                this.activity.hideSearchPanel();
                break;

            default:
                HomeActivity cls2 = this.activity;
                // Unlike the other listeners in this package, this branch passes true to
                // exitSelectMode.
                if (cls2.noteListFragment != null) {
                    cls2.noteListFragment.exitSelectMode(true);
                }
        }
    }
}

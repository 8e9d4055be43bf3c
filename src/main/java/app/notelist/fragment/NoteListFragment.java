/*
 * Shows the home screen's note list in a RecyclerView and mixes native ads into the adapter's
 * items. A FilterState arriving on the EventBus hides the list, starts a 500 ms timeout and a
 * progress bar, and queries notes by filter type or, for search, by pattern. PageResultEvent
 * results go through showNotes with page bookkeeping, while NotesLoadedEvent results replace the
 * list in one go; both rebuild the adapter through initAdapter and then ask loadAdIfNeeded for an
 * ad near the top. attachAd either swaps the ad on an existing ad item or inserts a new one, and
 * adItems tracks each such item so it can be released when the list is rebuilt or the fragment is
 * torn down. The static currentFilter is read by most handlers, and updateFilterState posts it
 * back to the bus, which delivers it to this fragment's own FilterState handler.
 */
package app.notelist.fragment;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;

import androidx.activity.TimedRunnable;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.ads.AdUtils;
import adrequest.AdInstance;
import analytics.AnalyticsLogger;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import quit.Callback;

import app.category.Category;

import com.dalmelin.ad.strategy.AdStrategy;
import com.dalmelin.notepad.easy.fast.note.pro.R;
import com.dalmelin.notepad.home.HomeActivity;
import com.dalmelin.notepad.home.notelist.adapter.AbsNoteListAdapter;
import com.dalmelin.notepad.home.notelist.adapter.NoteListAdapter;
import com.dalmelin.notepad.model.Note;
import com.dalmelin.notepad.views.ReboundRecyclerView;

import config.ConfigManager;

import core.AdCacheManager;
import core.ObjectPool;

import app.tasks.DeferredTask;

import app.dispatch.TaskRunnable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import events.EmptyStateEvent;
import events.SearchHideEvent;
import events.FilterState;
import events.LayoutChangedEvent;
import events.ListEmptyEvent;
import events.NoteRefreshEvent;
import events.NotesLoadedEvent;
import events.PageResultEvent;
import events.ReloadEvent;
import events.ResumeRefreshEvent;
import events.SettingChangedEvent;
import events.TitleModeEvent;

import app.bitmap.TaggedHolder;

import app.loader.NoteCategoryLoader;

import app.iab.model.AdSettingsHolder;

import app.init.AppInitializer;

import listitem.NoteItem;

import java.util.ArrayList;
import java.util.Iterator;

import homeui.DialogButtonListener;

import app.media.AdLoadListener;

import app.model.BaseNote;

import nativead.NativeAd;

import org.greenrobot.eventbus.ThreadMode;

import paging.PageInfo;

import prefs.PrefsHelper;

import provider.AdProvider;

import recycler.CalendarItemDecoration;

import settings.AdSettings;

import task.NoteQueryTasks;
import task.NoteTasks;

import theme.ThemeUtils;

public class NoteListFragment extends Fragment {
    /**
     * Kept so showEmptyView can look up the empty-state image after the stub has been inflated.
     */
    public View rootView;
    public ContentLoadingProgressBar loadingBar;
    /**
     * Static, so it is shared by every instance of this fragment and outlives any one of them;
     * most handlers read it and treat null as "no filter yet".
     */
    public static FilterState currentFilter;

    public RecyclerView noteRecycler;
    /**
     * Replaced with a new instance by each initAdapter call, so other code must read this field
     * rather than keep an old reference.
     */
    public NoteListAdapter adapter;
    /**
     * Null until showEmptyView inflates emptyStub the first time; callers that hide it check for
     * null first.
     */
    public View emptyView;
    public ViewStub emptyStub;
    public ImageView emptyImage;
    public HomeActivity homeActivity;
    public PageInfo pageInfo;
    /**
     * Holds the last non-search filter so SearchHideEvent can return to it after a search ends.
     */
    public FilterState pendingFilter;

    /**
     * Raw notes for the current filter. PageResultEvent appends each page (clearing on page 0) and
     * NotesLoadedEvent replaces the whole list, so it can hold more than one page. showNotes
     * checks it, not the new page, to decide whether the empty view is shown.
     */
    public final ArrayList notes = new ArrayList();
    /**
     * Main-looper handler for every delayed task here; C clears all of its callbacks at once.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Cleared by x so the next H skips the delayed ad check one time; H sets it back to true
     * afterwards.
     */
    public boolean shouldRefresh = true;
    /**
     * When true at the next full list build, a NoteListTask(this, 1) is posted 500 ms later and
     * the flag is cleared, so it fires once per setting.
     */
    public boolean needsAdRefresh = false;


    /**
     * Every list item that carries an ad and was inserted by attachAd. Each one is released and
     * the list cleared whenever the adapter is rebuilt and in C, so ads do not pile up across
     * reloads.
     */
    public final ArrayList adItems = new ArrayList();


    /**
     * Added to the AdSettingsHolder observer list in A and removed in C; the two calls must stay
     * paired.
     */
    public final DialogButtonListener notesObserver = new DialogButtonListener(this, 1);



    public final NoteListTask refreshTask = new NoteListTask(this, 3);

    /**
     * Posted 375 ms after H and removed in G, so it runs only if G does not follow soon after.
     */
    public final NoteListTask adCheckTask = new NoteListTask(this, 2);

    /**
     * Posted 500 ms after a filter change and removed as soon as PageResultEvent or
     * NotesLoadedEvent arrives, so it only runs when a load is slow.
     */
    public final TimedRunnable loadTimeoutTask = new TimedRunnable(this, 18);

    /**
     * Pending ad request that is cancelled and dropped on G, on every filter change and on layout
     * changes.
     */
    public AdInstance delayedAdLoader;

    /**
     * The in-flight request created by loadAdIfNeeded; it is destroyed before a new one is made
     * and in C, so only one exists at a time.
     */
    public AdInstance adLoader;

    /**
     * Registered on the recycler in B and removed in C.
     */
    public final CalendarItemDecoration scrollListener = new CalendarItemDecoration(this, 2);


    /**
     * Inflates the list layout, takes the inner RecyclerView out of the ReboundRecyclerView
     * wrapper and wires the scroll listener, empty stub and progress bar. homeActivity must
     * already be set by onAttach, because the progress bar tint is read from it.
     */
    @Override
    public final View B(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(R.layout.k6, container, false);
        this.rootView = root;

        ReboundRecyclerView reboundView = root.findViewById(R.id.ahy);
        RecyclerView recycler = reboundView.getRecyclerView();
        this.noteRecycler = recycler;

        // drop an earlier registration before adding the scroll listener again
        {
            ArrayList listeners = recycler.t0;
            CalendarItemDecoration listener = this.scrollListener;
            if (listeners != null) {
                listeners.remove(listener);
            }
        }
        recycler.addOnScrollListener(this.scrollListener);


        ViewStub emptyStub = root.findViewById(R.id.a99);
        this.emptyStub = emptyStub;

        ContentLoadingProgressBar progressBar = root.findViewById(R.id.ahl);
        this.loadingBar = progressBar;

        {
            Drawable drawable = progressBar.getIndeterminateDrawable();
            if (drawable != null) {
                // mutate() gives this progress bar its own drawable state, so the tint does not
                // reach other views that share the same drawable.
                Drawable mutableDrawable = drawable.mutate();
                int themeColor = ThemeUtils.getThemeColor(this.homeActivity);
                mutableDrawable.setTint(themeColor);
                progressBar.setIndeterminateDrawable(mutableDrawable);
            }
        }

        return root;
    }

    /**
     * Undoes what A and B set up: bus registration, the settings observer and the scroll listener.
     * It then frees the ad request and every ad item and drops all pending handler work, so no
     * delayed task touches the fragment after it is gone.
     */
    @Override
    public final void C() {
        this.Q = true;
        EventBus.getDefault().unregister(this);


        AdSettings settings = AdSettingsHolder.settings;
        AdSettingsHolder holder = AdCacheManager.getHolder();

        DialogButtonListener observer = this.notesObserver;
        holder.observers.remove(observer);


        // Mirrors the removal B performs before re-adding scrollListener.
        ArrayList listeners = this.noteRecycler.t0;
        if (listeners != null) {
            listeners.remove(this.scrollListener);
        }

        if (this.adLoader != null) {
            this.adLoader.destroy();
            this.adLoader = null;
        }

        {
            // Each ad item is released before the list is cleared, so their ads are not left alive
            // without an owner.
            ArrayList items = this.adItems;
            for (NoteItem item : (ArrayList<NoteItem>) items) {
                item.release();
            }
        }

        {
            ArrayList items = this.adItems;
            items.clear();
        }

        // A null token removes every pending callback and message, including loadTimeoutTask,
        // adCheckTask and any refresh tasks.
        this.handler.removeCallbacksAndMessages(null);
    }

    /**
     * Counterpart of H: removes a still-pending adCheckTask and cancels the delayed ad request.
     */
    @Override
    public final void G() {
        this.Q = true;
        Handler handler = this.handler;
        handler.removeCallbacks(this.adCheckTask);
        if (this.delayedAdLoader != null) {
            this.delayedAdLoader.cancel();
            this.delayedAdLoader = null;
        }
    }

    /**
     * Schedules adCheckTask 375 ms later when shouldRefresh and U both hold. shouldRefresh is then
     * always set back to true, so a skip caused by x lasts for one call only.
     */
    @Override
    public final void H() {
        this.Q = true;
        if (this.shouldRefresh && this.U) {
            Handler handler = this.handler;
            NoteListTask task = this.adCheckTask;
            handler.postDelayed(task, 375L);
        }
        this.shouldRefresh = true;
    }


    /**
     * Shrinks the list to 96 % over 225 ms with a fast-out-slow-in curve, then runs onEndAction
     * wrapped in a TaskRunnable.
     */
    public final void animateListOut(Runnable onEndAction) {
        this.noteRecycler.animate()
                .scaleX(0.96f)
                .scaleY(0.96f)
                .withEndAction(new TaskRunnable(20, this, onEndAction))
                .setDuration(225L)
                .setInterpolator(new FastOutSlowInInterpolator())
                .start();
    }

    /**
     * Picks the adapter index where an ad could go, or -1 for none. Without the MultipleAd flag it
     * only answers when returnPrevious is set. Otherwise it bounds the visible range from the
     * layout manager and places a first ad two rows below the top. It returns an ad that is
     * already visible when returnPrevious is set, and places another ad only when the nearest
     * existing ad is more than 12 rows off-screen.
     */
    public final int findAdInsertPosition(boolean returnPrevious) {
        AbsNoteListAdapter adapter = this.adapter;
        int firstVisiblePosition;
        int lastVisiblePosition;

        if (adapter == null) {
            return -1;
        }

        ArrayList items;
        int position;

        ConfigManager config = ConfigManager.getInstance();
        boolean multipleAdEnabled = config.isEnabled("MultipleAd");

        // Single-ad mode: with no ad yet it suggests min(notes, 2), e.g. 1 for a single note and 2
        // for five notes; otherwise it returns the index of the one existing ad item.
        if (!multipleAdEnabled) {

            items = this.adItems;

            if (returnPrevious) {

                boolean isEmpty = items.isEmpty();
                if (isEmpty) {

                    ArrayList noteList = this.notes;
                    int size = noteList.size();
                    int limit = size;
                    position = Math.min(limit, 2);
                    return position;
                } else {

                    AbsNoteListAdapter adapter2 = this.adapter;
                    Object firstItem = items.get(0);
                    NoteItem firstNoteItem = (NoteItem) firstItem;
                    int position2 = adapter2.indexOfItem(firstNoteItem);
                    return position2;
                }
            }
            return -1;
        }

        // Only linear and staggered layout managers yield a range; any other manager leaves both
        // bounds at -1, which ends in -1.
        RecyclerView recyclerView = this.noteRecycler;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

        boolean isLinearLayout = layoutManager instanceof LinearLayoutManager;
        if (isLinearLayout) {

            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            int firstVisible = linearLayoutManager.findFirstVisibleItemPosition();
            firstVisiblePosition = firstVisible;
            int lastVisible = linearLayoutManager.findLastVisibleItemPosition();
            lastVisiblePosition = lastVisible;

        } else {
            boolean isStaggeredLayout = layoutManager instanceof StaggeredGridLayoutManager;
            if (isStaggeredLayout) {

                // For a staggered grid one position is gathered per span into firstPositions and
                // lastPositions, scanning each span's views from one end or the other depending on
                // a flag of the layout manager. The smallest first and the largest last then bound
                // the range, e.g. spans giving firsts 4 and 5 and lasts 9 and 11 make the range
                // 4..11.
                StaggeredGridLayoutManager staggeredLayoutManager = (StaggeredGridLayoutManager) layoutManager;

                int spanCount = staggeredLayoutManager.p;
                int[] firstPositions = new int[spanCount];

                int i = 0;
                while (true) {
                    int spanMax = staggeredLayoutManager.p;
                    if (i >= spanMax) {
                        break;
                    }
                    StaggeredGridLayoutManager.Span span = staggeredLayoutManager.q[i];
                    StaggeredGridLayoutManager manager = span.f;
                    boolean fromEnd = manager.w;


                    ArrayList views = span.a;
                    if (fromEnd) {
                        int lastIndex = views.size() - 1;
                        int found = span.e(lastIndex, -1, true, false);
                        firstPositions[i] = found;
                    } else {
                        int found = span.e(0, views.size(), true, false);
                        firstPositions[i] = found;
                    }
                    i++;
                }

                // Starts at Integer.MAX_VALUE so any span's value replaces it. With zero spans it
                // stays there while lastVisiblePosition stays -1, so the range check below falls
                // through to -1.
                firstVisiblePosition = Integer.MAX_VALUE;

                for (int j = 0; j < spanCount; j++) {
                    int pos = firstPositions[j];
                    if (pos <= firstVisiblePosition) {
                        firstVisiblePosition = pos;
                    }
                }


                int lastSpanCount = staggeredLayoutManager.p;
                int[] lastPositions = new int[lastSpanCount];

                for (int k = 0; k < staggeredLayoutManager.p; k++) {
                    StaggeredGridLayoutManager.Span span = staggeredLayoutManager.q[k];
                    StaggeredGridLayoutManager manager = span.f;
                    boolean fromStart = manager.w;


                    ArrayList views = span.a;
                    if (fromStart) {
                        int lastIndex = 0;
                        int found = span.e(lastIndex, views.size(), true, false);
                        lastPositions[k] = found;
                        continue;
                    }

                    int lastIndex = views.size() - 1;
                    int found = span.e(lastIndex, -1, true, false);
                    lastPositions[k] = found;
                }

                lastVisiblePosition = -1;

                for (int m = 0; m < lastSpanCount; m++) {
                    int pos = lastPositions[m];
                    if (pos > lastVisiblePosition) {
                        lastVisiblePosition = pos;
                    }
                }

            } else {
                lastVisiblePosition = -1;
                firstVisiblePosition = -1;
            }
        }

        // A negative bound means nothing is laid out yet, so no position is offered.
        if (firstVisiblePosition >= 0 && lastVisiblePosition >= 0) {

            ArrayList adItems = this.adItems;
            boolean isEmpty = adItems.isEmpty();
            if (isEmpty) {
                // First ad: two rows below the top but never past the bottom, e.g. range 5..9
                // gives 7 and range 5..6 gives 6.
                int candidate = firstVisiblePosition + 2;
                int position2 = Math.min(candidate, lastVisiblePosition);
                return position2;
            }


            ArrayList adItems2 = this.adItems;
            Iterator iterator = adItems2.iterator();

            // An ad already on screen blocks a new one: it is returned when returnPrevious is set
            // and gives -1 otherwise.
            while (iterator.hasNext()) {
                Object nextObj = iterator.next();
                NoteItem nextItem = (NoteItem) nextObj;
                AbsNoteListAdapter adapter2 = this.adapter;

                int itemIndex = adapter2.indexOfItem(nextItem);

                if (itemIndex >= firstVisiblePosition) {
                    if (itemIndex <= lastVisiblePosition) {

                        if (!returnPrevious) {
                            return -1;
                        }
                        return itemIndex;
                    }

                }
            }

            // These start at -1 and Integer.MAX_VALUE so the first ad index replaces both.
            int maxAdPosition = -1;

            int minAdPosition = Integer.MAX_VALUE;

            ArrayList adItems3 = this.adItems;
            Iterator iterator2 = adItems3.iterator();

            while (iterator2.hasNext()) {
                Object itemObj = iterator2.next();
                NoteItem adItem = (NoteItem) itemObj;
                AbsNoteListAdapter adapter3 = this.adapter;
                int adIndex = adapter3.indexOfItem(adItem);

                if (adIndex > maxAdPosition) {
                    maxAdPosition = adIndex;
                }

                if (adIndex < minAdPosition) {
                    minAdPosition = adIndex;
                }

            }

            // With returnPrevious the topmost ad is returned even when it is off-screen.
            if (returnPrevious) {

                return minAdPosition;
            }


            // All ads are above the screen: with ads ending at 3 and range 10..20 the gap is 19 -
            // 3 = 16 > 12, so either 19 or 18 is picked at random near the bottom.
            if (maxAdPosition < firstVisiblePosition) {

                int maxRelative = lastVisiblePosition - 1;
                int gap = maxRelative - maxAdPosition;
                if (gap > 12) {
                    double random = Math.random();


                    boolean chooseMin = random > 0.5d;
                    if (chooseMin) {
                        return maxRelative;
                    } else {
                        int altPosition = lastVisiblePosition - 2;
                        return altPosition;
                    }
                }
            }

            // All ads are below the screen: with range 10..20 and the first ad at 40 the gap is 40
            // - 12 = 28 > 12, so 12 or 11 is chosen, capped at the bottom row.
            if (minAdPosition > lastVisiblePosition) {

                int minRelative = firstVisiblePosition + 2;
                int gap = minAdPosition - minRelative;
                if (gap > 12) {
                    double random = Math.random();

                    boolean chooseMin = random > 0.5d;
                    int targetPosition;

                    if (chooseMin) {
                        targetPosition = minRelative;
                    } else {
                        int altPosition = firstVisiblePosition + 1;
                        targetPosition = altPosition;
                    }

                    int clamped = Math.min(targetPosition, lastVisiblePosition);
                    return clamped;
                }
            }

            // Reached when ads are on both sides of the screen or too close to it.
            position = -1;
            return position;
        }

        position = -1;
        return position;
    }

    /**
     * Leaves multi-select mode. It returns false when there is no adapter or selection is already
     * off, and true after clearing every item's selected flag, starting the shrink animation that
     * ends with a DeferredTask carrying isSelected, and swapping the activity's views back.
     */
    public final boolean exitSelectMode(boolean isSelected) {
        AbsNoteListAdapter adapter = this.adapter;
        if (adapter == null) {
            return false;
        }

        if (!adapter.selectable) {
            return false;
        }

        adapter.selectable = false;


        Iterator iterator = adapter.items.iterator();
        while (iterator.hasNext()) {
            NoteItem item = (NoteItem) iterator.next();
            item.selected = false;
        }

        Runnable action = new DeferredTask(3, this, isSelected);
        animateListOut(action);

        HomeActivity activity = this.homeActivity;
        // Shows the activity's normal bar again and hides the selection controls and close button;
        // the close button also loses its click listener.
        View normalModeView = activity.findViewById(R.id.aom);
        normalModeView.setVisibility(View.VISIBLE);

        View controlsLayout = activity.controlsLayout;
        if (controlsLayout != null) {
            controlsLayout.setVisibility(View.GONE);
        }

        View closeButton = activity.closeButton;
        closeButton.setVisibility(View.GONE);

        View touchInterceptor = activity.closeButton;
        touchInterceptor.setOnClickListener(null);

        return true;
    }

    /**
     * Builds a fresh adapter on every call, picking a staggered grid or a vertical list from the
     * KEY_IS_GRID preference (default grid), and applies the spread and title-only preferences. It
     * does not attach the adapter to the recycler; callers fill its items first and then call
     * setAdapter.
     */
    public final void initAdapter() {
        RecyclerView recycler = this.noteRecycler;
        NoteListAdapter adapter;

        boolean isGridLayout = PrefsHelper.getBoolean("Content_Utils", "KEY_IS_GRID", true);
        if (isGridLayout) {
            HomeActivity activity = this.homeActivity;
            adapter = new NoteListAdapter(activity, 0);
            this.adapter = adapter;

            Resources resources = getResources();
            Configuration configuration = resources.getConfiguration();
            int orientation = configuration.orientation;
            // Landscape gets 4 columns; portrait gets 2.
            boolean isLandscape = orientation == Configuration.ORIENTATION_LANDSCAPE;

            int spanCount = isLandscape ? 4 : 2;
            RecyclerView.LayoutManager layoutManager = new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL);
            recycler.setLayoutManager(layoutManager);

        } else {
            HomeActivity activity = this.homeActivity;
            adapter = new NoteListAdapter(activity, 1);
            this.adapter = adapter;

            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
            recycler.setLayoutManager(layoutManager);
        }


        // Both preferences are read again on each rebuild, so a changed setting takes effect the
        // next time the list is rebuilt.
        AbsNoteListAdapter adapterRef = this.adapter;
        boolean isSpread = PrefsHelper.getBoolean("Content_Utils", "KEY_IS_SPREAD", true);
        adapterRef.spread = isSpread;

        AbsNoteListAdapter adapterRef2 = this.adapter;
        boolean onlyShowTitle = PrefsHelper.getBoolean("note_settings_preferences", "settings_only_show_title", false);
        adapterRef2.showTitle = onlyShowTitle;

        // The holder factory is a new AdLoadListener bound to this fragment, created again for
        // each adapter.
        AbsNoteListAdapter adapterRef3 = this.adapter;
        AdLoadListener listener = new AdLoadListener(this, 9);
        adapterRef3.holderFactory = listener;

    }

    /**
     * @param type 0: Loaded; 2: Scroll; other: Update
     */
    public final void loadAdIfNeeded(int type, int insertPosition) {
        // A position of 0 or less means there is nowhere to put an ad, which also covers the -1
        // that findAdInsertPosition uses for none.
        if (insertPosition <= 0) return;


        AdSettings settings = AdSettingsHolder.settings;
        AdSettingsHolder holder = AdCacheManager.getHolder();
        // Any recorded purchase turns ads off entirely.
        boolean isEmpty = holder.getPurchases().isEmpty();
        if (!isEmpty) return;

        boolean canShowAppOpen = AdStrategy.canShowAppOpen(this.homeActivity);
        if (!canShowAppOpen) return;

        // The general event is logged first, then one that names the trigger type.
        AnalyticsLogger.logEvent("NoteListShouldShowAd");
        String eventName = type == 0
                ? "NoteLoadedShouldShowAd"
                : (type == 2 ? "NoteScrollShouldShowAd" : "FragmentUpdateShouldShowAd");
        AnalyticsLogger.logEvent(eventName);

        // A previous request is destroyed before a new one starts, so callbacks from an older load
        // cannot arrive later.
        if (this.adLoader != null) {
            this.adLoader.destroy();
            this.adLoader = null;
        }

        // getContext() is null when the fragment is not attached; the request is then skipped.
        Context nullableContext = getContext();
        if (nullableContext == null) {
            return;
        }

        Context context2 = nullableContext;
        // Already loaded ads are tried first and attached at once: the "SplashNative" slot for any
        // trigger type, then, only for scroll triggers, "NoteListAd", "ListScrollHigh" and
        // "ListScrollMiddle" in that order.
        NativeAd splashAd = AppInitializer.loadAdapter(context2, "SplashNative", true);
        if (splashAd != null) {
            AnalyticsLogger.logEvent("NoteListAdShowSplash");
            attachAd(splashAd, type, insertPosition);
            return;
        }

        boolean isScroll = type == 2;
        if (isScroll) {
            NativeAd littlePlaceAd = AppInitializer.loadAdapter(context2, "NoteListAd", true);
            if (littlePlaceAd != null) {
                attachAd(littlePlaceAd, type, insertPosition);
                AnalyticsLogger.logEvent("NoteListAdShowLittlePlace");
                return;
            }

            NativeAd scrollAd = AppInitializer.loadAdapter(context2, "ListScrollHigh", true);
            if (scrollAd == null) {
                scrollAd = AppInitializer.loadAdapter(context2, "ListScrollMiddle", true);
            }
            if (scrollAd != null) {
                attachAd(scrollAd, type, insertPosition);
                AnalyticsLogger.logEvent("NoteListAdShowListScroll");
                return;
            }
        }

        // Nothing was ready, so a new "NoteListAd" request is started; AdLoadCallback receives the
        // same type, position and context for its result.
        AdProvider adProvider = AdUtils.defaultLogger;
        AdInstance adInstance = new AdInstance(adProvider, "NoteListAd", 18);
        this.adLoader = adInstance;

        AdLoadCallback callback = new AdLoadCallback(this, type, insertPosition, context2);
        adInstance.load(context2, callback);

    }

    /**
     * Runs the named paged query for the filter type, passing pageInfo as it stands
     * (onEvent(FilterState) sets it to null just before calling), and adds the category id for
     * type 5. Type 6 and unknown types start no query here.
     */
    public final void loadNotesForFilter(FilterState selectedFilter) {
        int type = selectedFilter.type;
        PageInfo pageInfo = this.pageInfo;

        switch (type) {
            case 1:
                NoteTasks instance1 = NoteTasks.instance;
                AdCacheManager.getExecutor().execute("getAllActiveNote", pageInfo);
                break;

            case 2:
                NoteTasks instance2 = NoteTasks.instance;
                AdCacheManager.getExecutor().execute("getArchiveNote", pageInfo);
                break;

            case 3:
                NoteTasks instance3 = NoteTasks.instance;
                AdCacheManager.getExecutor().execute("getAllTrashNote", pageInfo);
                break;

            case 4:
                NoteTasks instance4 = NoteTasks.instance;
                AdCacheManager.getExecutor().execute("getReminderNote", pageInfo);
                break;

            case 5:
                NoteTasks instance5 = NoteTasks.instance;
                AdCacheManager.getExecutor().execute("getCategoryNote", pageInfo, selectedFilter.category.id);
                break;

            case 6:
            default:
                break;

            case 7:
                NoteTasks instance6 = NoteTasks.instance;
                AdCacheManager.getExecutor().execute("getTodoListNote", pageInfo);
                break;
        }

    }

    /**
     * Fills currentFilter from NoteCategoryLoader when it is still null, then posts it on the
     * EventBus. Because this fragment subscribes to FilterState, the post reaches
     * onEvent(FilterState) and reloads the list.
     */
    public final void updateFilterState() {
        FilterState currentState = currentFilter;
        if (currentState == null) {
            HomeActivity activity = this.homeActivity;
            NoteCategoryLoader loader = NoteCategoryLoader.load(activity);
            Object drawable = loader.icon;
            boolean hasIcon = drawable != null;
            // A loader with an icon builds the filter from the drawable; otherwise its value is
            // used as the id.
            if (hasIcon) {
                Drawable iconDrawable = (Drawable) drawable;
                int type = loader.type;
                FilterState filterState = new FilterState(iconDrawable, type);
                currentFilter = filterState;
            } else {
                int type = loader.type;
                int id = loader.value;
                FilterState filterState = new FilterState(type, id);
                currentFilter = filterState;
            }

            int loaderType = loader.type;
            // Type 5 is the category filter, which needs the Category object for its id when
            // querying.
            if (loaderType == 5) {
                Object category = loader.category;
                Category refCategory = (Category) category;
                currentFilter.category = refCategory;
            }
        }

        EventBus.getDefault().post(currentFilter);
    }

    /**
     * Removes the given notes, matched by noteId, from the adapter and from notes. The adapter
     * items are walked backwards, so removing index i does not shift items not yet checked, and
     * each removal is announced with notifyItemRemoved(i). Items with a null note, such as ad
     * items, never match.
     */
    public final void removeNotes(ArrayList removedNotes) {
        NoteListAdapter adapter = this.adapter;
        if (adapter == null) {
            return;
        }

        ArrayList items = adapter.items;
        for (int i = items.size() - 1; i >= 0; i--) {
            NoteItem item = (NoteItem) items.get(i);
            BaseNote itemNote = item.note;
            Iterator iterator = removedNotes.iterator();
            while (iterator.hasNext()) {
                BaseNote removed = (Note) iterator.next();
                if (itemNote != null && itemNote.noteId.longValue() == removed.noteId.longValue()) {
                    items.remove(item);
                    adapter.notifyItemRemoved(i);
                    break;
                }
            }
        }
        // Called once after all removals, not once per note.
        adapter.removeContentItems();

        // Each removed note drops at most one entry from notes, the first with the same id.
        Iterator iterator = removedNotes.iterator();
        while (iterator.hasNext()) {
            BaseNote removed = (Note) iterator.next();
            ArrayList notes = this.notes;
            Iterator noteIterator = notes.iterator();
            while (noteIterator.hasNext()) {
                BaseNote note = (Note) noteIterator.next();
                if (note.noteId.longValue() == removed.noteId.longValue()) {
                    notes.remove(note);
                    break;
                }
            }
            // Once the list is empty the empty view is shown, and for the trash filter (type 3) an
            // EmptyStateEvent(true) is posted.
            if (notes.isEmpty()) {
                showEmptyView();
                FilterState filter = currentFilter;
                if (filter != null && filter.type == 3) {
                    EventBus.getDefault().post(new EmptyStateEvent(true));
                }
            }
        }
    }

    /**
     * Every non-search filter is remembered in pendingFilter, so SearchHideEvent can return to
     * it after a search (type 6).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FilterState filterevent) {
        // Starts a full reload for a new filter: it hides the list, shows the progress bar with a
        // 500 ms timeout, cancels any delayed ad request and resets paging before starting the
        // query.
        this.currentFilter = filterevent;
        int type = filterevent.type;

        if (type != 6) {
            this.pendingFilter = filterevent;
        }


        RecyclerView noteRecycler = this.noteRecycler;
        noteRecycler.setVisibility(View.GONE);
        Handler master = this.handler;
        Runnable timeoutTask = this.loadTimeoutTask;

        master.postDelayed(timeoutTask, 500L);
        ContentLoadingProgressBar loadingBar = this.loadingBar;
        loadingBar.show();

        if (this.delayedAdLoader != null) {
            this.delayedAdLoader.cancel();
            this.delayedAdLoader = null;
        }

        // Resetting pageInfo makes the reload start from scratch; showNotes dereferences pageInfo,
        // so it must be set again by PageResultEvent before showNotes runs.
        this.pageInfo = null;
        int filterType = filterevent.type;
        if (filterType == 6) {
            switch (filterType) {
                case 6:
                    // An empty search query produces an empty NotesLoadedEvent handled right away,
                    // which shows the search empty state without running a query.
                    String query = filterevent.query;
                    boolean isEmptyQuery = TextUtils.isEmpty(query);
                    if (isEmptyQuery) {
                        ArrayList emptyList = new ArrayList();
                        NotesLoadedEvent emptyEvent = new NotesLoadedEvent(emptyList);
                        onEvent(emptyEvent);

                    } else {
                        // A non-empty search runs "getNoteByPattern" with the query string.
                        NoteQueryTasks instance = NoteQueryTasks.instance;
                        ObjectPool.getRunner().execute("getNoteByPattern", query);

                    }
                    break;
                case 1:
                    NoteQueryTasks instance1 = NoteQueryTasks.instance;
                    ObjectPool.getRunner().execute("getAllActiveNote", Boolean.TRUE);
                    break;
                case 2:
                    NoteQueryTasks instance2 = NoteQueryTasks.instance;
                    ObjectPool.getRunner().execute("getArchiveNote");
                    break;
                case 3:
                    NoteQueryTasks instance3 = NoteQueryTasks.instance;
                    ObjectPool.getRunner().execute("getAllTrashNote");
                    break;
                case 4:
                    NoteQueryTasks instance4 = NoteQueryTasks.instance;
                    ObjectPool.getRunner().execute("getReminderNote");
                    break;
                case 5:
                    NoteQueryTasks instance5 = NoteQueryTasks.instance;
                    ObjectPool.getRunner().execute("getCategoryNote", filterevent.category.id);
                    break;
                case 7:
                    NoteQueryTasks instance7 = NoteQueryTasks.instance;
                    ObjectPool.getRunner().execute("getTodoListNote");
                    break;
                default:
                    break;
            }
        } else {
            // Every non-search filter goes through the paged query path.
            this.loadNotesForFilter(filterevent);
        }
    }

    /**
     * Ignored unless refresh is set. For a category filter (type 5) a NoteListTask(this, 0) runs
     * through TaggedHolder.executeOnPrimary; any other filter is reposted through
     * updateFilterState.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ReloadEvent event) {
        if (!event.refresh) return;

        int type = currentFilter.type;
        if (type == 5) {
            NoteListTask task = new NoteListTask(this, 0);
            TaggedHolder.executeOnPrimary(task);
            return;
        }

        this.updateFilterState();
    }

    /**
     * Handles an unpaged result set, such as search results. It cancels the load timeout, hides
     * the progress bar, replaces notes, rebuilds the adapter with one item per note and, for a
     * non-empty result, requests an ad at min(count, 2).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NotesLoadedEvent event) {
        ArrayList resultList = event.notes;
        resultList.size();

        Handler handler = this.handler;
        TimedRunnable timeoutTask = this.loadTimeoutTask;
        handler.removeCallbacks(timeoutTask);

        ContentLoadingProgressBar loadingBar = this.loadingBar;
        loadingBar.hide();

        ArrayList notes = this.notes;
        // notes is cleared and refilled before the empty check, so showEmptyView and
        // ListEmptyEvent see the new result.
        notes.clear();

        ArrayList notes2 = this.notes;
        notes2.addAll(resultList);

        boolean isEmpty = resultList.isEmpty();
        if (isEmpty) {
            showEmptyView();
        } else {
            View emptyView = this.emptyView;
            if (emptyView != null) {
                emptyView.setVisibility(View.GONE);
            }

            ArrayList<NoteItem> noteItems = new ArrayList<>();

            for (Object item : resultList) {
                Note note = (Note) item;
                NoteItem listItem = new NoteItem(note);
                noteItems.add(listItem);
            }

            // A new adapter is made before the items are filled, so layout preferences changed
            // since the last load take effect.
            initAdapter();

            ArrayList adapterItems = this.adapter.items;
            adapterItems.clear();

            AbsNoteListAdapter listAdapter = this.adapter;
            ArrayList allItems = listAdapter.items;
            allItems.addAll(noteItems);

            RecyclerView noteRecycler = this.noteRecycler;
            noteRecycler.setAdapter(listAdapter);

            RecyclerView recycler2 = this.noteRecycler;
            recycler2.setVisibility(View.VISIBLE);

            // Ads from the previous list are released, because their items do not exist in the new
            // adapter.
            ArrayList managedItems = this.adItems;
            for (NoteItem item : (ArrayList<NoteItem>) managedItems) {
                item.release();
            }
            managedItems.clear();

            // Example: three results give position 2, so the ad sits after the second note; one
            // result gives 1.
            int size = resultList.size();
            int adTriggerPosition = Math.min(size, 2);
            this.loadAdIfNeeded(0, adTriggerPosition);

            boolean shouldRefresh = this.needsAdRefresh;
            if (shouldRefresh) {
                this.needsAdRefresh = false;
                Handler handler2 = this.handler;
                NoteListTask refreshTask = new NoteListTask(this, 1);
                handler2.postDelayed(refreshTask, 500L);
            }
        }

        // For the trash filter the result's emptiness is always announced, including when it is
        // empty.
        FilterState filter = currentFilter;
        if (filter != null) {
            int type = filter.type;
            if (type == 3) {
                EmptyStateEvent emptyEvent = new EmptyStateEvent(resultList.isEmpty());
                EventBus.getDefault().post(emptyEvent);
            }
        }

    }

    /**
     * Puts a native ad at the given adapter index. Positions beyond the item count are ignored; a
     * position equal to the count appends. If an ad item already sits there, its ad is replaced in
     * place; otherwise a new ad item is inserted and tracked in adItems.
     */
    public final void attachAd(NativeAd nativeAd, int type, int position) {
        AbsNoteListAdapter adapter = this.adapter;
        if (adapter == null) {
            return;
        }

        ArrayList notesList = adapter.items;
        int size = notesList.size();
        if (position > size) {
            return;
        }

        AnalyticsLogger.logEvent("NoteListAdShowed");
        AnalyticsLogger.logEvent("NoteLoadedValue");

        String eventName = type == 0
                ? "NoteLoadedAdShowed"
                : (type == 2 ? "NoteScrollAdShowed" : "FragmentUpdateAdViewed");
        AnalyticsLogger.logEvent(eventName);

        ArrayList adItems = this.adItems;

        // Each ad item's position is looked up through the adapter, because inserts and removals
        // shift indexes.
        for (Object obj : adItems) {
            NoteItem item = (NoteItem) obj;
            int adPosition = this.adapter.indexOfItem(item);

            if (adPosition == position) {
                NativeAd existingAd = item.ad;
                if (existingAd != null) {
                    // The replaced ad is kept as oldAd, and any ad kept there before it is
                    // destroyed first, so an item holds at most two ads.
                    NativeAd oldAd = item.oldAd;

                    if (oldAd != null) {
                        oldAd.destroy();
                        item.oldAd = null;
                    }
                    NativeAd previousAd = item.ad;
                    item.oldAd = previousAd;

                }


                item.ad = nativeAd;
                this.adapter.removeLoading();
                return;
            }
        }


        // A new ad item is inserted at the position and added to adItems, so it is released when
        // the list is rebuilt or in C.
        NoteItem adItem = new NoteItem(nativeAd);
        NoteListAdapter listAdapter = this.adapter;
        listAdapter.items.add(position, adItem);
        listAdapter.notifyItemRangeInserted(position, 1);

        ArrayList adItems2 = this.adItems;
        adItems2.add(adItem);

    }

    /**
     * Shows one page of notes. newNotes is only the new page; notes must already contain it. On
     * page 0 or with forceRefresh the adapter is rebuilt and an ad requested; otherwise the page
     * is handed to the existing adapter through h. pageInfo must not be null.
     */
    public final void showNotes(ArrayList newNotes, boolean forceRefresh) {
        // The accumulated notes decide emptiness, so an empty later page does not hide notes
        // already shown.
        ArrayList notes = this.notes;
        boolean isEmpty = notes.isEmpty();
        if (isEmpty) {
            showEmptyView();
            return;
        }

        View emptyView = this.emptyView;
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }

        ArrayList<NoteItem> convertedNotes = new ArrayList<>();

        for (Object obj : newNotes) {
            Note note = (Note) obj;
            NoteItem item = new NoteItem(note);
            convertedNotes.add(item);
        }

        PageInfo pageInfo = this.pageInfo;
        int pageNumber = pageInfo.page;
        // forceRefresh lets a layout change rebuild the adapter from all notes even when the
        // current page is past 0.
        if (pageNumber == 0 || forceRefresh) {
            this.initAdapter();


            AbsNoteListAdapter adapterRef = this.adapter;
            adapterRef.h(convertedNotes);

            AbsNoteListAdapter finalAdapter = this.adapter;
            // Only this path sets actionListener on the new adapter.
            Callback itemCallback = new Callback(this, 7);
            finalAdapter.actionListener = itemCallback;

            RecyclerView noteRecycler = this.noteRecycler;
            noteRecycler.setAdapter(finalAdapter);

            RecyclerView recycler = this.noteRecycler;
            recycler.setVisibility(View.VISIBLE);

            boolean shouldRefresh = this.needsAdRefresh;
            if (shouldRefresh) {
                this.needsAdRefresh = false;
                Handler handler = this.handler;
                NoteListTask refreshTask = new NoteListTask(this, 1);
                handler.postDelayed(refreshTask, 500L);
            }

            // Ad items from the old adapter are released before the new ad request.
            ArrayList managedItems = this.adItems;
            for (NoteItem managedItem : (ArrayList<NoteItem>) managedItems) {
                managedItem.release();
            }
            managedItems.clear();

            int size = newNotes.size();
            int adTriggerPosition = Math.min(size, 2);
            this.loadAdIfNeeded(0, adTriggerPosition);

        } else {
            // Later pages go to the existing adapter through h without a rebuild, which keeps the
            // current ad items.
            this.adapter.h(convertedNotes);
        }

        // More pages exist while (page + 1) * pageSize is below total, e.g. page 0 of size 20 with
        // 45 total gives 20 < 45, but page 2 gives 60, which is not.
        PageInfo pageInfo2 = this.pageInfo;
        int currentPage = pageInfo2.page + 1;
        int pageSize = pageInfo2.pageSize;
        int loadedCount = currentPage * pageSize;
        int totalCount = pageInfo2.total;
        boolean hasMore = loadedCount < totalCount;
        NoteListAdapter adapter = this.adapter;
        ArrayList items = adapter.items;

        // type 1 marks the trailing "load more" item
        if (hasMore) {
            boolean isEmpty2 = items.isEmpty();
            boolean lastItemIsNotLoading = true;
            if (!isEmpty2) {
                Object lastItem = items.get(items.size() - 1);
                NoteItem noteItem = (NoteItem) lastItem;
                boolean isLoadingItem = (noteItem.type == 1);
                lastItemIsNotLoading = !isLoadingItem;
            }

            // The footer is added only when the last item is not one already, so repeated pages
            // never stack two.
            if (lastItemIsNotLoading) {
                NoteItem loadingItem = new NoteItem();
                items.add(loadingItem);

                int newIndex = items.size() - 1;
                adapter.notifyItemRangeInserted(newIndex, 1);
            }

        } else {
            // With no more pages, a footer left from an earlier page is removed and announced.
            boolean isEmpty3 = items.isEmpty();
            if (!isEmpty3) {
                Object lastItem2 = items.get(items.size() - 1);
                NoteItem noteItem2 = (NoteItem) lastItem2;
                boolean isLoadingItem = (noteItem2.type == 1);

                if (isLoadingItem) {
                    int lastIndex = items.size() - 1;
                    Object lastItem3 = items.get(lastIndex);
                    items.remove(lastItem3);

                    adapter.notifyItemRemoved(lastIndex);
                }
            }
        }

    }

    /**
     * Inflates the empty stub on first use only, because a ViewStub can be inflated once. With no
     * current filter it stops after inflation and leaves visibilities unchanged; otherwise it
     * picks an image for the filter type, shows the empty view and hides the list.
     */
    public final void showEmptyView() {
        View emptyView = this.emptyView;
        if (emptyView == null) {
            ViewStub stub = this.emptyStub;
            View inflatedView = stub.inflate();
            this.emptyView = inflatedView;

            this.emptyImage = rootView.findViewById(R.id.a98);
        }

        FilterState filter = currentFilter;
        if (filter == null) {
            return;
        }

        int type = filter.type;
        if (type == 1) {
            // An empty "all" list is announced, so home can offer the add-note tip.
            EventBus.getDefault().post(new ListEmptyEvent(this.notes));
        }
        // This default image covers type 1, the category filter 5 and any other type not listed
        // below.
        int drawableRes = R.drawable.qu;


        if (type == 6) {
            drawableRes = R.drawable.qw;
        } else if (type == 4) {
            drawableRes = R.drawable.qv;
        } else if (type == 7) {
            drawableRes = R.drawable.qx;
        } else if (type == 3) {
            drawableRes = R.drawable.qy;
        } else if (type == 2) {
            drawableRes = R.drawable.qs;
        }

        Resources resources = getResources();
        // A null theme makes ResourcesCompat load the drawable without theme attributes.
        Resources.Theme theme = null;

        Drawable drawable = ResourcesCompat.getDrawable(resources, drawableRes, theme);
        this.emptyImage.setImageDrawable(drawable);

        this.emptyView.setVisibility(View.VISIBLE);

        this.noteRecycler.setVisibility(View.GONE);

    }

    /**
     * Handles one page of results. It cancels the load timeout, hides the progress bar, stores the
     * new paging state, appends the page to notes (clearing on page 0) and hands only this page's
     * items to showNotes. A result without pageInfo changes nothing beyond hiding the progress
     * bar.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PageResultEvent event) {
        Handler handler = this.handler;
        TimedRunnable timeoutTask = this.loadTimeoutTask;
        handler.removeCallbacks(timeoutTask);

        ContentLoadingProgressBar loadingBar = this.loadingBar;
        loadingBar.hide();

        PageInfo newPageInfo = event.pageInfo;
        if (newPageInfo == null) {
            return;
        }

        this.pageInfo = newPageInfo;

        // Page 0 starts a new result set, so earlier notes are discarded; later pages accumulate.
        int pageNumber = newPageInfo.page;
        ArrayList notes = this.notes;
        if (pageNumber == 0) {
            notes.clear();
        }

        ArrayList pageNotes = this.pageInfo.items;
        notes.addAll(pageNotes);

        // notes is updated before showNotes because showNotes checks it for emptiness.
        ArrayList pageNotes2 = this.pageInfo.items;
        this.showNotes(pageNotes2, false);

        // The trash filter announces its emptiness on every page, as unpaged results do.
        FilterState filter = currentFilter;
        if (filter != null && filter.type == 3) {
            EventBus.getDefault().post(new EmptyStateEvent(notes.isEmpty()));
        }
    }

    /**
     * A change between grid and list rebuilds the adapter from all loaded notes, but only once a
     * page has arrived, because showNotes needs pageInfo. With the same layout only the spread
     * setting is applied, and in grid mode the loading item is also removed. Either way a pending
     * delayed ad request is cancelled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LayoutChangedEvent layoutChangedEvent) {
        boolean newGrid = layoutChangedEvent.grid;
        boolean oldGrid = layoutChangedEvent.previousGrid;

        if (newGrid != oldGrid) {
            if (this.pageInfo != null) {
                ArrayList notes = this.notes;
                this.showNotes(notes, true);
            }
        } else {
            AbsNoteListAdapter adapterRef = this.adapter;
            if (adapterRef != null) {
                boolean spread = layoutChangedEvent.spread;
                adapterRef.spread = spread;

                adapterRef.removeContentItems();
                if (newGrid) {
                    this.adapter.removeLoading();
                }
            }
        }

        AdInstance delayedAd = this.delayedAdLoader;
        if (delayedAd != null) {
            delayedAd.cancel();
            this.delayedAdLoader = null;
        }
    }

    /**
     * Rereads the title-only preference and rebinds every row with notifyDataSetChanged, since
     * each row's contents may change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TitleModeEvent event) {
        AbsNoteListAdapter adapter = this.adapter;
        if (adapter != null) {
            boolean onlyShowTitle = PrefsHelper.getBoolean("note_settings_preferences", "settings_only_show_title", false);
            adapter.showTitle = onlyShowTitle;

            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Reposts the current filter, which reloads the list through the FilterState handler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ResumeRefreshEvent event) {
        this.updateFilterState();
    }

    /**
     * Restores the filter saved before the search and clears it, then reposts. With nothing saved,
     * the current filter is reposted unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SearchHideEvent event) {
        FilterState pending = this.pendingFilter;
        if (pending != null) {
            currentFilter = pending;

            this.pendingFilter = null;
        }

        this.updateFilterState();
    }

    /**
     * Calls the FilterState handler directly rather than posting, so only this fragment reloads;
     * nothing happens before a filter exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SettingChangedEvent event) {
        FilterState filter = currentFilter;
        if (filter != null) {
            this.onEvent(filter);
        }
    }

    /**
     * Same direct reload as SettingChangedEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NoteRefreshEvent event) {
        FilterState filter = currentFilter;
        if (filter != null) {
            this.onEvent(filter);
        }
    }

    /**
     * Reposts the current filter, building it first if needed, then clears shouldRefresh so the
     * next H skips its delayed ad check.
     */
    @Override
    public final void x() {
        this.Q = true;
        this.updateFilterState();
        this.shouldRefresh = false;
    }

    /**
     * Registers with the EventBus and with the AdSettingsHolder observers; C undoes both, so the
     * two must stay paired.
     */
    @Override
    public final void A(Bundle savedInstanceState) {
        super.A(savedInstanceState);
        EventBus.getDefault().register(this);

        // inlined fragment setup: options menu on, instance retention off
        if (!O) {
            O = true;
            if (isAdded() && !K) {
                E.u.invalidateOptionsMenu();
            }
        }

        M = false;

        FragmentManager fragmentManager = D;
        if (fragmentManager != null) {
            fragmentManager.H.c(this);
        } else {
            N = true;
        }

        AdSettings settings = AdSettingsHolder.settings;
        AdSettingsHolder holder = AdCacheManager.getHolder();

        DialogButtonListener observer = this.notesObserver;
        holder.observers.add(observer);

    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a HomeActivity; any other context fails this cast. homeActivity is used
        // by B, initAdapter and exitSelectMode.
        HomeActivity activity = (HomeActivity) context;
        this.homeActivity = activity;
    }
}

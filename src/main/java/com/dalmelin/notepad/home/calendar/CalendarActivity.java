/*
 * Shows a month calendar and, below it, the notes whose timestamp falls on the selected day, with
 * native ads inserted into that list. onCreate themes the calendar, wires the click and selection
 * listeners and posts a CalendarTask. Once notes has been set, refreshNotes filters the notes by
 * the trash and archive preferences and by day, refills the adapter and requests an ad. Ad rows
 * live both in adapter.items and in adItems, so findAdPosition and showAd can find them by adapter
 * index. adItems and nativeAdLoader are released on each refresh and in onDestroy, and EventBus
 * events either drop the cached notes or suppress the next resume refresh.
 */
package com.dalmelin.notepad.home.calendar;

import android.content.Context;
import app.media.CalendarSelectListener;
import app.media.StreamDecoder;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import theme.ThemeUtils;

import app.init.AppInitializer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.dalmelin.ad.strategy.AdStrategy;
import com.dalmelin.notepad.easy.fast.note.pro.R;
import com.dalmelin.notepad.model.Note;
import com.dalmelin.notepad.views.ThemeImageView;
import com.haibin.calendarview.CalendarView;
import com.haibin.calendarview.MonthViewPager;

import adcache.AdCacheManager;

import provider.AdProvider;

import calendar.AdLoadListener;
import calendar.CalendarCallbacks;
import calendar.CalendarClickListener;
import calendar.CalendarNoteAdapter;
import calendar.CalendarTask;

import prefs.PrefsHelper;

import app.ads.AdUtils;

import analytics.AnalyticsLogger;

import config.ConfigManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;

import app.base.BaseActivity;

import settings.AdSettings;

import org.greenrobot.eventbus.ThreadMode;

import active.service.ActiveServiceManager;

import app.iab.model.AdSettingsHolder;

import recycler.CalendarItemDecoration;

import adrequest.AdInstance;

import listitem.NoteItem;

import ue.CalendarDay;
import ue.CalendarStyle;
import ue.DayView;
import ue.MonthViewGroup;

import nativead.NativeAd;

import app.model.BaseNote;

import events.NoteRefreshEvent;
import events.RefreshEvent;

public class CalendarActivity extends BaseActivity {
   public static final int initialValue;
   /**
    * Ad rows currently shown; each one is also in adapter.items and is released before this list
    * is cleared.
    */
   public final ArrayList adItems = new ArrayList();
   /**
    * Main-thread handler for the delayed refresh; all its pending posts are removed in onDestroy.
    */
   public final Handler handler = new Handler(Looper.getMainLooper());
   public final CalendarTask refreshTask = new CalendarTask(this, 1);
   public CalendarView calendarView;
   /**
    * Stays false until the first onResume, so the first resume schedules no refresh; a
    * RefreshEvent clears it to skip the next one.
    */
   public boolean shouldRefresh = false;
   /**
    * All loaded notes, unfiltered; while null, refreshNotes does nothing.
    */
   public ArrayList notes;
   public CalendarNoteAdapter adapter;
   public RecyclerView recyclerView;
   public View emptyView;
   /**
    * Pending fallback NoteListAd request; loadAd, refreshNotes and onDestroy destroy it before it
    * is replaced or dropped, so at most one exists.
    */
   public AdInstance nativeAdLoader;
   public long lastShownTime;
   public TextView dateText;

   static {
      initialValue = 0;
   }

   /**
    * The dateKey joins year, month and day with hyphens and no zero padding; refreshNotes passes
    * the month one-based.
    */
   public static CalendarDay newCalendarDay(int year, int month, int day) {
      CalendarDay calendarDay = new CalendarDay();
      calendarDay.year = year;
      calendarDay.month = month;
      calendarDay.day = day;
      calendarDay.dateKey = year + "-" + month + "-" + day;
      return calendarDay;
   }

   @Override
   public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      // Registered before the views exist, so events can arrive during setup; onDestroy holds the
      // matching unregister.
      EventBus.getDefault().register(this);
      this.setContentView(R.layout.gb);
      // Night mode keeps the plain translucent bar, while day mode uses the light variant so
      // status icons stay readable on a light background.
      if (ThemeUtils.isNightMode(this)) {
         this.setTranslucentStatusBar(this.findViewById(R.id.aoe));
      } else {
         this.setTranslucentLightStatusBar(this.findViewById(R.id.aoe));
      }

      Toolbar toolbar = (Toolbar)this.findViewById(R.id.aod);
      toolbar.setTitle("");
      this.setSupportActionBar(toolbar);
      if (this.getSupportActionBar() != null) {
         this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
         this.getSupportActionBar().setHomeButtonEnabled(true);
      }

      toolbar.setNavigationOnClickListener(new CalendarClickListener(this, 0));
      this.findViewById(R.id.ae4).setOnClickListener(new CalendarClickListener(this, 1));
      this.dateText = (TextView)this.findViewById(R.id.ajv);
      this.calendarView = (CalendarView)this.findViewById(R.id.a3u);
      this.recyclerView = (RecyclerView)this.findViewById(R.id.ahy);
      this.recyclerView.addOnScrollListener(new CalendarItemDecoration(this, 1));
      this.emptyView = this.findViewById(R.id.ag6);
      CalendarDay selected = this.calendarView.getSelectedCalendar();
      this.dateText.setText(this.formatDate(selected));
      this.calendarView.setOnCalendarSelectListener(new CalendarSelectListener(this, 6));
      this.calendarView.setOnViewChangeListener(new CalendarCallbacks(this));
      ThemeImageView todayButton = (ThemeImageView)this.findViewById(R.id.ao_);
      ((TextView)this.findViewById(R.id.a3t)).setText(String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH)));
      todayButton.setOnClickListener(new CalendarClickListener(this, 2));
      this.dateText.setOnClickListener(new CalendarClickListener(this, 3));
      this.calendarView.setOnYearChangeListener(new CalendarCallbacks(this));
      this.findViewById(R.id.afd).setOnClickListener(new CalendarClickListener(this, 4));
      this.findViewById(R.id.abk).setOnClickListener(new CalendarClickListener(this, 5));
      int themeColor = ThemeUtils.getThemeColor(this);
      int selectedTextColor = this.getColor(R.color.a9y);

      // Week bar colors
      int weekBarColor = this.getColor(R.color.rw);
      if (this.calendarView.r != null) {
         this.calendarView.r.setBackgroundColor(weekBarColor);
         this.calendarView.r.setTextColor(themeColor);
      }

      // The night color replaces the theme color before the day, selected and scheme blocks, so
      // all three share it.
      if (ThemeUtils.isNightMode(this)) {
         themeColor = this.getColor(R.color.a9q);
      }

      // Day text colors
      int otherMonthTextColor = this.getColor(R.color.sg);
      int currentMonthTextColor = this.getColor(R.color.sh);
      // Each of the three blocks below applies its colors only when calendarView.m, n and o are
      // all non-null; otherwise those colors are skipped.
      CalendarStyle style = this.calendarView.m;
      if (style != null) {
         MonthViewPager monthPager = this.calendarView.n;
         if (monthPager != null && this.calendarView.o != null) {
            style.currentDayTextColor = themeColor;
            style.currentMonthTextColor = currentMonthTextColor;
            style.otherMonthTextColor = otherMonthTextColor;
            // A color value of 0 is fully transparent, so lunar text is drawn invisible.
            style.currentMonthLunarTextColor = 0;
            style.otherMonthLunarTextColor = 0;
            monthPager.A();
            this.calendarView.o.z();
         }
      }

      // Selected day colors
      style = this.calendarView.m;
      if (style != null) {
         MonthViewPager monthPager = this.calendarView.n;
         if (monthPager != null && this.calendarView.o != null) {
            style.selectedThemeColor = themeColor;
            style.selectedTextColor = selectedTextColor;
            style.selectedLunarTextColor = 0;
            monthPager.A();
            this.calendarView.o.z();
         }
      }

      // Scheme (marked day) colors
      int schemeTextColor = this.getColor(R.color.s4);
      style = this.calendarView.m;
      if (style != null) {
         MonthViewPager monthPager = this.calendarView.n;
         if (monthPager != null && this.calendarView.o != null) {
            style.schemeThemeColor = themeColor;
            style.schemeTextColor = schemeTextColor;
            style.schemeLunarTextColor = 0;
            monthPager.A();
            this.calendarView.o.z();
         }
      }

      // In night mode the year view's week text gets a fixed color instead of the theme color.
      if (ThemeUtils.isNightMode(this)) {
         themeColor = -65536;
      }

      // Year view colors
      int yearMonthTextColor = this.getColor(R.color.s4);
      int yearDayTextColor = this.getColor(R.color.s4);
      style = this.calendarView.m;
      if (style != null) {
         ViewGroup yearPager = this.calendarView.q;
         if (yearPager != null) {
            style.yearMonthTextColor = yearMonthTextColor;
            style.yearDayTextColor = yearDayTextColor;
            style.yearWeekTextColor = themeColor;
            // Every child already created under calendarView.q is restyled and invalidated so the
            // new colors show; each child must be a MonthViewGroup holding DayView children, or
            // the casts throw.
            for (int i = 0; i < yearPager.getChildCount(); i++) {
               MonthViewGroup page = (MonthViewGroup)yearPager.getChildAt(i);
               for (int j = 0; j < page.getChildCount(); j++) {
                  DayView dayView = (DayView)page.getChildAt(j);
                  dayView.updateStyle();
                  dayView.invalidate();
               }
            }
         }
      }

      this.findViewById(R.id.a10).setOnClickListener(new CalendarClickListener(this, 6));
      // Posts CalendarTask variant 0, the same task a NoteRefreshEvent posts again.
      ActiveServiceManager.postToHandler(new CalendarTask(this, 0));
      AnalyticsLogger.log("CalendarViewed");
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      // Ad rows are released and the loader destroyed, then pending handler posts are removed so
      // no delayed refresh runs after destroy.
      Iterator iterator = this.adItems.iterator();

      while(iterator.hasNext()) {
         NoteItem item = (NoteItem)iterator.next();
         item.release();
      }

      this.adItems.clear();
      if (this.nativeAdLoader != null) {
         this.nativeAdLoader.destroy();
         this.nativeAdLoader = null;
      }

      this.handler.removeCallbacksAndMessages(null);
      EventBus.getDefault().unregister(this);
   }

   @Subscribe(
      threadMode = ThreadMode.MAIN
   )
   public void onEvent(RefreshEvent event) {
      // Only the next onResume is affected, since onResume sets the flag back to true.
      this.shouldRefresh = false;
   }

   @Subscribe(
      threadMode = ThreadMode.MAIN
   )
   public void onEvent(NoteRefreshEvent event) {
      // Dropping the list makes refreshNotes return early until notes is set again.
      this.notes = null;
      ActiveServiceManager.postToHandler(new CalendarTask(this, 0));
   }

   @Override
   public final void onResume() {
      super.onResume();
      // The 375 ms delayed refresh runs only when this is not the first resume and rows are
      // already shown; onPause removes it if it has not run yet.
      if (this.shouldRefresh && this.adapter != null && this.adapter.items.size() > 0) {
         this.handler.postDelayed(this.refreshTask, 375L);
      }

      this.shouldRefresh = true;
   }

   public final void refreshNotes() {
      if (this.notes == null) {
         return;
      }

      // The list is rebuilt from notes without ad rows, so the old ads are released and the loader
      // destroyed first.
      Iterator adIterator = this.adItems.iterator();

      while(adIterator.hasNext()) {
         NoteItem item = (NoteItem)adIterator.next();
         item.release();
      }

      this.adItems.clear();
      if (this.nativeAdLoader != null) {
         this.nativeAdLoader.destroy();
         this.nativeAdLoader = null;
      }

      // Filtering works on a copy, so notes keeps every note for later refreshes with another day
      // or other settings.
      ArrayList allNotes = new ArrayList(this.notes);
      ArrayList dayItems = new ArrayList();
      Iterator noteIterator = allNotes.iterator();

      // Hide trashed and archived notes unless the user enabled them
      while(noteIterator.hasNext()) {
         BaseNote note = (Note)noteIterator.next();
         // Trashed notes need show_trash, and archived notes not in trash need show_archive. Both
         // default to false. A note that is both trashed and archived follows show_trash only.
         // (synced holds the trashed flag and trashed the archived flag, see NoteDatabase.)
         if (note.synced && !this.getSharedPreferences("file_calendar", Context.MODE_PRIVATE).getBoolean("show_trash", false)
               || note.trashed && !note.synced && !this.getSharedPreferences("file_calendar", Context.MODE_PRIVATE).getBoolean("show_archive", false)) {
            noteIterator.remove();
         }
      }

      noteIterator = allNotes.iterator();

      while(noteIterator.hasNext()) {
         Note note = (Note)noteIterator.next();
         Calendar calendar = Calendar.getInstance();
         // The day comes from localId read as epoch milliseconds in the default time zone;
         // Calendar months are zero-based, so the third month gives 2 + 1 = 3.
         calendar.setTimeInMillis(note.localId);
         CalendarDay day = newCalendarDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
         // Only notes on the currently selected calendar day are kept.
         if (day.equals(this.calendarView.getSelectedCalendar())) {
            dayItems.add(new NoteItem(note));
         }
      }

      // The adapter and layout manager are created on the first refresh only; later refreshes
      // reuse them and replace just the items.
      if (this.adapter == null) {
         this.adapter = new CalendarNoteAdapter(this, 1);
         // The spread flag is true when the preference has never been stored.
         this.adapter.spread = PrefsHelper.getBoolean("Content_Utils", "KEY_IS_SPREAD", true);
         this.recyclerView.setAdapter(this.adapter);
         this.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
         this.adapter.holderFactory = new StreamDecoder(this, 6);
      }

      ArrayList items = this.adapter.items;
      items.clear();
      items.addAll(dayItems);
      this.adapter.notifyDataSetChanged();
      // An ad is requested at position 1 only when the day has notes.
      if (!dayItems.isEmpty()) {
         // Source 0 skips the NoteListAd and ListScroll lookups that loadAd makes only for source
         // 2.
         this.loadAd(0, 1);
         this.emptyView.setVisibility(View.GONE);
      } else {
         this.emptyView.setVisibility(View.VISIBLE);
      }

   }

   @Override
   public final void onBackPressed() {
      if (this.calendarView.d()) {
         this.calendarView.b();
      } else {
         super.onBackPressed();
      }
   }

   @Override
   public final void onPause() {
      super.onPause();
      // Cancels a pending delayed refresh so it cannot run while the activity is paused.
      this.handler.removeCallbacks(this.refreshTask);
   }

   /**
    * Returns an adapter index for an ad, or -1 for none. With MultipleAd off, existingOnly gives
    * the first ad's index, or without ads min(size, 1), which is 1 and 0 only for an empty list;
    * without existingOnly it always returns -1. With MultipleAd on, the answer depends on the
    * visible range and the 12-row spacing between ads.
    */
   public final int findAdPosition(boolean existingOnly) {
      if (this.adapter == null) {
         return -1;
      } else if (!ConfigManager.getInstance().getBoolean("MultipleAd")) {
         return existingOnly ? (this.adItems.isEmpty() ? Math.min(this.adapter.items.size(), 1) : this.adapter.indexOfItem((NoteItem)this.adItems.get(0))) : -1;
      } else {
         int first = -1;
         int last = -1;
         RecyclerView.LayoutManager layoutManager = this.recyclerView.getLayoutManager();
         if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager)layoutManager;
            first = linearLayoutManager.findFirstVisibleItemPosition();
            last = linearLayoutManager.findLastVisibleItemPosition();
         }

         // Without a LinearLayoutManager or a visible row, the positions stay -1 and no index is
         // offered.
         if (first >= 0 && last >= 0) {
            if (this.adItems.isEmpty()) {
               // With no ads yet, the slot is two rows below the first visible one, capped at the
               // last: visible 4 to 9 gives 6, visible 4 to 5 gives 5.
               return Math.min(first + 2, last);
            } else {
               Iterator iterator = this.adItems.iterator();

               while(iterator.hasNext()) {
                  NoteItem item = (NoteItem)iterator.next();
                  int position = this.adapter.indexOfItem(item);
                  if (position >= first && position <= last) {
                     // An ad on screen is returned for existingOnly; otherwise its presence blocks
                     // a new ad.
                     return existingOnly ? position : -1;
                  }
               }

               // Every ad is off-screen from here on; minPosition and maxPosition span their
               // indexes.
               int minPosition = Integer.MAX_VALUE;
               int maxPosition = -1;
               iterator = this.adItems.iterator();

               while(iterator.hasNext()) {
                  NoteItem item = (NoteItem)iterator.next();
                  int position = this.adapter.indexOfItem(item);
                  if (position > maxPosition) {
                     maxPosition = position;
                  }

                  if (position < minPosition) {
                     minPosition = position;
                  }
               }

               int result;
               if (existingOnly) {
                  // existingOnly returns the topmost ad's index even though it is off-screen.
                  result = minPosition;
               } else {
                  // Keep at least 12 items between ads
                  if (maxPosition < first) {
                     result = last - 1;
                     if (result - maxPosition > 12) {
                        return result;
                     }
                  }

                  result = -1;
                  // With all ads below the screen, the row after the first visible one is offered
                  // only if the nearest ad is more than 12 beyond it: first 0, last 5 and
                  // minPosition 20 give 19 > 12, so 1. If ads lie on both sides, or if the gap is
                  // too small, the result is -1.
                  if (minPosition > last && minPosition - (first + 1) > 12) {
                     result = Math.min(first + 1, last);
                  }
               }

               return result;
            }
         } else {
            return -1;
         }
      }
   }

   public final String formatDate(CalendarDay day) {
      // When calendarView.d() is true only the year is shown; otherwise the month is zero-padded,
      // so month 3 gives the year followed by "-03" and month 11 gives "-11".
      if (this.calendarView.d()) {
         return String.valueOf(day.year);
      } else {
         int month = day.month;
         return month < 10 ? day.year + "-0" + month : day.year + "-" + month;
      }
   }

   /**
    * Reuses ready ads before requesting new ones. Nothing happens while the ad cache has pending
    * entries or AdStrategy refuses. A ready SplashNative ad comes first; source 2 then tries
    * NoteListAd, then ListScrollHigh or ListScrollMiddle. Otherwise a new NoteListAd request is
    * started, and its listener receives the position and source.
    */
   public final void loadAd(int source, int position) {
      AdSettings settings = AdSettingsHolder.settings;
      if (!AdCacheManager.getInstance().getPending().isEmpty()) {
         return;
      }

      if (!AdStrategy.canShowAppOpen(this)) {
         return;
      }

      // Any earlier request is destroyed first, so at most one loader is alive.
      if (this.nativeAdLoader != null) {
         this.nativeAdLoader.destroy();
         this.nativeAdLoader = null;
      }

      AnalyticsLogger.log("CalendarShouldShowAd");
      NativeAd ad = AppInitializer.loadAdapter(this, "SplashNative", true);
      if (ad != null) {
         AnalyticsLogger.log("CalendarAdShowSplash");
         this.showAd(ad, position);
         return;
      }

      if (source == 2) {
         ad = AppInitializer.loadAdapter(this, "NoteListAd", true);
         if (ad != null) {
            this.showAd(ad, position);
            AnalyticsLogger.log("CalendarAdShowLittlePlace");
            return;
         }

         ad = AppInitializer.loadAdapter(this, "ListScrollHigh", true);
         if (ad == null) {
            ad = AppInitializer.loadAdapter(this, "ListScrollMiddle", true);
         }

         if (ad != null) {
            this.showAd(ad, position);
            AnalyticsLogger.log("CalendarAdShowListScroll");
            return;
         }
      }

      AdProvider provider = AdUtils.defaultLogger;
      this.nativeAdLoader = new AdInstance(provider, "NoteListAd", 18);
      this.nativeAdLoader.load(this, new AdLoadListener(this, position, source));
   }

   /**
    * Puts the ad at the given adapter index. If an ad row already sits there, its ad is swapped in
    * place; otherwise a new row is inserted. Positions above the item count are ignored, and a
    * position equal to the count appends.
    */
   public final void showAd(NativeAd ad, int position) {
      if (this.adapter != null) {
         if (position <= this.adapter.items.size()) {
            AnalyticsLogger.log("CalendarAdShowed");
            AnalyticsLogger.log("NoteLoadedValue");
            Iterator iterator = this.adItems.iterator();

            NoteItem item;
            // Searches adItems for a row at this index; if the search runs out, a new ad row is
            // inserted and tracked so later lookups find it.
            do {
               if (!iterator.hasNext()) {
                  item = new NoteItem(ad);
                  this.adapter.items.add(position, item);
                  this.adapter.notifyItemRangeInserted(position, 1);
                  this.adItems.add(item);
                  return;
               }

               item = (NoteItem)iterator.next();
            } while(this.adapter.indexOfItem(item) != position);

            // Replace the ad at this position, keeping the current one as the previous ad
            if (item.ad != null) {
               NativeAd previous = item.oldAd;
               if (previous != null) {
                  previous.destroy();
                  item.oldAd = null;
               }

               item.oldAd = item.ad;
            }

            item.ad = ad;
            this.adapter.removeLoading();
         }
      }
   }
}

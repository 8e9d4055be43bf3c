/*
 * A single Runnable type that carries a target and a payload; run switches on kind and casts both
 * to whatever that case expects. Kinds 0 and 3 drive SerialExecutor's chain by running a task and
 * then scheduling the next in a finally block. Other kinds complete work futures, notify state
 * listeners, post a backup-failure notification, rebuild calendar marks, save a drawing, build a
 * category bottom sheet and feed lazy providers. Because the casts depend on kind, a wrapper built
 * with the wrong target or payload type fails with ClassCastException only when it runs. Kind 12
 * has no case and falls to default.
 */
package app.dispatch;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import app.ads.AdLoader;
import app.batch.BatchConfig;
import app.colorpicker.ColorAdapter;
import app.colorpicker.ColorViewHolder;
import app.consent.ConsentManager;
import app.consent.PublisherConsent;
import app.init.AppInitializer;
import app.listener.ItemLongClickListener;
import app.model.BaseNote;
import app.notedetail.listeners.MenuClickListener;
import app.notelist.fragment.NoteListFragment;
import app.ui.click.ActionClickListener;

import appopen.AppOpenAd;
import z4.AppOpenLoadCallback;

import ue.CalendarDay;
import ue.CalendarStyle;

import app.category.Category;

import channels.ChannelOptions;

import checks.Checks;

import com.dalmelin.notepad.NotepadApplication;
import com.dalmelin.notepad.backup.BackupReceiver;
import com.dalmelin.notepad.easy.fast.note.pro.R;
import com.dalmelin.notepad.home.HomeActivity;
import com.dalmelin.notepad.home.calendar.CalendarActivity;
import com.dalmelin.notepad.home.draw.DrawActivity;
import com.dalmelin.notepad.home.notedetail.NoteDetailActivity;
import com.dalmelin.notepad.iab.SubscriptionActivity;
import com.dalmelin.notepad.model.Note;
import com.dalmelin.notepad.setting.SettingActivity;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.haibin.calendarview.CalendarView;

import components.DeferredProvider;
import components.LazyProviderSet;

import concurrent.ObservableFuture;

import constraints.StateListener;

import db.AppDefaults;
import db.NoteDatabase;

import events.FilterState;

import foreground.ForegroundTask;

import futures.CancelledMarker;
import futures.PendingFuture;

import inject.ProviderHandler;
import inject.ValueProvider;

import iteration.SafeMapIterator;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Future;

import mediation.MediationStarter;

import notifications.ChannelFactory;
import androidx.core.app.NotificationCompat;

import promote.AdInstance;

import prefs.PrefsHelper;

import androidx.recyclerview.widget.RecyclerView;

import results.RetryResult;

import roomsync.InvalidationClient;
import roomsync.InvalidationService;
import roomsync.ObserverEntry;
import roomsync.TableObserver;
import roomsync.TableTracker;

import scheduling.WorkStopper;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import trackers.StateTracker;

import utils.UriUtils;

import workers.WorkerLogging;

import workimpl.UiTask;
import workimpl.WorkLauncher;
import workimpl.WorkToken;
import workimpl.WorkerRunner;

// Runs one of several small deferred tasks, selected by kind.
public final class TaskRunnable implements Runnable {
   public final Object target;
   /**
    * Selects the branch in run; the three-argument constructor takes it as given, while the
    * two-argument constructor always sets 3.
    */
   public final int kind;
   public final Object payload;

   public TaskRunnable(int kind, Object target, Object payload) {
      this.kind = kind;
      this.target = target;
      this.payload = payload;
   }

   /**
    * Copies the table names, then walks the tracker's observer map entry by entry, null-checking
    * each entry, and returns once the iterator is exhausted.
    */
   private void notifyObservers() {
      InvalidationClient client = (InvalidationClient) this.target;
      String[] tables = (String[]) this.payload;
      int instanceCount = InvalidationService.instanceCount;
      Checks.notNullParameter(client, "this$0");
      Checks.notNullParameter(tables, "$tables");
      TableTracker tracker = client.tracker;
      String[] tablesCopy = Arrays.copyOf(tables, tables.length);
      // getClass is used as a null check here and in later cases: calling it on null throws
      // NullPointerException before any work is done.
      tracker.getClass();
      Checks.notNullParameter(tablesCopy, "tables");
      // Iteration holds the observerMap monitor, so code that synchronizes on the same map cannot
      // change it during the walk.
      synchronized (tracker.observerMap) {
         Iterator iterator = tracker.observerMap.iterator();

         while (true) {
            SafeMapIterator entries = (SafeMapIterator) iterator;
            if (!entries.hasNext()) {
               return;
            }

            Map.Entry entry = (Map.Entry) entries.next();
            Checks.notNullValue(entry, "(observer, wrapper)");
            TableObserver observer = (TableObserver) entry.getKey();
            ObserverEntry wrapper = (ObserverEntry) entry.getValue();
            observer.getClass();
         }
      }
   }

   /**
    * Under the monitor of worker.r: if worker.s is true, worker.t is completed with a new
    * RetryResult; otherwise worker.t takes its outcome from innerFuture through setFrom.
    */
   private void propagateFuture() {
      ConstraintTrackingWorker worker = (ConstraintTrackingWorker) this.target;
      ObservableFuture innerFuture = (ObservableFuture) this.payload;
      Checks.notNullParameter(worker, "this$0");
      Checks.notNullParameter(innerFuture, "$innerFuture");
      synchronized (worker.r) {
         if (worker.s) {
            PendingFuture future = worker.t;
            Checks.notNullValue(future, "future");
            int logLevel = WorkerLogging.level;
            future.set(new RetryResult());
         } else {
            worker.t.setFrom(innerFuture);
         }
      }
   }

   /**
    * Accepts a value only while provider.delegate is still the EMPTY sentinel; a second call
    * throws IllegalStateException.
    */
   private void provideValue() {
      DeferredProvider provider = (DeferredProvider) this.target;
      ValueProvider value = (ValueProvider) this.payload;
      if (provider.delegate != DeferredProvider.EMPTY) {
         throw new IllegalStateException("provide() can be called only once.");
      }

      ProviderHandler handler;
      // The handler is read and cleared, and the delegate is replaced, in one synchronized step,
      // so the captured handler is taken out of the provider exactly once.
      synchronized (provider) {
         handler = provider.handler;
         provider.handler = null;
         provider.delegate = value;
      }

      // The handler is called outside the lock.
      handler.handle(value);
   }

   @Override
   public final void run() {
      int kind = this.kind;
      switch (kind) {
      // SerialExecutor's own wrapper. The finally block makes scheduleNext run even if the task
      // throws; without it activeRunnable would stay set and no later task would ever be started.
      case 0:
         {
            SerialExecutor executor = (SerialExecutor) this.target;
            Runnable task = (Runnable) this.payload;
            executor.getClass();

            try {
               task.run();
            } finally {
               executor.scheduleNext();
            }

            return;
         }
      case 1:
         ((UriUtils) this.target).applyTypeface((Typeface) this.payload);
         return;
      case 2:
         this.notifyObservers();
         return;
      // Same chaining as kind 0, built by the two-argument constructor; both references are
      // null-checked before the command runs.
      case 3:
         {
            Runnable command = (Runnable) this.payload;
            SerialExecutor executor = (SerialExecutor) this.target;
            Checks.notNullParameter(command, "$command");
            Checks.notNullParameter(executor, "this$0");

            try {
               command.run();
            } finally {
               executor.scheduleNext();
            }

            return;
         }
      // If the runner's result future already holds a CancelledMarker, the payload future is
      // cancelled with interruption allowed; otherwise nothing happens.
      case 4:
         {
            WorkerRunner runner = (WorkerRunner) this.target;
            Future future = (ObservableFuture) this.payload;
            if (runner.resultFuture.value instanceof CancelledMarker) {
               future.cancel(true);
            }

            return;
         }
      // Asks the stopper's launcher, cast to WorkLauncher, to stop the token's work with 3 as the
      // second argument; the cast fails if the launcher is of another type.
      case 5:
         {
            WorkStopper stopper = (WorkStopper) this.target;
            WorkToken token = (WorkToken) this.payload;
            Checks.notNullParameter(stopper, "this$0");
            Checks.notNullParameter(token, "$token");
            ((WorkLauncher) stopper.launcher).stopWork(token, 3);
            return;
         }
      // Here the target is the listener list and the payload is the tracker. Every listener
      // receives the tracker's current state, in list order.
      case 6:
         {
            List listeners = (List) this.target;
            StateTracker tracker = (StateTracker) this.payload;
            Checks.notNullParameter(listeners, "$listenersList");
            Checks.notNullParameter(tracker, "this$0");

            for (StateListener listener : (List<StateListener>) listeners) {
               listener.onStateChanged(tracker.currentState);
            }

            return;
         }
      // Unless task.future was already cancelled, result mirrors the worker's foreground-info
      // future; on cancellation result is cancelled too, so it does not stay pending.
      case 7:
         {
            ForegroundTask task = (ForegroundTask) this.target;
            PendingFuture result = (PendingFuture) this.payload;
            if (!(task.future.value instanceof CancelledMarker)) {
               result.setFrom(task.worker.getForegroundInfoAsync());
            } else {
               result.cancel(true);
            }

            return;
         }
      case 8:
         this.propagateFuture();
         return;
      // Cases 9, 10, 11, 13 and 24 are single forwarding calls that pass the payload to a method
      // on, or a field of, the target.
      case 9:
         ((AppOpenLoadCallback) this.target).onLoaded((AppOpenAd) this.payload);
         return;
      case 10:
         AppInitializer.initialize((Application) this.target, (BatchConfig) this.payload);
         return;
      case 11:
         ((MediationStarter) this.target).start((Context) this.payload);
         return;
      case 13:
         ((AdLoader) this.target).startLoading((Context) this.payload);
         return;
      // The payload is an action string. Only the two backup-exception actions set a persisted
      // flag and pick a message; any other action leaves the message empty but still goes through
      // the time check and can post a notification with empty text.
      case 14:
         {
            BackupReceiver receiver = (BackupReceiver) this.target;
            String action = (String) this.payload;
            int none = BackupReceiver.NONE;
            receiver.getClass();
            action.getClass();
            String message;
            if (!action.equals("smart.note.auto.backup.auth.exception")) {
               if (!action.equals("smart.note.auto.backup.storage.exception")) {
                  message = "";
               } else {
                  PrefsHelper.putBoolean("backup_helper", "auto_backup_storage_exception", true);
                  message = NotepadApplication.instance.getString(R.string.or);
               }
            } else {
               PrefsHelper.putBoolean("backup_helper", "auto_backup_auth_exception", true);
               message = NotepadApplication.instance.getString(R.string.oq);
            }

            // At most one exception notification every 30 minutes.
            if (System.currentTimeMillis() - PrefsHelper.getLong(0L, "backup_helper", "exception_show_notification_time")
                    >= 1800000L) {
               // The stored time defaults to 0, so the first event ever passes the check: the
               // difference is the whole current epoch time in milliseconds, far above 1800000.
               NotificationManager manager = (NotificationManager) NotepadApplication.instance.getSystemService("notification");
               if (manager != null) {
                  int sdk = Build.VERSION.SDK_INT;
                  Intent intent = new Intent(NotepadApplication.instance, HomeActivity.class);
                  // NEW_TASK is required to start an activity from the application context;
                  // SINGLE_TOP with CLEAR_TOP reuses an existing HomeActivity at the top of the
                  // stack instead of stacking a new one.
                  intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                  intent.putExtra("extra_auto_backup_exception_notification", true);
                  // FLAG_UPDATE_CURRENT puts the new extras into an existing pending intent with
                  // the same request code, and FLAG_IMMUTABLE stops the sender from filling in the
                  // intent.
                  PendingIntent contentIntent = PendingIntent.getActivity(NotepadApplication.instance, 123456, intent,
                          PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                  NotificationCompat.Builder builder;
                  // From API 26 a notification must name a channel, so the channel is configured
                  // and registered before the builder is tied to its id; older versions build
                  // without one.
                  if (sdk >= Build.VERSION_CODES.O) {
                     NotificationChannel channel = ChannelFactory.createChannel();
                     ChannelOptions.enableLights(channel);
                     ChannelOptions.enableVibration(channel);
                     ChannelFactory.setSound(channel, RingtoneManager.getDefaultUri(2));
                     manager.createNotificationChannel(channel);
                     builder = new NotificationCompat.Builder(NotepadApplication.instance, channel.getId());
                  } else {
                     builder = new NotificationCompat.Builder(NotepadApplication.instance, null);
                  }

                  builder.contentTitle = NotificationCompat.Builder.clip(NotepadApplication.instance.getResources().getString(R.string.oi));
                  builder.setStyle(new NotificationCompat.BigTextStyle());
                  builder.contentText = NotificationCompat.Builder.clip(message);
                  builder.setFlag(Notification.FLAG_AUTO_CANCEL, true);
                  builder.setDefaults(Notification.DEFAULT_SOUND);
                  long[] vibration = {0L};
                  Notification notification = builder.notification;
                  notification.vibrate = vibration;
                  notification.icon = R.mipmap.icon_water_mark_bound;
                  builder.priority = Notification.PRIORITY_DEFAULT;
                  builder.contentIntent = contentIntent;
                  // Reusing id 123456 replaces any earlier exception notification instead of
                  // adding a second one.
                  manager.notify(123456, builder.build());
                  // The timestamp is stored only after a notification is posted, so when the
                  // notification service is missing, the next event is checked against the older
                  // time.
                  PrefsHelper.putLong(System.currentTimeMillis(), "backup_helper", "exception_show_notification_time");
               }
            }

            return;
         }
      // Appends the loaded notes to the activity's list, creating the list on first use, then
      // gathers one CalendarDay per distinct date, keyed by day.toString(), so several notes on
      // the same day produce a single mark.
      case 15:
         {
            CalendarActivity activity = (CalendarActivity) this.target;
            List loaded = (List) this.payload;
            if (activity.notes == null) {
               activity.notes = new ArrayList<>();
            }

            activity.notes.addAll(loaded);
            HashMap days = new HashMap<>();
            activity.notes.size();
            Iterator iterator = activity.notes.iterator();

            while (iterator.hasNext()) {
               BaseNote note = (Note) iterator.next();
               Calendar calendar = Calendar.getInstance();
               calendar.setTimeInMillis(note.localId);
               // Calendar.MONTH is zero-based, so a timestamp in January gives 0 and is stored as
               // month 1.
               CalendarDay day = CalendarActivity.newCalendarDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
               days.put(day.toString(), day);
               // A note can mark two dates: one from localId read as milliseconds, and a second
               // from getServerId when that is non-null.
               if (note.getServerId() != null) {
                  Calendar serverCalendar = Calendar.getInstance();
                  serverCalendar.setTimeInMillis(note.getServerId());
                  CalendarDay serverDay = CalendarActivity.newCalendarDay(serverCalendar.get(Calendar.YEAR), serverCalendar.get(Calendar.MONTH) + 1, serverCalendar.get(Calendar.DAY_OF_MONTH));
                  days.put(serverDay.toString(), serverDay);
               }
            }

            days.size();
            CalendarView calendarView = activity.calendarView;
            CalendarStyle style = calendarView.m;
            // Existing marks are cleared first, so dates that no longer have notes lose their mark
            // even when days ends up empty.
            style.schemeDates = null;
            CalendarDay selectedDay = style.s0;
            selectedDay.scheme = "";
            selectedDay.schemeColor = 0;
            selectedDay.schemes = null;
            calendarView.q.x();
            calendarView.n.y();
            calendarView.o.x();
            CalendarView refreshedView = activity.calendarView;
            CalendarStyle refreshedStyle = refreshedView.m;
            // With no collected days this block is skipped and the calendar stays cleared;
            // otherwise each key is replaced in schemeDates and the view is redrawn.
            if (refreshedStyle != null && days.size() != 0) {
               if (refreshedStyle.schemeDates == null) {
                  refreshedStyle.schemeDates = new HashMap<>();
               }

               if (days.size() != 0) {
                  if (refreshedStyle.schemeDates == null) {
                     refreshedStyle.schemeDates = new HashMap<>();
                  }

                  for (String key : (Set<String>) days.keySet()) {
                     refreshedStyle.schemeDates.remove(key);
                     CalendarDay day = (CalendarDay) days.get(key);
                     if (day == null) {
                        continue;
                     }

                     refreshedStyle.schemeDates.put(key, day);
                  }
               }

               refreshedStyle.refresh();
               refreshedView.q.x();
               refreshedView.n.y();
               refreshedView.o.x();
            }

            // Runs whether or not any marks were applied.
            activity.refreshNotes();
            return;
         }
      case 16:
         {
            // Writes the bitmap as PNG to savedUri and closes the stream in finally. PNG is
            // lossless, so the quality of 100 is ignored. saved stays false when the uri is null
            // or an IOException occurs.
            DrawActivity activity = (DrawActivity) this.target;
            Bitmap bitmap = (Bitmap) this.payload;
            Uri uri = activity.savedUri;
            OutputStream stream = null;
            boolean saved = false;
            if (uri != null) {
               try {
                  stream = activity.getContentResolver().openOutputStream(uri);
                  saved = bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                  stream.flush();
               } catch (IOException e) {
                  e.printStackTrace();
               } finally {
                  if (stream != null) {
                     try {
                        stream.close();
                     } catch (IOException e) {
                        e.printStackTrace();
                     }
                  }
               }
            }

            // The outcome always goes back to the UI thread, so the activity is told about both
            // success and failure.
            activity.runOnUiThread(new UiTask(2, activity, bitmap, saved));
            return;
         }
      case 17:
         {
            // The sheet is built only while the activity is neither finishing nor destroyed, so a
            // dialog is never attached to a window that is going away.
            NoteDetailActivity activity = (NoteDetailActivity) this.target;
            ArrayList categories = (ArrayList) this.payload;
            Intent lastIntent = NoteDetailActivity.lastIntent;
            if (!activity.isFinishing() && !activity.isDestroyed()) {
               BottomSheetDialog dialog = new BottomSheetDialog(activity);
               View sheetView = activity.getLayoutInflater().inflate(R.layout.i0, null);
               ViewGroup container = (ViewGroup) sheetView.findViewById(R.id.a45);
               TextView emptyView = (TextView) sheetView.findViewById(R.id.afg);
               // An empty list shows only the empty-state text; otherwise one row is inflated into
               // the container for each category.
               if (categories.isEmpty()) {
                  container.setVisibility(View.GONE);
                  emptyView.setVisibility(View.VISIBLE);
               } else {
                  container.setVisibility(View.VISIBLE);
                  emptyView.setVisibility(View.GONE);

                  for (Category category : (ArrayList<Category>) categories) {
                     category.toString();
                     View itemView = LayoutInflater.from(activity).inflate(R.layout.k3, null, false);
                     Drawable drawable = activity.getDrawable(R.drawable.p3);
                     if (drawable != null) {
                        // mutate gives this row its own drawable state, so tinting it does not
                        // recolour other users of the same resource.
                        drawable = drawable.mutate();
                        // The colour is stored as a decimal integer string; for example "-65536"
                        // parses, while "#FF0000" makes parseInt throw NumberFormatException.
                        drawable.setTint(Integer.parseInt(category.getColor()));
                     }

                     ((ImageView) itemView.findViewById(R.id.aaq)).setImageDrawable(drawable);
                     ((TextView) itemView.findViewById(R.id.a6_)).setText(String.valueOf(category.index));
                     itemView.findViewById(R.id.a6_).setVisibility(View.VISIBLE);
                     ((TextView) itemView.findViewById(R.id.any)).setText(category.getName());
                     itemView.setOnClickListener(new ActionClickListener(activity, dialog, category, 7));
                     itemView.setOnLongClickListener(new ItemLongClickListener(activity, dialog, category));
                     container.addView(itemView);
                  }
               }

               sheetView.findViewById(R.id.ai6).setOnClickListener(new MenuClickListener(activity, dialog, 3));
               sheetView.findViewById(R.id.a0y).setOnClickListener(new MenuClickListener(activity, dialog, 4));
               dialog.setContentView(sheetView);
               dialog.show();
               // Forcing STATE_EXPANDED after show opens the sheet at full height instead of the
               // default peek height.
               dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
            }

            return;
         }
      case 18:
         {
            // Reads the stored copy of the note by noteId on the calling thread, then passes both
            // the stored and the given note to a task on the UI thread.
            Activity activity = (NoteDetailActivity) this.target;
            BaseNote note = (Note) this.payload;
            Intent lastIntent = NoteDetailActivity.lastIntent;
            activity.getClass();
            Long noteId = note.noteId;
            int none = NoteDatabase.NONE;
            Note storedNote = AppDefaults.noteDatabase.getNote(noteId);
            activity.runOnUiThread(new androidx.emoji2.text.m_2(activity, storedNote, note, 9));
            return;
         }
      case 19:
         {
            // Creates the adapter's callback on first use and shows a string anchored to the
            // holder's item view; nothing happens when the view has no context.
            ColorAdapter adapter = (ColorAdapter) this.target;
            RecyclerView.ViewHolder holder = (ColorViewHolder) this.payload;
            adapter.getClass();
            Context context = holder.itemView.getContext();
            if (context != null) {
               if (adapter.callback == null) {
                  adapter.callback = new AdInstance(19);
               }

               adapter.callback.show(context.getResources().getString(R.string.a30), holder.itemView, true);
            }

            return;
         }
      case 20:
         {
            // Starts a 225 ms scale back to 1.0 on the note list; endAction, when present, runs
            // right after the animation is started.
            NoteListFragment fragment = (NoteListFragment) this.target;
            Runnable endAction = (Runnable) this.payload;
            fragment.noteRecycler.animate().scaleX(1.0F).scaleY(1.0F).setDuration(225L).setInterpolator(new FastOutSlowInInterpolator()).start();
            if (endAction != null) {
               endAction.run();
            }

            return;
         }
      case 21:
         {
            // A null category replaces the shared static filter with a new FilterState; otherwise
            // only the category of the current filter changes and its other settings carry over.
            // Because the field is static, every NoteListFragment sees the same filter.
            NoteListFragment fragment = (NoteListFragment) this.target;
            Category category = (Category) this.payload;
            FilterState previousFilter = NoteListFragment.currentFilter;
            fragment.getClass();
            if (category == null) {
               NoteListFragment.currentFilter = new FilterState(1, R.drawable.oz);
            } else {
               NoteListFragment.currentFilter.category = category;
            }

            fragment.updateFilterState();
            return;
         }
      case 22:
         {
            SubscriptionActivity activity = (SubscriptionActivity) this.target;
            View header = (View) this.payload;
            // getRootWindowInsets returns null while the view is detached, which skips the
            // adjustment. With a top cutout and, for example, a 96 px status bar, the header gets
            // 48 px of top padding.
            WindowInsets insets = activity.rootView.getRootWindowInsets();
            if (insets != null) {
               DisplayCutout cutout = insets.getDisplayCutout();
               if (cutout != null && cutout.getSafeInsetTop() > 0) {
                  header.setPadding(0, activity.getStatusBarHeight() / 2, 0, 0);
               }
            }

            return;
         }
      case 23:
         {
            // Scrolls so the anchor's top edge sits at the top of the scroll view; a null anchor
            // leaves the position unchanged.
            SettingActivity activity = (SettingActivity) this.target;
            View anchor = (View) this.payload;
            if (anchor != null) {
               activity.scrollView.scrollTo(0, anchor.getTop());
            } else {
               int defaultFlags = SettingActivity.DEFAULT_FLAGS;
               activity.getClass();
            }

            return;
         }
      case 24:
         ((SettingActivity) this.target).widgetCategoryText.setText(((StringBuilder) this.payload).toString());
         return;
      case 25:
         {
            // setPackage limits the broadcast to receivers in this app's own package.
            Context context = (Context) this.target;
            PublisherConsent consent = (PublisherConsent) this.payload;
            boolean consented = ConsentManager.consented;
            Intent intent = new Intent("action_consent_status_changed");
            intent.setPackage(context.getPackageName());
            intent.putExtra("extra_publisher_consent", consent.publisherConsent);
            context.getApplicationContext().sendBroadcast(intent);
            return;
         }
      // needsReschedule is false, so the job is reported as finished and the scheduler does not
      // retry it.
      case 26:
         {
            JobService service = (JobInfoSchedulerService) this.target;
            JobParameters params = (JobParameters) this.payload;
            int schedulerFlag = JobInfoSchedulerService.m;
            service.jobFinished(params, false);
            return;
         }
      case 27:
         this.provideValue();
         return;
      // Handles kind 12 and any kind from 28 up.
      default:
         {
            LazyProviderSet providerSet = (LazyProviderSet) this.target;
            ValueProvider provider = (ValueProvider) this.payload;
            Object element = provider;
            synchronized (providerSet) {
               Set destination;
               // Before the values are resolved the provider itself is queued.
               if (providerSet.values == null) {
                  destination = providerSet.pending;
               } else {
                  destination = providerSet.values;
                  // Once values exists, the provider is resolved with get while holding
                  // providerSet's monitor, and the result is added in place of the provider. The
                  // Set drops duplicates either way.
                  element = provider.get();
               }

               destination.add(element);
            }

            return;
         }
      }
   }

   /**
    * Builds a kind 3 wrapper, the type used by SerialExecutor when mode is not 0.
    */
   public TaskRunnable(SerialExecutor executor, Runnable command) {
      this.kind = 3;
      this.payload = command;
      this.target = executor;
   }
}

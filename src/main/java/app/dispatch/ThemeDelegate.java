/*
 * Shared static state for theme delegates: a set of weak references to live delegates guarded by
 * delegateLock, the process-wide night mode, and cached locale settings. setDefaultNightMode
 * validates and stores the mode, then asks every reachable delegate to reapply day/night;
 * removeDelegate prunes the set. isAutoStoreLocalesEnabled reads a manifest metadata flag from a
 * service and caches it.
 */
package app.dispatch;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.ArraySet;

import java.lang.ref.WeakReference;
import java.util.Iterator;

import localecompat.LocaleListWrapper;

public abstract class ThemeDelegate {
   /**
    * The delegate starts a new thread per task, so queued work runs off the caller's thread but
    * strictly one task at a time.
    */
   public static final SerialExecutor serialExecutor = new SerialExecutor(new DispatchExecutor(0));
   public static final Object localeLock = new Object();
   public static LocaleListWrapper appLocales = null;
   public static Boolean autoStoreLocalesCache = null;
   /**
    * Starts at -100, outside the -1 to 3 range that setDefaultNightMode accepts, so once a mode is
    * set it can never return to this value.
    */
   public static int defaultNightMode = -100;
   public static LocaleListWrapper requestedLocales = null;
   public static boolean sCheckedAutoStoreLocales = false;
   public static final ArraySet activeDelegates = new ArraySet(0);
   public static final Object delegateLock = new Object();

   public static boolean isAutoStoreLocalesEnabled(Context context) {
      if (autoStoreLocalesCache == null) {
         try {
            int defaultFlags = BaseWidgetService.DEFAULT_FLAGS;
            int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? LocaleServiceFlags.api24Flags() | PackageManager.GET_META_DATA : PackageManager.GET_DISABLED_COMPONENTS | PackageManager.GET_META_DATA;
            BaseBundle metaData = context.getPackageManager()
                    .getServiceInfo(new ComponentName(context, BaseWidgetService.class), flags).metaData;
            // A read flag or a missing service fills the cache, and later calls then return it
            // without querying the package manager.
            if (metaData != null) {
               autoStoreLocalesCache = metaData.getBoolean("autoStoreLocales");
            }
         } catch (PackageManager.NameNotFoundException e) {
            autoStoreLocalesCache = Boolean.FALSE;
         }
      }

      return autoStoreLocalesCache;
   }

   // Drops the given delegate and any cleared references.
   public static void removeDelegate(ThemeDelegate delegate) {
      synchronized (delegateLock) {
         Iterator iterator = activeDelegates.iterator();

         while (iterator.hasNext()) {
            ThemeDelegate current = (ThemeDelegate) ((WeakReference) iterator.next()).get();
            // Example: entries A, a cleared reference and B, with delegate A, leave only B.
            // iterator.remove keeps the walk valid while deleting.
            if (current != delegate && current != null) {
               continue;
            }

            iterator.remove();
         }
      }
   }

   public static void setDefaultNightMode(int mode) {
      // Out-of-range or unchanged modes return early without touching delegates; calling with 2
      // twice applies it once.
      if ((mode == -1 || mode == 0 || mode == 1 || mode == 2 || mode == 3) && defaultNightMode != mode) {
         defaultNightMode = mode;
         synchronized (delegateLock) {
            // Each live delegate is cast to ContextBackedDelegate, so every registered delegate
            // must be of that type; cleared references are skipped, not removed.
            for (WeakReference reference : (Iterable<WeakReference>) activeDelegates) {
               ThemeDelegate delegate = (ThemeDelegate) reference.get();
               if (delegate != null) {
                  ((ContextBackedDelegate) delegate).applyDayNight(true, true);
               }
            }
         }
      }
   }

   public abstract void onDestroy();

   public abstract void onSaveState(Bundle outState);

   public abstract void onPostResume();

   public abstract boolean requestWindowFeature(int featureId);

   public abstract void setWindowFlag(int flag);

   public abstract void setContentView(View view);

   public abstract void setTitle(CharSequence title);

   public abstract void setContentViewWithParams(View view, ViewGroup.LayoutParams params);
}

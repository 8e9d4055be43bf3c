package app.dispatch;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

/**
 * The delegate of one screen: it joins the shared list of live delegates when made, and applies
 * the default night mode to its context's configuration.
 */
public class ContextBackedDelegate extends ThemeDelegate {
   public Context context;

   public ContextBackedDelegate(Context context) {
      this.context = context;
      synchronized (delegateLock) {
         removeDelegate(this);
         activeDelegates.add(new WeakReference<>(this));
      }
      applyDayNight(false, false);
   }

   /**
    * Mode 1 forces day and 2 forces night; any other mode follows the system. Returns whether the
    * configuration changed; an activity is recreated only when allowed and something changed.
    */
   public boolean applyDayNight(boolean allowRecreation, boolean isLocalChange) {
      if (context == null) {
         return false;
      }
      int mode = defaultNightMode;
      int systemNight = context.getApplicationContext().getResources().getConfiguration().uiMode
              & Configuration.UI_MODE_NIGHT_MASK;
      int night = mode == 2 ? Configuration.UI_MODE_NIGHT_YES
              : mode == 1 ? Configuration.UI_MODE_NIGHT_NO : systemNight;
      Configuration current = context.getResources().getConfiguration();
      if ((current.uiMode & Configuration.UI_MODE_NIGHT_MASK) == night) {
         return false;
      }
      Configuration updated = new Configuration(current);
      updated.uiMode = night | (current.uiMode & ~Configuration.UI_MODE_NIGHT_MASK);
      context.getResources().updateConfiguration(updated, context.getResources().getDisplayMetrics());
      if (allowRecreation && context instanceof Activity && !((Activity) context).isFinishing()) {
         ((Activity) context).recreate();
      }
      return true;
   }

   @Override
   public void onDestroy() {
      removeDelegate(this);
   }

   @Override
   public void onSaveState(Bundle outState) {
   }

   @Override
   public void onPostResume() {
   }

   @Override
   public boolean requestWindowFeature(int featureId) {
      return context instanceof Activity && ((Activity) context).requestWindowFeature(featureId);
   }

   @Override
   public void setWindowFlag(int flag) {
      if (context instanceof Activity) {
         ((Activity) context).getWindow().addFlags(flag);
      }
   }

   @Override
   public void setContentView(View view) {
      if (context instanceof Activity) {
         ((Activity) context).setContentView(view);
      }
   }

   @Override
   public void setTitle(CharSequence title) {
      if (context instanceof Activity) {
         ((Activity) context).setTitle(title);
      }
   }

   @Override
   public void setContentViewWithParams(View view, ViewGroup.LayoutParams params) {
      if (context instanceof Activity) {
         ((Activity) context).setContentView(view, params);
      }
   }
}

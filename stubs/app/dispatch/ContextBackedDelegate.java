// Stands in for AppCompat's delegate implementation (AppCompatDelegateImpl, renamed): the part
// of it the app reaches, applying and following the default night mode per screen.
package app.dispatch;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

/**
 * The delegate of one screen: it joins the shared list of live delegates when made, gives its
 * screen the default night mode as the screen takes its base context, and recreates the screen
 * when a new default asks for other night bits.
 */
public class ContextBackedDelegate extends ThemeDelegate {
   public Context context;

   public ContextBackedDelegate(Context context) {
      this.context = context;
      synchronized (delegateLock) {
         removeDelegate(this);
         activeDelegates.add(new WeakReference<>(this));
      }
   }

   // Mode 1 forces day and 2 forces night; any other mode follows the system (the application's
   // configuration, which no screen's override touches).
   public int nightBits() {
      int mode = defaultNightMode;
      return mode == 2 ? Configuration.UI_MODE_NIGHT_YES : mode == 1 ? Configuration.UI_MODE_NIGHT_NO
              : context.getApplicationContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
   }

   // Called once the screen has its base context and before its resources or theme are made.
   public void onAttachBaseContext() {
      Configuration override = new Configuration();
      override.uiMode = nightBits();
      ((ContextThemeWrapper) context).applyOverrideConfiguration(override);
   }

   /**
    * Returns whether the screen shows other night bits than the mode asks; an activity is then
    * recreated when allowed, and takes the mode as it is made again.
    */
   public boolean applyDayNight(boolean allowRecreation, boolean isLocalChange) {
      if (context == null
              || (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == nightBits()) {
         return false;
      }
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

/*
 * Handles taps on the entries of a home bottom sheet, with the branch chosen by an index given at
 * construction. Each branch dismisses the sheet. It then does one of these: asks for the
 * notification permission, opens the notification settings, starts the helper or settings screen,
 * or makes the feedback call. When the sheet is dismissed relative to the other steps varies by
 * branch. The permission branch stores a flag that its own later clicks read to choose between a
 * runtime request and the settings screen.
 */
package app.home.listener;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;

import analytics.AnalyticsLogger;

import com.dalmelin.notepad.about.HelperActivity;
import com.dalmelin.notepad.home.HomeActivity;
import com.dalmelin.notepad.setting.SettingActivity;


import app.config.ConfigTasks;

import androidx.core.content.ContextCompat;

import prefs.PrefsHelper;

import com.google.android.material.bottomsheet.BottomSheetDialog;

final public class DialogClickListener implements View.OnClickListener {

    public final HomeActivity activity;
    public final BottomSheetDialog dialog;
    /**
     * Chosen by the caller: 0 is notifications, 1 is the helper screen, 2 is the feedback call,
     * and any other value opens settings.
     */
    public final int action;

    public DialogClickListener(HomeActivity activity, BottomSheetDialog dialog, int index) {
        this.action = index;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        BottomSheetDialog dialog = this.dialog;
        HomeActivity activity = this.activity;

        switch (action) {
            case 0:
                activity.getClass();
                AnalyticsLogger.logEvent("HomeRequestNotification");
                // On Android 13 and up, a runtime request is made when the system still offers a
                // rationale or when no request has been recorded yet. Older versions, and later
                // taps after a denial with no rationale, go to the notification settings instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                        && (ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.POST_NOTIFICATIONS")
                        || !PrefsHelper.getBoolean("DetailPermission", "RequestNotificationPermission", false))) {
                    ActivityCompat.requestPermissions(activity, new String[]{"android.permission.POST_NOTIFICATIONS"}, 10000);
                    // Recording the first request means a later tap with no rationale goes to
                    // settings rather than to a request that may show no prompt.
                    PrefsHelper.putBoolean("DetailPermission", "RequestNotificationPermission", true);
                } else {
                    ConfigTasks.openNotificationSettings(activity);
                }
                // The sheet is dismissed on both paths of this case, after the request or the
                // settings screen has been started.
                dialog.dismiss();
                break;

            case 1:
                activity.getClass();
                // Here the sheet closes before the helper activity starts.
                dialog.dismiss();
                Intent intent0 = new Intent(activity, HelperActivity.class);
                ContextCompat.startActivity(activity, intent0, null);
                break;

            case 2:
                activity.getClass();
                com.bumptech.glide.d_2.sendFeedbackEmail(activity, null, "");
                dialog.dismiss();
                break;

            default:
                activity.getClass();
                dialog.dismiss();
                AnalyticsLogger.logEvent("HomeGoSettingClicked");
                Intent intent1 = new Intent(activity, SettingActivity.class);
                ContextCompat.startActivity(activity, intent1, null);
        }
    }
}

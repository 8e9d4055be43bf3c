/*
 * Runs one bottom-sheet action on a tap, chosen by the kind fixed at construction. Each instance
 * is bound to one NoteDetailActivity and one BottomSheetDialog. Most branches dismiss that dialog
 * and then either change activity state (the note, its views, pending flags) or launch another
 * screen. Those screens report back under the request codes used here: 10086, 1002, 1005, 1006,
 * 1007 and 10088. Kinds 2 and the default send the user to system settings or a permission prompt
 * and leave pendingAlarmCheck or pendingNotificationCheck set on the activity.
 */
package app.notedetail.listeners;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.content.FileProvider;

import com.bumptech.glide.CaptureUriHolder;
import com.dalmelin.notepad.easy.fast.note.pro.R;
import com.dalmelin.notepad.home.category.EditCategoryActivity;
import com.dalmelin.notepad.home.notedetail.NoteDetailActivity;
import com.dalmelin.notepad.home.notedetail.attachment.view.CustomGridView;
import com.dalmelin.notepad.setting.SettingActivity;

import app.task.NoteDeleteTask;

import compat.RequestCodes;

import androidx.core.app.ActivityCompat;

import prefs.PrefsHelper;

import analytics.AnalyticsLogger;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.config.ConfigTasks;

import theme.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Dispatches the actions of the note editor's bottom-sheet dialogs: permission requests, delete
 * and leave confirmations, category, reminder and attachment choices. {@code kind} picks which
 * action this listener runs when its row is tapped; most branches dismiss the dialog first, then
 * trigger the specific follow-up.
 */
public final class MenuClickListener implements View.OnClickListener {

    public final NoteDetailActivity activity;
    public final BottomSheetDialog dialog;

    /**
     * Kinds 0 to 15 each have their own branch; any other value runs the notification-permission
     * branch.
     */
    public final int kind;

    public MenuClickListener(NoteDetailActivity activity, BottomSheetDialog dialog, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override public final void onClick(View view) {
        switch (kind) {
            // Puts the current note alone in a list for NoteDeleteTask with showUndo set, starts
            // the task, and closes the screen right after start returns.
            case 0:
                Intent intent = NoteDetailActivity.lastIntent;
                activity.getClass();
                dialog.dismiss();
                // Delete this note, then leave the detail screen.
                List list = Collections.singletonList(activity.note);
                NoteDeleteTask deleteTask = new NoteDeleteTask(list);
                deleteTask.showUndo = true;
                deleteTask.start();
                activity.finish();
                return;
            // Leaves the editor without deleting anything: the dialog is dismissed, then the
            // activity finishes.
            case 1:
                Intent intent2 = NoteDetailActivity.lastIntent;
                activity.getClass();
                dialog.dismiss();
                activity.finish();
                return;
            // Opens the system exact-alarm permission screen for this package, addressed by a
            // "package:" URI, and flags the activity so it knows a check is pending.
            case 2:
                Intent intent3 = NoteDetailActivity.lastIntent;
                Uri parse = Uri.parse("package:" + activity.getPackageName());
                Intent alarmIntent = new Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM", parse);
                alarmIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ActivityCompat.startActivity(activity, alarmIntent, null);
                activity.pendingAlarmCheck = true;
                dialog.dismiss();
                return;
            // Clears the note's category and resets the category color to match, both with null.
            case 3:
                Intent intent4 = NoteDetailActivity.lastIntent;
                activity.getClass();
                dialog.dismiss();
                activity.setCategory(null);
                activity.applyCategoryColor(null);
                return;
            // Opens EditCategoryActivity for a result under request code 10086.
            case 4:
                Intent intent5 = NoteDetailActivity.lastIntent;
                activity.getClass();
                dialog.dismiss();
                int i2 = EditCategoryActivity.DEFAULT_COLOR_INDEX;
                Intent intent6 = new Intent(activity, EditCategoryActivity.class);
                int i3 = RequestCodes.base;
                ActivityCompat.startActivityForResult(activity, intent6, 10086, null);
                return;
            // Opens SettingActivity with EXTRA_SCROLL_POSITION set to SCROLL_POSITION_FONT_STYLE.
            case 5:
                Intent intent7 = NoteDetailActivity.lastIntent;
                activity.getClass();
                dialog.dismiss();
                AnalyticsLogger.logEvent("SetFontStyleRightClicked");
                Intent intent8 = new Intent(activity, SettingActivity.class);
                intent8.putExtra("EXTRA_SCROLL_POSITION", "SCROLL_POSITION_FONT_STYLE");
                ActivityCompat.startActivity(activity, intent8, null);
                return;
            case 6:
                Intent intent9 = NoteDetailActivity.lastIntent;
                activity.getClass();
                dialog.dismiss();
                activity.showDatePicker();
                return;
            case 7:
                Intent intent10 = NoteDetailActivity.lastIntent;
                // Removing a reminder sets the time to null but the repeat rule to an empty string
                // rather than null, cancels the note's alarm, then hides the reminder row.
                activity.note.serverIdText = null;
                activity.note.label = "";
                com.bumptech.glide.AppHelpers.scheduleReminder(activity, activity.note);
                activity.reminderView.setVisibility(View.GONE);
                dialog.dismiss();
                return;
            // Confirmation row of the checklist sheet built in NoteOptionClickListener kind 14:
            // converts the note, then dismisses.
            case 8:
                Intent intent11 = NoteDetailActivity.lastIntent;
                activity.toggleChecklist();
                dialog.dismiss();
                return;
            case 9:
                Intent intent12 = NoteDetailActivity.lastIntent;
                activity.getClass();
                dialog.dismiss();
                AnalyticsLogger.logEvent("TakePictureClicked");
                activity.takePhoto();
                return;
            // Gallery image pick that allows several selections, reported under request code 1006.
            case 10:
                Intent intent13 = NoteDetailActivity.lastIntent;
                activity.getClass();
                dialog.dismiss();
                AnalyticsLogger.logEvent("TakPictureFromGalleryClicked");
                Intent intent14 = new Intent("android.intent.action.PICK");
                intent14.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
                intent14.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                activity.startActivityForResultSafe(1006, intent14);
                return;
            case 11:
                Intent intent15 = NoteDetailActivity.lastIntent;
                activity.getClass();
                dialog.dismiss();
                // Launches the camera for a video written to a newly created .mp4 file. If no file
                // can be created, only a toast is shown, and the dialog has already been
                // dismissed.
                AnalyticsLogger.logEvent("TakeVideoClicked");
                Intent intent16 = new Intent("android.media.action.VIDEO_CAPTURE");
                File createImageOrVideoFile = FileUtils.createMediaFile(activity, ".mp4");
                if (createImageOrVideoFile == null) {
                    activity.showToast(R.string.a0v);
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Uri uriForFile = FileProvider.getUriForFile(activity, activity.getPackageName() + ".file_provider", createImageOrVideoFile);
                        activity.pendingPhotoUri = uriForFile;
                        intent16.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    } else {
                        activity.pendingPhotoUri = Uri.fromFile(createImageOrVideoFile);
                    }
                    // The output Uri is stored in activity.pendingPhotoUri, in the static
                    // CaptureUriHolder.uri and through saveTempUri before the camera starts.
                    Uri uri = activity.pendingPhotoUri;
                    CaptureUriHolder.uri = uri;
                    activity.saveTempUri(uri);
                    intent16.putExtra("output", activity.pendingPhotoUri);
                    intent16.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    // MediaStore video quality 0 selects low quality (1 is high); the result
                    // arrives under request code 1002.
                    intent16.putExtra("android.intent.extra.videoQuality", 0);
                    activity.startActivityForResultSafe(1002, intent16);
                }
                return;
            // Like kind 10 but for videos, reported under request code 1007.
            case 12:
                Intent intent17 = NoteDetailActivity.lastIntent;
                activity.getClass();
                dialog.dismiss();
                AnalyticsLogger.logEvent("TakeVideoFromGalleryClicked");
                Intent intent18 = new Intent("android.intent.action.PICK");
                intent18.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
                intent18.setDataAndType(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/*");
                activity.startActivityForResultSafe(1007, intent18);
                return;
            // Opens the drawing screen with null, so it starts from no existing picture to edit.
            case 13:
                Intent intent19 = NoteDetailActivity.lastIntent;
                activity.getClass();
                dialog.dismiss();
                AnalyticsLogger.logEvent("DrawPictureClicked");
                activity.openDrawing(null);
                return;
            case 14:
                Intent intent20 = NoteDetailActivity.lastIntent;
                activity.getClass();
                dialog.dismiss();
                AnalyticsLogger.logEvent("TakeFileClicked");
                Intent intent21 = new Intent("android.intent.action.OPEN_DOCUMENT");
                intent21.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
                intent21.addCategory("android.intent.category.OPENABLE");
                intent21.setType("*/*");
                activity.startActivityForResultSafe(1005, intent21);
                return;
            // Drops every attachment item from the note and removes each CustomGridView from
            // contentContainer.
            case 15:
                Intent intent22 = NoteDetailActivity.lastIntent;
                activity.getClass();
                dialog.dismiss();
                activity.note.items.clear();
                activity.contentContainer.clearFocus();
                // Matching views are collected first and removed afterwards. Removing inside the
                // index loop would shift later children down and skip the one after each removal.
                ArrayList arrayList = new ArrayList();
                for (int i = 0; i < activity.contentContainer.getChildCount(); i++) {
                    View childAt = activity.contentContainer.getChildAt(i);
                    if (childAt instanceof CustomGridView) {
                        arrayList.add(childAt);
                    }
                }
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    activity.contentContainer.removeView((View) it.next());
                }
                return;
            // Notification-permission branch, used for every kind not listed above.
            default:
                Intent intent23 = NoteDetailActivity.lastIntent;
                activity.getClass();
                // On Android 13 and later, the system prompt is requested when a rationale should
                // be shown or when the RequestNotificationPermission preference says the app has
                // never asked. In every other case, including all versions below 13, the app
                // settings page is opened instead, since the system may no longer show the prompt
                // after an earlier request.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && (ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.POST_NOTIFICATIONS") || !PrefsHelper.getBoolean("DetailPermission", "RequestNotificationPermission", false))) {
                    ActivityCompat.requestPermissions(activity, new String[]{"android.permission.POST_NOTIFICATIONS"}, 10088);
                    PrefsHelper.putBoolean("DetailPermission", "RequestNotificationPermission", true);
                } else {
                    ConfigTasks.openAppSettings(activity);
                }
                // Set on both paths, before the dialog is dismissed.
                activity.pendingNotificationCheck = true;
                dialog.dismiss();
                return;
        }
    }
}

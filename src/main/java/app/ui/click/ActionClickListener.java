/*
 * One click listener that picks one of ten actions by kind. The actions are: send feedback from
 * the about screen, start a local restore, launch an intent, save a sort mode, post a category
 * filter, open category editing, toggle the drawing palette, pick a note category, set reminder
 * repetition, and save widget categories. Each case casts host, anchor and payload to the types it
 * expects, so the constructor arguments must match the kind or the cast throws. Most cases end by
 * dismissing the dialog or bottom sheet they came from.
 */
package app.ui.click;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import analytics.AnalyticsLogger;
import app.bitmap.TaggedHolder;
import app.callback.AdapterCallback;
import app.category.Category;
import events.FilterState;
import events.SettingChangedEvent;
import app.media.StreamDecoder;
import prefs.PrefsHelper;
import app.setting.SelectableItem;

import com.dalmelin.notepad.about.AboutActivity;
import com.dalmelin.notepad.backup.BackupActivity;
import com.dalmelin.notepad.backup.BackupRunnable;
import com.dalmelin.notepad.backup.LocalBackupHelper;
import com.dalmelin.notepad.easy.fast.note.pro.R;
import com.dalmelin.notepad.home.HomeActivity;
import com.dalmelin.notepad.home.category.EditCategoryActivity;
import com.dalmelin.notepad.home.draw.DrawActivity;
import com.dalmelin.notepad.home.notedetail.NoteDetailActivity;
import com.dalmelin.notepad.setting.SettingActivity;
import com.dalmelin.notepad.widget.NoteWidget;

import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;

import java.util.ArrayList;

public final class ActionClickListener implements View.OnClickListener {
    // Selects which click action this listener runs.
    public final int kind;
    /**
     * The type of host, anchor and payload depends on kind. For example, host is an AboutActivity
     * in case 0, an Intent in case 2 and a Drawable in case 4.
     */
    public final Object host;
    public final KeyEvent.Callback anchor;
    public final Object payload;

    /**
     * Typing anchor as KeyEvent.Callback lets both Dialog and View instances be passed here.
     */
    public ActionClickListener(Object host, KeyEvent.Callback anchor, Object payload, int kind) {
        this.kind = kind;
        this.host = host;
        this.anchor = anchor;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        // Any kind other than 0 through 8 falls to the default branch, which saves widget
        // categories.
        switch (this.kind) {
            case 0: {
                AboutActivity aboutActivity = (AboutActivity) this.host;
                Dialog dialog = (Dialog) this.anchor;
                app.report.ReportBuilder details = (app.report.ReportBuilder) this.payload;
                int i = AboutActivity.NONE;
                aboutActivity.getClass();
                dialog.dismiss();
                // The subject comes from one string resource, and the body is another resource
                // followed by a blank line and the report details converted to text.
                com.bumptech.glide.d_2.sendFeedbackEmail(aboutActivity, aboutActivity.getString(R.string.qz), aboutActivity.getString(R.string.qq) + "\n\n" + details);
                return;
            }
            case 1: {
                BackupActivity backupActivity = (BackupActivity) this.host;
                Uri uri = (Uri) this.payload;
                Dialog dialog = (Dialog) this.anchor;
                // A null Uri shows a toast and logs an analytics event, and the dialog is still
                // dismissed below.
                if (uri == null) {
                    int i2 = BackupActivity.NONE;
                    Toast.makeText(backupActivity.getApplicationContext(), R.string.rs, Toast.LENGTH_SHORT).show();
                    AnalyticsLogger.logEvent("restoreLocalUriIsNull");
                } else if (!backupActivity.localBackupRunning) {
                    // The helper is created on first use and reused for later restores.
                    if (backupActivity.localBackupHelper == null) {
                        backupActivity.localBackupHelper = new LocalBackupHelper(backupActivity);
                    }
                    backupActivity.localBackupRunning = true;
                    // The progress indicator is shown and the done marker is hidden.
                    backupActivity.localRestoreProgress.setVisibility(View.VISIBLE);
                    backupActivity.localRestoreDone.setVisibility(View.INVISIBLE);
                    LocalBackupHelper localBackupHelper = backupActivity.localBackupHelper;
                    StreamDecoder dataObserver = new StreamDecoder(backupActivity, 5);
                    localBackupHelper.getClass();
                    // The restore runs off the main thread, with the Uri, the StreamDecoder and
                    // the activity handed to BackupRunnable.
                    TaggedHolder.executeOnSecondary(new BackupRunnable(localBackupHelper, uri, dataObserver, backupActivity));
                }
                dialog.dismiss();
                return;
            }
            case 2: {
                Intent intent = (Intent) this.host;
                Activity activity = (Activity) this.payload;
                Dialog dialog = (Dialog) this.anchor;
                // A null intent launches nothing, but the dialog is still closed.
                if (intent != null) {
                    ContextCompat.startActivity(activity, intent, null);
                }
                dialog.dismiss();
                return;
            }
            case 3: {
                HomeActivity homeActivity = (HomeActivity) this.host;
                RadioGroup radioGroup = (RadioGroup) this.anchor;
                AppCompatDialog bottomSheetDialog = (com.google.android.material.bottomsheet.BottomSheetDialog) this.payload;
                Intent launchIntent = HomeActivity.launchIntent;
                homeActivity.getClass();
                // Each radio button maps to a value from 1 to 6. If no button matches, for example
                // -1 when nothing is checked, nothing is stored, but SettingChangedEvent is still
                // posted and the sheet is dismissed.
                int checkedRadioButtonId = radioGroup.getCheckedRadioButtonId();
                if (checkedRadioButtonId == R.id.ads) {
                    com.bumptech.glide.d_2.saveSortMode(homeActivity.getApplicationContext(), 1);
                } else if (checkedRadioButtonId == R.id.adr) {
                    com.bumptech.glide.d_2.saveSortMode(homeActivity.getApplicationContext(), 2);
                } else if (checkedRadioButtonId == R.id.a1f) {
                    com.bumptech.glide.d_2.saveSortMode(homeActivity.getApplicationContext(), 3);
                } else if (checkedRadioButtonId == R.id.a1g) {
                    com.bumptech.glide.d_2.saveSortMode(homeActivity.getApplicationContext(), 4);
                } else if (checkedRadioButtonId == R.id.a6e) {
                    com.bumptech.glide.d_2.saveSortMode(homeActivity.getApplicationContext(), 5);
                } else if (checkedRadioButtonId == R.id.a6d) {
                    com.bumptech.glide.d_2.saveSortMode(homeActivity.getApplicationContext(), 6);
                }
                org.greenrobot.eventbus.EventBus.getDefault().post(new SettingChangedEvent());
                bottomSheetDialog.dismiss();
                return;
            }
            case 4: {
                Drawable drawable = (Drawable) this.host;
                View view2 = (View) this.anchor;
                AppCompatDialog bottomSheetDialog2 = (com.google.android.material.bottomsheet.BottomSheetDialog) this.payload;
                // The tapped view must carry a Category as its tag; it becomes the filter's
                // category before the event is posted.
                FilterState filterState = new FilterState(drawable, 5);
                filterState.category = (Category) view2.getTag();
                org.greenrobot.eventbus.EventBus.getDefault().post(filterState);
                bottomSheetDialog2.dismiss();
                return;
            }
            case 5: {
                AppCompatDialog bottomSheetDialog3 = (com.google.android.material.bottomsheet.BottomSheetDialog) this.host;
                Activity activity2 = (Activity) this.anchor;
                promote.AdInstance adInstance = (promote.AdInstance) this.payload;
                // The sheet closes before the edit screen opens, and the ad instance is dismissed
                // after the launch.
                bottomSheetDialog3.dismiss();
                int i4 = EditCategoryActivity.DEFAULT_COLOR_INDEX;
                Intent intent2 = new Intent(activity2, EditCategoryActivity.class);
                int i5 = a0.h_2.a;
                // Started for a result so the calling activity is told when category editing ends.
                ActivityCompat.startActivityForResult(activity2, intent2, 10086, null);
                adInstance.dismiss();
                return;
            }
            case 6: {
                DrawActivity drawActivity = (DrawActivity) this.host;
                View view3 = (View) this.anchor;
                Drawable drawable2 = (Drawable) this.payload;
                // Choosing this tool turns the eraser off and deselects both the tapped view and
                // the palette button.
                drawActivity.drawView.setEraser(false);
                view3.setSelected(false);
                drawActivity.paletteButton.setSelected(false);
                // The selected state of clearButton works as a toggle: a second tap hides the
                // palette, and a first tap marks the button and shows the palette with the current
                // brush colour.
                if (drawActivity.clearButton.isSelected()) {
                    drawActivity.hidePalette();
                } else {
                    drawActivity.clearButton.setSelected(true);
                    drawActivity.showPalette(drawActivity.getColor(R.color.uy), drawActivity.drawView.getBrushColor(), drawActivity.getColor(R.color.rw), new AdapterCallback(2, drawActivity, drawable2));
                }
                return;
            }
            case 7: {
                NoteDetailActivity noteDetailActivity = (NoteDetailActivity) this.host;
                AppCompatDialog bottomSheetDialog4 = (com.google.android.material.bottomsheet.BottomSheetDialog) this.anchor;
                Category category = (Category) this.payload;
                Intent intent3 = NoteDetailActivity.lastIntent;
                noteDetailActivity.getClass();
                // The sheet closes first, then the chosen category is stored on the note and its
                // colour is applied.
                bottomSheetDialog4.dismiss();
                noteDetailActivity.setCategory(category);
                noteDetailActivity.applyCategoryColor(category);
                return;
            }
            case 8: {
                NoteDetailActivity noteDetailActivity2 = (NoteDetailActivity) this.host;
                RadioGroup radioGroup2 = (RadioGroup) this.payload;
                Dialog dialog = (Dialog) this.anchor;
                Intent intent4 = NoteDetailActivity.lastIntent;
                noteDetailActivity2.getClass();
                int checkedRadioButtonId2 = radioGroup2.getCheckedRadioButtonId();
                // Each radio button maps to a repeat label. Any other id, including -1 when
                // nothing is checked, stores "not_repeat".
                if (checkedRadioButtonId2 == R.id.a9n) {
                    noteDetailActivity2.note.label = "every_year";
                } else if (checkedRadioButtonId2 == R.id.a9l) {
                    noteDetailActivity2.note.label = "every_month";
                } else if (checkedRadioButtonId2 == R.id.a9m) {
                    noteDetailActivity2.note.label = "every_week";
                } else if (checkedRadioButtonId2 == R.id.a9j) {
                    noteDetailActivity2.note.label = "every_day";
                } else if (checkedRadioButtonId2 == R.id.a9k) {
                    noteDetailActivity2.note.label = "every_hour";
                } else {
                    noteDetailActivity2.note.label = "not_repeat";
                }
                // The reminder text is rebuilt after the label changes so the visible text shows
                // the new repeat setting.
                String formatReminderText = noteDetailActivity2.formatReminderText();
                noteDetailActivity2.reminderText.setText(formatReminderText);
                dialog.dismiss();
                return;
            }
            default: {
                SettingActivity settingActivity = (SettingActivity) this.host;
                ArrayList arrayList = (ArrayList) this.payload;
                Dialog dialog = (Dialog) this.anchor;
                int i6 = SettingActivity.DEFAULT_FLAGS;
                settingActivity.getClass();
                // The first entry stands for "all categories".
                if (((SelectableItem) arrayList.get(0)).checked) {
                    PrefsHelper.putString("note_settings_preferences", "settings_widget_category", "-1");
                } else {
                    StringBuilder sb = new StringBuilder();
                    // Checked entries from index 1 on contribute their label ids, joined with "&".
                    // For example, checked ids 3 and 7 give "3&7".
                    for (int i7 = 1; i7 < arrayList.size(); i7++) {
                        if (((SelectableItem) arrayList.get(i7)).checked) {
                            if (sb.length() > 0) {
                                sb.append("&");
                            }
                            sb.append(((SelectableItem) arrayList.get(i7)).label.id.toString());
                        }
                    }
                    PrefsHelper.putString("note_settings_preferences", "settings_widget_category", sb.toString());
                }
                // Widgets and the settings row are refreshed only after the preference has been
                // written.
                NoteWidget.refreshWidgets(settingActivity);
                settingActivity.loadWidgetCategory();
                dialog.dismiss();
                return;
            }
        }
    }

    /**
     * Fills the same fields as the other constructor but takes the arguments in the order host,
     * payload, anchor, with anchor typed as a dialog.
     */
    public ActionClickListener(Object host, Object payload, AppCompatDialog anchor, int kind) {
        this.kind = kind;
        this.host = host;
        this.payload = payload;
        this.anchor = anchor;
    }
}

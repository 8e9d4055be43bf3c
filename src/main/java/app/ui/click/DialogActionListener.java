/*
 * Routes clicks from many screens through one listener class. The constructor stores a numeric
 * kind, an owner cast to View.OnCreateContextMenuListener, and a payload. onClick switches on kind
 * and casts owner and payload back to the concrete types that branch expects. Branches dismiss
 * dialogs and start follow-up work (installation-id lookup, backup sign-in, category work, note
 * deletion, downloads), build and show further themed dialogs, or update screen state. The kind
 * and the owner and payload types must agree; a mismatch throws ClassCastException on click. Any
 * kind outside 0–12 reaches the upgrade branch.
 */
package app.ui.click;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmelin.notepad.about.AboutActivity;
import com.dalmelin.notepad.backup.BackupActivity;
import com.dalmelin.notepad.easy.fast.note.pro.R;
import com.dalmelin.notepad.home.category.EditCategoryActivity;
import com.dalmelin.notepad.home.notedetail.NoteDetailActivity;
import com.dalmelin.notepad.home.notelist.adapter.AbsNoteListAdapter;
import com.dalmelin.notepad.password.PasswordActivity;
import com.dalmelin.notepad.password.SecureQuestionActivity;
import com.dalmelin.notepad.setting.SettingActivity;
import com.dalmelin.notepad.setting.SyncDataActivity;
import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.material.timepicker.TimeModel;

import androidx.appcompat.app.AppCompatDialog;

import app.async.BackgroundTasks;
import tasks.Task2;
import tasks.TaskThreads;

import app.installations.Installations;
import app.installations.InstallationsApi;

import app.setting.FormatAdjustClickListener;
import app.setting.FormatTextCallback;
import app.setting.ResetFormatClickListener;
import app.setting.DefaultFontStyleClickListener;

import app.style.FontStyleLoader;

import analytics.AnalyticsLogger;
import checks.Checks;
import app.util.Ordinals;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.dialog.ThemedDialog;

import app.ui.CategoryActionRunnable;

import androidx.core.app.ActivityCompat;

import app.base.BaseActivity;

import ratedialog.RateDialog;
import ratedialog.RateStarsRunnable;

import app.model.BaseNote;

import app.consent.ConsentErrorToaster;

import config.LongPressConfig;

import app.colorpicker.ColorAdapter;
import app.colorpicker.FontStyle;

import app.task.NoteDeleteTask;

import app.notelist.fragment.NoteListFragment;

import app.info.AppInfo;

import app.reminder.ReminderMapper;

import app.notedetail.listeners.DatePickedCallback;
import app.notedetail.listeners.NoteDetailDismissListener;

import app.signin.DriveBackupActivity;

import app.media.StreamDecoder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

// ═════════════════════════════════════ FILE: app/ui/click/DialogActionListener.java ═════════════════════════════════════
public
final
class DialogActionListener
       implements View.OnClickListener
{
    /**
     * Selects the branch in onClick; each value fixes which concrete owner and payload types that
     * branch casts to.
     */
    public final int                          kind;
    /**
     * The screen or object that created the listener. It is stored under this interface type and
     * cast to a concrete class inside each branch.
     */
    public final View.OnCreateContextMenuListener owner;
    /**
     * Branch-specific data: a dialog, TextView, Long selection, Intent, Drawable, LongPressConfig
     * or ImageView, depending on kind.
     */
    public final Object                       payload;

    /**
     * The owner cast happens here, so an owner that is not a View.OnCreateContextMenuListener
     * fails at construction rather than at click time.
     */
    public DialogActionListener(int kind, Object owner, Object payload)
    {
        this.kind    = kind;
        this.owner   = (View.OnCreateContextMenuListener) owner;
        this.payload = payload;
    }

    // Used for the upgrade action, handled by the default branch.
    public DialogActionListener(AppCompatDialog dialog, Activity activity)
    {
        // No case handles 13, so clicks go to the default branch, which reads payload as the
        // dialog and owner as the activity.
        this(13, activity, dialog);
    }

    @Override
    public
    final void onClick(View v)
    {
        switch (kind)
        {
            case 0:
            {
                AboutActivity activity = (AboutActivity) owner;
                Dialog dialog = (Dialog) payload;
                dialog.dismiss();
                // Requests the installation id asynchronously and returns at once; the contact
                // dialog appears only when the task completes.
                Task2 idTask = ((Installations) AppInfo.getInstance().get(InstallationsApi.class)).getId();
                AboutContactCallback successCallback = new AboutContactCallback(activity);
                // Success is delivered on the main thread, which the success callback needs
                // because it inflates views and shows a dialog. The failure listener is registered
                // without an explicit executor.
                idTask.addOnSuccessListener(TaskThreads.MAIN, successCallback);
                idTask.addOnFailureListener(new AboutContactCallback(activity));
                // The event is logged right after the listeners are registered, before the id
                // arrives and whether or not the lookup succeeds.
                AnalyticsLogger.logEvent("ExplainDialogContinueClicked");
                return;
            }
            case 1:
            {
                BackupActivity activity = (BackupActivity) owner;
                Dialog dialog = (Dialog) payload;
                dialog.dismiss();
                activity.signInForBackup(false);
                return;
            }
            case 2:
            {
                EditCategoryActivity activity = (EditCategoryActivity) owner;
                AppCompatDialog dialog = (BottomSheetDialog) payload;
                dialog.dismiss();
                // After the bottom sheet closes, CategoryActionRunnable with code 1 is handed to
                // BackgroundTasks instead of running in the click handler.
                BackgroundTasks.execute(new CategoryActionRunnable(activity, 1));
                return;
            }
            case 3:
            {
                NoteDetailActivity activity = (NoteDetailActivity) owner;
                TextView textView = (TextView) payload;
                // The note's localId is read as epoch milliseconds and becomes the date the picker
                // opens on.
                long noteTime = activity.note.localId;
                Calendar local = Calendar.getInstance();
                local.setTimeInMillis(noteTime);
                // The date picker works on UTC dates.
                Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                // Only the local year, month and day are copied, and the UTC calendar keeps its
                // current time of day. A late-evening local time that is already the next day in
                // UTC therefore still opens on the local day.
                utc.set(Calendar.YEAR, local.get(Calendar.YEAR));
                utc.set(Calendar.MONTH, local.get(Calendar.MONTH));
                utc.set(Calendar.DAY_OF_MONTH, local.get(Calendar.DAY_OF_MONTH));
                // The callback gets the local calendar and the TextView to update, with code 2;
                // the picker itself only sees the UTC value.
                activity.showDatePicker(utc.getTimeInMillis(), new DatePickedCallback(activity, local, textView, 2), true);
                return;
            }
            case 4:
            {
                NoteDetailActivity activity = (NoteDetailActivity) owner;
                // The date picker's selection, in UTC milliseconds; only its UTC year, month and
                // day are used below.
                Long selection = (Long) payload;
                Calendar utcDate = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                utcDate.setTimeInMillis(selection);
                TimeModel time = activity.timeDialog.time;
                // The modulo keeps the hour in 0..23; for example, 24 becomes 0 and 13 stays 13.
                int hour = time.hour % 24;
                int minute = time.minute;
                // Combine the picked UTC date with the picked local time.
                Calendar reminder = Calendar.getInstance();
                // The reminder calendar uses the default zone, so the UTC date fields become a
                // local date. Combined with a picked 09:05, this gives that local day at
                // 09:05:00.000. Zeroing seconds and milliseconds makes the stored value fall
                // exactly on the minute.
                reminder.set(Calendar.YEAR, utcDate.get(Calendar.YEAR));
                reminder.set(Calendar.MONTH, utcDate.get(Calendar.MONTH));
                reminder.set(Calendar.DAY_OF_MONTH, utcDate.get(Calendar.DAY_OF_MONTH));
                reminder.set(Calendar.HOUR_OF_DAY, hour);
                reminder.set(Calendar.MINUTE, minute);
                reminder.set(Calendar.SECOND, 0);
                reminder.set(Calendar.MILLISECOND, 0);
                long timeInMillis = reminder.getTimeInMillis();
                // With no note loaded, the picked value is dropped silently.
                if (activity.note != null) {
                    // A time already in the past shows a toast and leaves serverIdText unchanged.
                    if (System.currentTimeMillis() > timeInMillis) {
                        activity.showToast(R.string.s4);
                    } else {
                        AnalyticsLogger.logEvent("NoteReminderPicked");
                        BaseNote note = activity.note;
                        // serverIdText (note_alarm) holds the epoch milliseconds as a decimal string.
                        note.serverIdText = String.valueOf(timeInMillis);
                        // These guards keep views from being updated, and the repeat dialog from
                        // being shown, on a screen that is closing or already destroyed.
                        if (!activity.isFinishing()) {
                            activity.reminderView.setVisibility(View.VISIBLE);
                            String text = activity.formatReminderText();
                            activity.reminderText.setText(text);
                        }
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            TypedValue value = new TypedValue();
                            activity.getTheme().resolveAttribute(R.attr.a4v, value, true);
                            int resourceId = value.resourceId;
                            View content = activity.getLayoutInflater().inflate(R.layout.kz, null);
                            RadioGroup group = (RadioGroup) content.findViewById(R.id.ajw);
                            ((RadioButton) content.findViewById(R.id.afn)).setText("  " + activity.getString(R.string.r8));
                            ((RadioButton) content.findViewById(R.id.a9k)).setText("  " + activity.getString(R.string.rv));
                            ((RadioButton) content.findViewById(R.id.a9j)).setText("  " + activity.getString(R.string.ru));
                            ((RadioButton) content.findViewById(R.id.a9m)).setText("  " + activity.getString(R.string.rx));
                            ((RadioButton) content.findViewById(R.id.a9l)).setText("  " + activity.getString(R.string.rw));
                            ((RadioButton) content.findViewById(R.id.a9n)).setText("  " + activity.getString(R.string.ry));
                            // The note's label is mapped to a repeat option. Ordinals 1–5 each
                            // check one of the five repeat buttons, and every other ordinal,
                            // including 0, checks afn. For example, ordinal 3 checks a9m.
                            int repeat = Ordinals.ordinal(ReminderMapper.fromValue(activity.note.label));
                            if (repeat == 1) {
                                group.check(R.id.a9k);
                            } else if (repeat == 2) {
                                group.check(R.id.a9j);
                            } else if (repeat == 3) {
                                group.check(R.id.a9m);
                            } else if (repeat == 4) {
                                group.check(R.id.a9l);
                            } else if (repeat == 5) {
                                group.check(R.id.a9n);
                            } else {
                                group.check(R.id.afn);
                            }
                            ThemedDialog dialog = new ThemedDialog(activity, resourceId);
                            dialog.setCancelable(true);
                            dialog.setCanceledOnTouchOutside(true);
                            if (content != null) {
                                dialog.setContentView(content);
                            }
                            dialog.show();
                            // The afn/a9k/… buttons live in group, which goes to
                            // ActionClickListener code 8 together with the activity and dialog;
                            // a3y only dismisses.
                            content.findViewById(R.id.a5s)
                                    .setOnClickListener(new ActionClickListener((Object) activity, (Object) group, (AppCompatDialog) dialog, 8));
                            // NoteDetailDismissListener code 2 runs on every way the dialog can
                            // close: either button, back, or an outside touch.
                            dialog.setOnDismissListener(new NoteDetailDismissListener(activity, 2));
                            content.findViewById(R.id.a3y).setOnClickListener(new DialogDismissListener(dialog, 5));
                        }
                    }
                }
                return;
            }
            case 5:
            {
                NoteListFragment fragment = (NoteListFragment) owner;
                AppCompatDialog dialog = (BottomSheetDialog) payload;
                AbsNoteListAdapter adapter = fragment.adapter;
                // Without an adapter nothing is deleted, but select mode still ends and the sheet
                // still closes.
                if (adapter != null) {
                    // The selection is read before exitSelectMode(false) below.
                    ArrayList list = adapter.getSelectedNotes();
                    NoteDeleteTask task = new NoteDeleteTask((java.util.List) list);
                    // showUndo is set before start() so the task posts its UndoEvent after the
                    // deletes.
                    task.showUndo = true;
                    task.start();
                    // The fragment removes the same list from its display right after the task is
                    // started.
                    fragment.removeNotes(list);
                }
                fragment.exitSelectMode(false);
                dialog.dismiss();
                return;
            }
            case 6:
            {
                PasswordActivity activity = (PasswordActivity) owner;
                Intent intent = (Intent) payload;
                // The result comes back to the activity tagged with request code 10086; no options
                // bundle is passed.
                ActivityCompat.startActivityForResult(activity, intent, 10086, null);
                return;
            }
            case 7:
            {
                PasswordActivity activity = (PasswordActivity) owner;
                Dialog dialog = (Dialog) payload;
                int mode = activity.loginMode;
                dialog.dismiss();
                // Mode 2 steps back inside the flow. Any other mode closes this screen and every
                // screen tracked by BaseActivity.
                if (mode == 2) {
                    // scheduleReset is called instead of finishing, so the activity stays open.
                    activity.scheduleReset();
                } else {
                    activity.finish();
                    BaseActivity.finishAll();
                }
                return;
            }
            case 8:
            {
                Activity activity = (SecureQuestionActivity) owner;
                Dialog dialog = (Dialog) payload;
                dialog.dismiss();
                activity.finish();
                return;
            }
            case 9:
            {
                // RateDialog must also implement View.OnCreateContextMenuListener, because the
                // constructor cast requires it.
                RateDialog activity = (RateDialog) owner;
                Drawable drawableStar = (Drawable) payload;
                // Picking this star sets the rating to 5 and fills all five stars with the same
                // drawable at once.
                activity.rating = 5;
                activity.star1.setImageDrawable(drawableStar);
                activity.star2.setImageDrawable(drawableStar);
                activity.star3.setImageDrawable(drawableStar);
                activity.star4.setImageDrawable(drawableStar);
                activity.star5.setImageDrawable(drawableStar);
                // RateStarsRunnable code 1 runs 375 ms later on the Looper of the clicking thread,
                // which new Handler() binds to.
                new Handler().postDelayed(new RateStarsRunnable(activity, 1), 375L);
                return;
            }
            case 10:
            {
                SettingActivity activity = (SettingActivity) owner;
                LongPressConfig dialog = (LongPressConfig) payload;
                // The LongPressConfig payload is wrapped in a ConsentErrorToaster, which is passed
                // to the consent call below along with the activity.
                ConsentErrorToaster listener = new ConsentErrorToaster(dialog);
                zza.zza(activity).zzc().zze(activity, listener);
                return;
            }
            case 11:
            {
                SettingActivity activity = (SettingActivity) owner;
                ImageView imageView = (ImageView) payload;
                // A single FontStyle instance is loaded here. Every listener and callback below
                // shares it and the same preview views, so a change made through one control shows
                // up in the preview and is what the reset and default buttons act on.
                FontStyle style = FontStyleLoader.load(activity);
                View content = LayoutInflater.from(activity).inflate(R.layout.id, null);
                TextView sampleText = (TextView) content.findViewById(R.id.an3);
                TextView sampleBackground = (TextView) content.findViewById(R.id.an0);
                View previewBox = content.findViewById(R.id.amz);
                View boldButton = content.findViewById(R.id.a30);
                View italicButton = content.findViewById(R.id.abe);
                View underlineButton = content.findViewById(R.id.ap2);
                TextView styleLabel = (TextView) content.findViewById(R.id.akk);
                // Each toggle starts selected or not according to the loaded style.
                boldButton.setSelected(style.bold);
                // The last argument picks the action: 0, 1 and 2 match the bold, italic and
                // underline buttons they are set on, and 3 and 4 go to the a0x and ai1 buttons.
                boldButton.setOnClickListener(new FormatAdjustClickListener(activity, style, boldButton, italicButton,
                        underlineButton, styleLabel, sampleText, sampleBackground, previewBox, 0));
                italicButton.setSelected(style.italic);
                italicButton.setOnClickListener(new FormatAdjustClickListener(activity, style, boldButton, italicButton,
                        underlineButton, styleLabel, sampleText, sampleBackground, previewBox, 1));
                underlineButton.setSelected(style.underline);
                underlineButton.setOnClickListener(new FormatAdjustClickListener(activity, style, boldButton, italicButton,
                        underlineButton, styleLabel, sampleText, sampleBackground, previewBox, 2));
                content.findViewById(R.id.a0x)
                        .setOnClickListener(new FormatAdjustClickListener(activity, style, boldButton, italicButton,
                        underlineButton, styleLabel, sampleText, sampleBackground, previewBox, 3));
                content.findViewById(R.id.ai1)
                        .setOnClickListener(new FormatAdjustClickListener(activity, style, boldButton, italicButton,
                        underlineButton, styleLabel, sampleText, sampleBackground, previewBox, 4));
                RecyclerView textColorList = (RecyclerView) content.findViewById(R.id.an4);
                textColorList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
                String[] colors = FontStyle.presetColors;
                ColorAdapter textColorAdapter = new ColorAdapter(colors);
                // The first list marks style.fontFamily as selected and reports picks with
                // FormatTextCallback code 0. The reversed list below uses style.fontPath and code
                // 1.
                textColorAdapter.setSelectedColor(style.fontFamily);
                textColorAdapter.listener = new FormatTextCallback(activity, style, boldButton, italicButton,
                        underlineButton, styleLabel, sampleText, sampleBackground, previewBox, 0);
                textColorList.setAdapter(textColorAdapter);
                RecyclerView backgroundColorList = (RecyclerView) content.findViewById(R.id.an1);
                backgroundColorList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
                // Background colors use the same palette in reverse order.
                String[] reversedColors = new String[15];
                // This needs presetColors to hold at least 15 entries; 14 - i maps position 0 to
                // entry 14 and position 14 to entry 0.
                for (int i = 0; i < 15; i++) {
                    reversedColors[i] = colors[14 - i];
                }
                ColorAdapter backgroundColorAdapter = new ColorAdapter(reversedColors);
                backgroundColorAdapter.setSelectedColor(style.fontPath);
                backgroundColorAdapter.listener = new FormatTextCallback(activity, style, boldButton, italicButton,
                        underlineButton, styleLabel, sampleText, sampleBackground, previewBox, 1);
                backgroundColorList.setAdapter(backgroundColorAdapter);
                // The preview is drawn once from the loaded style before the dialog is shown;
                // later changes are applied by the listeners.
                activity.applyTextStyle(style, boldButton, italicButton, underlineButton, styleLabel, sampleText,
                        sampleBackground, previewBox);
                TypedValue value = new TypedValue();
                activity.getTheme().resolveAttribute(R.attr.a4v, value, true);
                int resourceId = value.resourceId;
                ThemedDialog dialog = new ThemedDialog(activity, resourceId);
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                dialog.setContentView(content);
                dialog.show();
                View resetButton = content.findViewById(R.id.ai7);
                resetButton.setVisibility(View.VISIBLE);
                // The reset button also receives both color adapters, alongside the shared style
                // and views.
                resetButton.setOnClickListener(new ResetFormatClickListener(activity, style, boldButton, italicButton,
                        underlineButton, styleLabel, sampleText, sampleBackground, previewBox, textColorAdapter,
                        backgroundColorAdapter));
                // The a_4 button receives the dialog, the edited style and the settings ImageView
                // that came in as payload.
                content.findViewById(R.id.a_4)
                        .setOnClickListener(new DefaultFontStyleClickListener(activity, dialog, style, imageView));
                return;
            }
            case 12:
            {
                DriveBackupActivity activity = (SyncDataActivity) owner;
                Dialog dialog = (Dialog) payload;
                // The dialog closes before the download, which asks for sign-in first while this
                // screen has no Drive client (the sign-in result then resumes it).
                dialog.dismiss();
                // startDownload receives a StreamDecoder created with code 11.
                activity.startDownload(new StreamDecoder(activity, 11));
                return;
            }
            default:
            {
                Dialog dialog = (Dialog) payload;
                Activity activity = (Activity) owner;
                // Both checks run before dismiss(), so a null dialog or activity fails here
                // instead of partway through.
                Checks.checkNotNullParameter(dialog, "$dialog");
                Checks.checkNotNullParameter(activity, "$activity");
                dialog.dismiss();
                // openStorePage receives the activity after the dialog has closed, and the event
                // is logged afterwards.
                com.bumptech.glide.d_2.openStorePage(activity);
                AnalyticsLogger.logEvent("UpgradeClicked");
                return;
            }
        }
    }

}

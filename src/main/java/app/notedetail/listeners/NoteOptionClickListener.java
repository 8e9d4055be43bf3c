/*
 * Dispatches taps on the note editor's toolbar, search bar and tool buttons to NoteDetailActivity,
 * chosen by the kind fixed at construction. Simple kinds call one activity method, such as search,
 * back, hiding the keyboard, the reminder dialog, stopping a recording or checking the record
 * permission. Richer kinds build bottom sheets on the spot. Kind 3 is the font-style sheet whose
 * controls share three preview views; kind 9 is the attachment sheet driven by MenuClickListener
 * kinds 9 to 14; kind 14 is the checklist confirmation using MenuClickListener kind 8. Sheets open
 * fully expanded rather than at their peek height.
 */
package app.notedetail.listeners;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmelin.notepad.easy.fast.note.pro.R;
import com.dalmelin.notepad.home.notedetail.NoteDetailActivity;

import app.aichat.NoteChatActivity;
import app.colorpicker.ColorAdapter;
import app.colorpicker.FontStyle;
import app.notes.color.NoteColorActivity;
import app.signin.DialogDismissClickListener;

import calendar.CheckChangeListener;

import analytics.AnalyticsLogger;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Click listener fanout for the note toolbar and its tool chips. One instance per setOnClickListener
 * registration in the activity.
 */
public final class NoteOptionClickListener implements View.OnClickListener {

    public final NoteDetailActivity activity;

    /**
     * Kinds 0 to 14 have their own branches; any other value opens the NoteChatActivity sheet.
     */
    public final int kind;

    public NoteOptionClickListener(NoteDetailActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override public final void onClick(View view) {
        switch (kind) {
            // Closes the find bar and brings the toolbar back.
            case 0:
                activity.searchBar.setVisibility(View.GONE);
                activity.toolbar.setVisibility(View.VISIBLE);
                return;
            case 1:
                Intent intent = NoteDetailActivity.lastIntent;
                activity.searchText();
                return;
            // Kinds 2 and 8 behave the same: both call onBackAction.
            case 2:
                Intent intent2 = NoteDetailActivity.lastIntent;
                activity.onBackAction();
                return;
            // The sheet is skipped while the activity is finishing, when attaching a new dialog
            // window to it can fail.
            case 3:
                Intent intent3 = NoteDetailActivity.lastIntent;
                NoteDetailActivity activity = this.activity;
                if (!activity.isFinishing()) {
                    BottomSheetDialog dialog = new BottomSheetDialog(activity);
                    View inflate = LayoutInflater.from(activity).inflate(R.layout.id, null);
                    // These three views, together with previewView below, are handed to every
                    // control in the sheet and to the initial updateFontStylePreview call, so all
                    // of them work on one shared preview.
                    TextView textView = (TextView) inflate.findViewById(R.id.an3);
                    TextView textView2 = (TextView) inflate.findViewById(R.id.an0);
                    View previewView = inflate.findViewById(R.id.amz);
                    inflate.findViewById(R.id.aon).setVisibility(View.VISIBLE);


                    View textView3 = inflate.findViewById(R.id.a30);
                    View textView4 = inflate.findViewById(R.id.abe);
                    View textView5 = inflate.findViewById(R.id.ap2);

                    // The bold, italic and underline buttons start in the state stored in
                    // activity.fontStyle; ToggleOptionClickListener kinds 0, 1 and 2 pick which of
                    // the three each button flips.
                    textView3.setSelected(activity.fontStyle.bold);
                    textView3.setOnClickListener(new ToggleOptionClickListener(activity, textView3, textView, textView2, previewView, 0));
                    textView4.setSelected(activity.fontStyle.italic);
                    textView4.setOnClickListener(new ToggleOptionClickListener(activity, textView4, textView, textView2, previewView, 1));
                    textView5.setSelected(activity.fontStyle.underline);
                    textView5.setOnClickListener(new ToggleOptionClickListener(activity, textView5, textView, textView2, previewView, 2));
                    TextView textView6 = (TextView) inflate.findViewById(R.id.akk);
                    // The size label starts at fontStyle.textSize; FontSizeClickListener kinds 0
                    // and 1 are bound to the two size buttons and are handed this label.
                    textView6.setText(String.valueOf(activity.fontStyle.textSize));
                    inflate.findViewById(R.id.a0x).setOnClickListener(new FontSizeClickListener(activity, textView6, textView, textView2, previewView, 0));
                    inflate.findViewById(R.id.ai1).setOnClickListener(new FontSizeClickListener(activity, textView6, textView, textView2, previewView, 1));
                    // Text color
                    RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.an4);
                    recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
                    String[] presetColors = FontStyle.presetColors;
                    ColorAdapter adapter = new ColorAdapter(presetColors);
                    // The highlighted text color comes from fontStyle.fontFamily, the same
                    // FontStyle field where ColorSpanApplier kind 0 stores a chosen text color.
                    adapter.setSelectedColor(activity.fontStyle.fontFamily);
                    adapter.listener = new DbQueryFunction(activity, textView, textView2, previewView, 0);
                    recyclerView.setAdapter(adapter);
                    // Background color: the first 15 preset colors in reverse order
                    RecyclerView recyclerView2 = (RecyclerView) inflate.findViewById(R.id.an1);
                    recyclerView2.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
                    // presetColors must hold at least 15 entries, or this loop throws
                    // ArrayIndexOutOfBoundsException. For example, with entries p0..p14 the
                    // background row lists p14, p13, and so on down to p0.
                    String[] strArr2 = new String[15];
                    for (int i = 0; i < 15; i++) {
                        strArr2[i] = presetColors[14 - i];
                    }
                    ColorAdapter adapter2 = new ColorAdapter(strArr2);
                    // The highlighted background color comes from fontStyle.fontPath, and
                    // DbQueryFunction kind 1 handles picks from this row.
                    adapter2.setSelectedColor(activity.fontStyle.fontPath);
                    adapter2.listener = new DbQueryFunction(activity, textView, textView2, previewView, 1);
                    recyclerView2.setAdapter(adapter2);

                    inflate.findViewById(R.id.a_4).setOnClickListener(new DialogDismissClickListener(dialog, 15));
                    activity.updateFontStylePreview(textView, textView2, previewView, false);
                    dialog.setContentView(inflate);
                    // NoteDetailDismissListener kind 0 runs when the sheet closes, whether through
                    // the close button or any other way.
                    dialog.setOnDismissListener(new NoteDetailDismissListener(activity, 0));
                    dialog.show();
                    dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
                }
                return;
            case 4:
                Intent intent4 = NoteDetailActivity.lastIntent;
                NoteDetailActivity activity2 = this.activity;
                activity2.getClass();
                AnalyticsLogger.logEvent("ScrollToBottom");
                // Scrolls to a y offset equal to the attachment container's current height.
                activity2.scrollView.smoothScrollTo(0, activity2.attachmentContainer.getHeight());
                return;
            case 5:
                Intent intent5 = NoteDetailActivity.lastIntent;
                this.activity.hideKeyboard();
                return;
            case 6:
                Intent intent6 = NoteDetailActivity.lastIntent;
                this.activity.showReminderDialog();
                return;
            case 7:
                Intent intent7 = NoteDetailActivity.lastIntent;
                this.activity.stopRecording();
                return;
            case 8:
                Intent intent8 = NoteDetailActivity.lastIntent;
                this.activity.onBackAction();
                return;
            // Builds the attachment sheet: its six rows map to MenuClickListener kinds 9 to 14,
            // which are photo, gallery image, video, gallery video, drawing and file, all sharing
            // this one dialog.
            case 9:
                Intent intent9 = NoteDetailActivity.lastIntent;
                NoteDetailActivity activity3 = this.activity;
                activity3.getClass();
                BottomSheetDialog dialog3 = new BottomSheetDialog(activity3);
                View inflate5 = LayoutInflater.from(activity3).inflate(R.layout.ku, null);
                inflate5.findViewById(R.id.aml).setOnClickListener(new MenuClickListener(activity3, dialog3, 9));
                inflate5.findViewById(R.id.ajs).setOnClickListener(new MenuClickListener(activity3, dialog3, 10));
                inflate5.findViewById(R.id.amm).setOnClickListener(new MenuClickListener(activity3, dialog3, 11));
                inflate5.findViewById(R.id.ajt).setOnClickListener(new MenuClickListener(activity3, dialog3, 12));
                inflate5.findViewById(R.id.a8r).setOnClickListener(new MenuClickListener(activity3, dialog3, 13));
                inflate5.findViewById(R.id.ajr).setOnClickListener(new MenuClickListener(activity3, dialog3, 14));
                dialog3.setContentView(inflate5);
                dialog3.show();
                dialog3.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
                return;
            // Logs the tap, then leaves the decision to start recording to checkRecordPermission.
            case 10:
                Intent intent10 = NoteDetailActivity.lastIntent;
                NoteDetailActivity activity4 = this.activity;
                activity4.getClass();
                AnalyticsLogger.logEvent("TakeVoiceClicked");
                activity4.checkRecordPermission();
                return;
            case 11:
                Intent intent11 = NoteDetailActivity.lastIntent;
                NoteDetailActivity activity5 = this.activity;
                activity5.getClass();
                AnalyticsLogger.logEvent("TakeReminderClicked");
                activity5.showReminderDialog();
                return;
            // Only logs the tap and hides the keyboard.
            case 12:
                Intent intent12 = NoteDetailActivity.lastIntent;
                NoteDetailActivity activity6 = this.activity;
                activity6.getClass();
                AnalyticsLogger.logEvent("TakeCategoryClicked");
                activity6.hideKeyboard();
                return;
            // Opens the note-color sheet only while the activity is neither finishing nor
            // destroyed. It starts from the note's theme string and gets a ReminderTimeListener
            // and a CheckChangeListener kind 2 as its callbacks.
            case 13:
                Intent intent13 = NoteDetailActivity.lastIntent;
                NoteDetailActivity activity7 = this.activity;
                activity7.getClass();
                AnalyticsLogger.logEvent("BgColorClicked");
                if (!activity7.isFinishing() && !activity7.isDestroyed()) {
                    String str = activity7.note.theme;
                    NoteColorActivity activity9 = new NoteColorActivity(activity7);
                    activity9.initialColor = str;
                    activity9.settingsHelper = new ReminderTimeListener(activity7);
                    activity9.checkedListener = new CheckChangeListener(activity7, 2);
                    activity9.show();
                    activity9.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
                }
                return;
            // Asks for confirmation only when getFavorite is false and the note text is non-empty;
            // otherwise the checklist is toggled at once. In the sheet, confirming goes through
            // MenuClickListener kind 8 and the other row through DialogDismissClickListener kind
            // 17.
            case 14:
                Intent intent14 = NoteDetailActivity.lastIntent;
                NoteDetailActivity activity10 = this.activity;
                activity10.getClass();
                AnalyticsLogger.logEvent("TakeCheckListClicked");
                if (!activity10.note.getFavorite() && !TextUtils.isEmpty(activity10.getNoteText())) {
                    BottomSheetDialog dialog4 = new BottomSheetDialog(activity10);
                    View inflate6 = LayoutInflater.from(activity10).inflate(R.layout.h7, null);
                    TextView textView9 = (TextView) inflate6.findViewById(R.id.a5s);
                    TextView textView10 = (TextView) inflate6.findViewById(R.id.a3y);
                    textView9.setOnClickListener(new MenuClickListener(activity10, dialog4, 8));
                    textView10.setOnClickListener(new DialogDismissClickListener(dialog4, 17));
                    dialog4.setContentView(inflate6);
                    dialog4.show();
                    dialog4.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
                } else {
                    activity10.toggleChecklist();
                }
                return;
            // Builds a ReminderTimeListener for the NoteChatActivity sheet, which is shown
            // expanded unless the activity is finishing.
            default:
                Intent intent15 = NoteDetailActivity.lastIntent;
                NoteDetailActivity activity11 = this.activity;
                activity11.getClass();
                ReminderTimeListener reminderTimeListener = new ReminderTimeListener(activity11);
                int flag = NoteChatActivity.DEFAULT_MODE;
                if (!activity11.isFinishing()) {
                    NoteChatActivity chatActivity = new NoteChatActivity(activity11, reminderTimeListener);
                    chatActivity.show();
                    chatActivity.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
                }
                return;
        }
    }
}

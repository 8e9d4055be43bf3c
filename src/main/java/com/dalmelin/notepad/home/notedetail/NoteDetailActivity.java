package com.dalmelin.notepad.home.notedetail;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.DatePickerDialog;
import android.appwidget.AppWidgetManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmelin.notepad.easy.fast.note.pro.R;
import com.dalmelin.notepad.home.draw.DrawActivity;
import com.dalmelin.notepad.home.notedetail.attachment.view.CustomGridView;
import com.dalmelin.notepad.home.notedetail.view.UndoRedoEditText;
import com.dalmelin.notepad.model.Note;
import com.dalmelin.notepad.views.ThemeChangeAlphaConstraint;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.timepicker.MaterialTimePicker;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import adapter.AdapterCallback;
import adcache.AdCacheManager;
import analytics.AnalyticsLogger;
import app.attachment.Attachment;
import app.base.BaseActivity;
import billing.BillingManager;
import app.category.Category;
import app.colorpicker.ColorAdapter;
import app.colorpicker.FontStyle;
import promote.AdInstance;
import app.notedetail.attachment.AttachmentAdapter;
import app.notedetail.attachment.UriToFileTask;
import app.notedetail.listeners.AlphaAnimatorUpdateListener;
import app.notedetail.listeners.AttachmentGridTask;
import app.notedetail.listeners.AttachmentItemClick;
import app.notedetail.listeners.AttachmentLongClickMenu;
import app.notedetail.listeners.ColorSpanApplier;
import app.notedetail.listeners.EditorFocusChangeListener;
import app.notedetail.listeners.EditorTextWatcher;
import app.notedetail.listeners.EnterKeyListener;
import app.notedetail.listeners.FontSizeClickListener2;
import app.notedetail.listeners.MediaCompletionListener;
import app.notedetail.listeners.MenuClickListener;
import app.notedetail.listeners.NoteOptionClickListener;
import app.notedetail.listeners.NoteTextWatcher;
import app.notedetail.listeners.PanelToggleListener;
import app.notedetail.listeners.RecordPermissionClickListener;
import app.notedetail.listeners.RecordTimerTask;
import app.notedetail.listeners.ReminderSetupTask;
import app.notedetail.listeners.ReminderTimeListener;
import app.notedetail.listeners.ResultToastHandler;
import app.notedetail.listeners.ScrollChangeListener;
import app.notedetail.listeners.SelectionStyleClickListener;
import app.notedetail.listeners.StickerWidgetSwitch;
import app.notedetail.listeners.TapDetector;
import app.notedetail.listeners.TextRenderRunnable;
import app.notedetail.listeners.UndoRedoClickListener;
import app.reminder.DateSetListener;
import app.dispatch.TaskRunnable;
import app.task.NoteSaveTask;
import app.undo.UndoRedoListener;
import db.AppDefaults;
import events.DataChangedEvent;
import events.DetailExitEvent;
import events.NoteEditEvent;
import events.NoteRefreshEvent;
import events.NoteUpdateEvent;
import events.RefreshEvent;
import listener.AttachmentCallback;
import theme.FileUtils;

/**
 * The note editor: title, text or checklist, attachments, voice notes, reminder, category,
 * background colour and the note's default font style. Edits are saved a moment after they stop
 * and again when the screen is left.
 */
public class NoteDetailActivity extends BaseActivity implements AttachmentCallback {

    /** The intent this screen was last started with. */
    public static Intent lastIntent;

    public static final int REQUEST_TAKE_PHOTO = 1001;
    public static final int REQUEST_DRAW = 1003;

    /** "#AARRGGBB" for a colour int, the form note_bg_color stores. */
    public static String formatColorHex(int color) {
        return String.format("#%08X", color);
    }

    public Note note;
    public FontStyle fontStyle = new FontStyle();

    public View topBar;
    public View bottomBar;
    public View contentLayout;
    public View floatingView;
    public View toolbar;
    public View searchBar;
    public EditText searchEdit;
    public EditText titleEdit;
    public View reminderView;
    public View reminderIcon;
    public TextView reminderText;
    public TextView categoryText;
    public ScrollView scrollView;
    public Runnable scrollRunnable;
    public View attachmentContainer;
    public ViewGroup contentContainer;
    public View undoButton;
    public View redoButton;
    public View loadingView;
    public View selectionMenu;
    public ThemeChangeAlphaConstraint themeConfig;

    public int lastMatchIndex = -1;
    public int searchOffset;
    public UndoRedoEditText focusedEditText;

    public TextView autoSaveHint;
    public final Handler autoSaveHandler = new Handler(Looper.getMainLooper());
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Runnable autoSaveRunnable = new Runnable() {
        @Override
        public void run() {
            if (saveNote()) {
                new RecordTimerTask(NoteDetailActivity.this, 0).run();
            }
        }
    };

    public View recordBar;
    public TextView recordTimeText;
    public int recordSeconds;
    public MediaRecorder recorder;
    public File recordFile;
    public RecordTimerTask recordClock;

    public MediaPlayer mediaPlayer;
    public View playingAudioView;
    public Drawable savedPlayIcon;

    public AdInstance undoBar;
    public ColorAdapter selectionPanelAdapter;
    public Bitmap cachedBitmap;
    public MaterialTimePicker timeDialog;
    public BillingManager featureChecker;

    public boolean isSaving;
    public NoteSaveTask saveTask;
    public boolean saveAgain;
    public boolean savedOnce;
    public String savedState;
    public Object pendingAttachment;
    public Uri pendingPhotoUri;
    public boolean pendingAlarmCheck;
    public boolean pendingNotificationCheck;
    public boolean reminderPickerConfirmed;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lastIntent = getIntent();
        setContentView(R.layout.activity_note_detail);
        featureChecker = AdCacheManager.getInstance();
        themeConfig = (ThemeChangeAlphaConstraint) findViewById(R.id.nd_root);
        topBar = findViewById(R.id.nd_top_bar);
        toolbar = findViewById(R.id.nd_toolbar);
        searchBar = findViewById(R.id.nd_search_bar);
        searchEdit = (EditText) findViewById(R.id.nd_search_edit);
        bottomBar = findViewById(R.id.nd_bottom_bar);
        scrollView = (ScrollView) findViewById(R.id.nd_scroll);
        contentLayout = findViewById(R.id.nd_content_layout);
        attachmentContainer = contentLayout;
        contentContainer = (ViewGroup) findViewById(R.id.nd_content_container);
        titleEdit = (EditText) findViewById(R.id.nd_title);
        reminderView = findViewById(R.id.nd_reminder_row);
        reminderIcon = findViewById(R.id.nd_reminder_icon);
        reminderText = (TextView) findViewById(R.id.nd_reminder_text);
        categoryText = (TextView) findViewById(R.id.nd_category);
        autoSaveHint = (TextView) findViewById(R.id.nd_auto_save_hint);
        recordBar = findViewById(R.id.nd_record_bar);
        recordTimeText = (TextView) findViewById(R.id.nd_record_time);
        undoButton = findViewById(R.id.nd_undo);
        redoButton = findViewById(R.id.nd_redo);
        floatingView = findViewById(R.id.nd_scroll_bottom);
        loadingView = findViewById(R.id.nd_loading);
        selectionMenu = findViewById(R.id.nd_selection_menu);

        note = loadNote(getIntent());
        String style = note.getSubtitle();
        if (TextUtils.isEmpty(style)) {
            style = getSharedPreferences("font_style", Context.MODE_PRIVATE).getString("set_default_style", "");
        }
        fontStyle = FontStyle.parse(style);

        bindClicks();
        titleEdit.setText(FontStyle.applySpans(note.getTitle(), note.getSummary()));
        titleEdit.addTextChangedListener(new EditorTextWatcher(this, 1));
        showContent();
        showAttachments();
        refreshReminderRow();
        applyCategoryColor(note.getCategory());
        refreshStatusBar();
        savedState = stateOf();
        EventBus.getDefault().register(this);

        String action = getIntent().getAction();
        if ("ACTION_ADD_A_PHOTO".equals(action)) {
            takePhoto();
        } else if ("ACTION_ADD_A_CHECKLIST".equals(action) && !note.getFavorite()) {
            toggleChecklist();
        } else if ("ACTION_ADD_A_VOICE".equals(action)) {
            checkRecordPermission();
        }
        if (getIntent().getBooleanExtra("EXTRA_NEED_ANIMATION", false)) {
            ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
            animator.setDuration(225L);
            animator.addUpdateListener(new AlphaAnimatorUpdateListener(this, 0));
            animator.start();
        }
    }

    /** The note named by "extra_note" read back from the database, or a new one. */
    public final Note loadNote(Intent intent) {
        Note passed = null;
        try {
            passed = (Note) intent.getParcelableExtra("extra_note");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (passed != null && passed.noteId != null) {
            Note stored = AppDefaults.noteDatabase.getNote(passed.noteId);
            if (stored != null) {
                return stored;
            }
        }
        Note created = new Note();
        created.localId = System.currentTimeMillis();
        if (passed != null) {
            created.favorite = passed.getFavorite();
            created.setCategory(passed.getCategory());
        }
        if (intent.getBooleanExtra("EXTRA_ADD_FROM_CALENDAR", false) || intent.getBooleanExtra("EXTRA_FROM_CALENDAR", false)) {
            long date = intent.getLongExtra("EXTRA_ADDED_DATE", 0L);
            if (date > 0L) {
                created.localId = date;
            }
            created.hidden = true;
        }
        return created;
    }

    public final void bindClicks() {
        findViewById(R.id.nd_back).setOnClickListener(new NoteOptionClickListener(this, 2));
        findViewById(R.id.nd_search_close).setOnClickListener(new NoteOptionClickListener(this, 0));
        findViewById(R.id.nd_search_go).setOnClickListener(new NoteOptionClickListener(this, 1));
        findViewById(R.id.nd_search).setOnClickListener(v -> {
            toolbar.setVisibility(View.GONE);
            searchBar.setVisibility(View.VISIBLE);
            searchEdit.requestFocus();
        });
        searchEdit.setOnKeyListener(new EnterKeyListener(this));
        searchEdit.addTextChangedListener(new EditorTextWatcher(this, 0));
        findViewById(R.id.nd_delete).setOnClickListener(v -> showDeleteDialog());
        findViewById(R.id.nd_widget).setOnClickListener(v -> showWidgetSheet());
        findViewById(R.id.nd_share).setOnClickListener(v -> shareNote());
        findViewById(R.id.nd_pdf).setOnClickListener(v -> convertToPdf());
        findViewById(R.id.nd_print).setOnClickListener(v -> printNote());
        findViewById(R.id.nd_tool_style).setOnClickListener(new NoteOptionClickListener(this, 3));
        floatingView.setOnClickListener(new NoteOptionClickListener(this, 4));
        findViewById(R.id.nd_tool_keyboard).setOnClickListener(new NoteOptionClickListener(this, 5));
        reminderView.setOnClickListener(new NoteOptionClickListener(this, 6));
        findViewById(R.id.nd_record_stop).setOnClickListener(new NoteOptionClickListener(this, 7));
        findViewById(R.id.nd_done).setOnClickListener(new NoteOptionClickListener(this, 8));
        findViewById(R.id.nd_tool_attach).setOnClickListener(new NoteOptionClickListener(this, 9));
        findViewById(R.id.nd_tool_voice).setOnClickListener(new NoteOptionClickListener(this, 10));
        findViewById(R.id.nd_tool_reminder).setOnClickListener(new NoteOptionClickListener(this, 11));
        NoteOptionClickListener categoryClick = new NoteOptionClickListener(this, 12);
        categoryText.setOnClickListener(v -> {
            categoryClick.onClick(v);
            showCategorySheet();
        });
        findViewById(R.id.nd_tool_color).setOnClickListener(new NoteOptionClickListener(this, 13));
        findViewById(R.id.nd_tool_checklist).setOnClickListener(new NoteOptionClickListener(this, 14));
        findViewById(R.id.nd_tool_chat).setOnClickListener(new NoteOptionClickListener(this, 15));
        scrollRunnable = () -> {
            View child = scrollView.getChildAt(0);
            boolean atBottom = child == null || scrollView.getScrollY() + scrollView.getHeight() >= child.getHeight();
            floatingView.setVisibility(atBottom ? View.GONE : View.VISIBLE);
        };
        scrollView.setOnScrollChangeListener(new ScrollChangeListener(this, 0));
        scrollView.setOnTouchListener(new TapDetector(this));
        undoButton.setEnabled(false);
        redoButton.setEnabled(false);
    }

    // ---- content ----

    /** Fills the content container with one editor, or one row per checklist item, styled as stored. */
    public final void showContent() {
        removeEditors();
        String content = note.getContent();
        CharSequence styled = FontStyle.applySpans(content, note.location);
        if (note.getFavorite()) {
            String[] lines = content.split("\n", -1);
            int index = 0;
            int start = 0;
            for (String line : lines) {
                boolean checked = line.startsWith("[x] ");
                CharSequence text = styled.subSequence(line.startsWith("[x] ") || line.startsWith("[ ] ") ? start + 4 : start, start + line.length());
                contentContainer.addView(newChecklistRow(text, checked), index++);
                start += line.length() + 1;
            }
        } else {
            UndoRedoEditText editText = newEditor(R.layout.nd_editor, contentContainer);
            editText.setText(styled);
            editText.addTextChangedListener(new NoteTextWatcher(this, 0));
            contentContainer.addView(editText, 0);
        }
    }

    public final UndoRedoEditText newEditor(int layout, ViewGroup parent) {
        UndoRedoEditText editText = (UndoRedoEditText) LayoutInflater.from(this).inflate(layout, parent, false);
        editText.setTextColor(titleEdit.getCurrentTextColor());
        editText.setUndoRedoListener(new AdapterCallback(editText, undoButton, redoButton));
        editText.setSelectionMenuListener(new UndoRedoListener() {
            @Override
            public void onHistoryChanged() {
                hideSelectionMenu();
            }

            @Override
            public void onRangeChanged(int start, int stop) {
                showSelectionMenu(editText, start, stop, false);
            }
        });
        editText.setOnFocusChangeListener(new EditorFocusChangeListener(this, editText));
        editText.addTextChangedListener(new EditorTextWatcher(this, 1));
        return editText;
    }

    public final View newChecklistRow(CharSequence text, boolean checked) {
        ViewGroup row = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.nd_checklist_item, contentContainer, false);
        CheckBox box = (CheckBox) row.findViewById(R.id.nd_check);
        box.setChecked(checked);
        box.setOnCheckedChangeListener((CompoundButton b, boolean on) -> scheduleAutoSave());
        UndoRedoEditText editText = newEditor(R.layout.nd_checklist_editor, row);
        editText.setText(text);
        editText.addTextChangedListener(new NoteTextWatcher(this, 1));
        row.addView(editText);
        return row;
    }

    public final void removeEditors() {
        ArrayList<View> editors = new ArrayList<>();
        for (int i = 0; i < contentContainer.getChildCount(); i++) {
            View child = contentContainer.getChildAt(i);
            if (!(child instanceof CustomGridView)) {
                editors.add(child);
            }
        }
        for (View child : editors) {
            contentContainer.removeView(child);
        }
    }

    /** Every editor of the content, in order. */
    public final List<UndoRedoEditText> editors() {
        ArrayList<UndoRedoEditText> list = new ArrayList<>();
        for (int i = 0; i < contentContainer.getChildCount(); i++) {
            View child = contentContainer.getChildAt(i);
            if (child instanceof UndoRedoEditText) {
                list.add((UndoRedoEditText) child);
            } else if (child instanceof ViewGroup && !(child instanceof CustomGridView)) {
                ViewGroup group = (ViewGroup) child;
                for (int j = 0; j < group.getChildCount(); j++) {
                    if (group.getChildAt(j) instanceof UndoRedoEditText) {
                        list.add((UndoRedoEditText) group.getChildAt(j));
                    }
                }
            }
        }
        return list;
    }

    public final String getNoteTitle() {
        return titleEdit.getText().toString();
    }

    /** The plain text, or for a checklist one "[x] " or "[ ] " line per item. */
    public final CharSequence getNoteText() {
        if (!note.getFavorite()) {
            List<UndoRedoEditText> list = editors();
            return list.isEmpty() ? "" : list.get(0).getText().toString();
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < contentContainer.getChildCount(); i++) {
            View child = contentContainer.getChildAt(i);
            if (child instanceof CustomGridView || !(child instanceof ViewGroup)) {
                continue;
            }
            CheckBox box = (CheckBox) child.findViewById(R.id.nd_check);
            EditText text = null;
            ViewGroup group = (ViewGroup) child;
            for (int j = 0; j < group.getChildCount(); j++) {
                if (group.getChildAt(j) instanceof EditText) {
                    text = (EditText) group.getChildAt(j);
                }
            }
            if (box == null || text == null) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append('\n');
            }
            sb.append(box.isChecked() ? "[x] " : "[ ] ").append(text.getText().toString());
        }
        return sb.toString();
    }

    public final void toggleChecklist() {
        String text = getNoteText().toString();
        StringBuilder sb = new StringBuilder();
        if (note.getFavorite()) {
            for (String line : text.split("\n", -1)) {
                if (sb.length() > 0) {
                    sb.append('\n');
                }
                sb.append(line.startsWith("[x] ") || line.startsWith("[ ] ") ? line.substring(4) : line);
            }
            note.favorite = false;
        } else {
            for (String line : text.split("\n", -1)) {
                if (sb.length() > 0) {
                    sb.append('\n');
                }
                sb.append("[ ] ").append(line);
            }
            note.favorite = true;
        }
        note.setContent(sb.toString());
        // the text is rebuilt plain, so the stored styles no longer fit it
        note.location = "";
        showContent();
        scheduleAutoSave();
    }

    public final void focusLastEdit() {
        List<UndoRedoEditText> list = editors();
        if (list.isEmpty()) {
            return;
        }
        UndoRedoEditText last = list.get(list.size() - 1);
        last.requestFocus();
        last.setSelection(last.getText().length());
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(last, 0);
        }
    }

    public final void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = getCurrentFocus();
        if (imm != null && focus != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public final void onEditTextFocusLost() {
        hideSelectionMenu();
    }

    /** Styles text just typed with the note's default style; the size only when asked to. */
    public final void applyStyleSpans(Editable editable, int start, int end, boolean withSize) {
        if (start >= end || end > editable.length() || !fontStyle.isStyled()) {
            return;
        }
        fontStyle.applyTo(editable, start, end, withSize);
    }

    /** Draws the default style on the sample texts; after a change it becomes the note's style. */
    public final void updateFontStylePreview(TextView preview, TextView preview2, View colorIndicator, boolean changed) {
        SpannableString sample = new SpannableString("A");
        applyStyleSpans(sampleOf(sample), 0, sample.length(), false);
        preview.setText(sample);
        preview2.setText(sample);
        preview.setTextSize(fontStyle.textSize);
        preview2.setTextSize(fontStyle.textSize);
        try {
            colorIndicator.setBackgroundColor(fontStyle.hasTypeface() ? Color.parseColor(fontStyle.fontPath) : getColor(R.color.uu));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (changed) {
            note.subtitle = fontStyle.serialize();
            scheduleAutoSave();
        }
    }

    private static Editable sampleOf(SpannableString sample) {
        return new android.text.SpannableStringBuilder(sample) {
            @Override
            public void setSpan(Object what, int start, int end, int flags) {
                super.setSpan(what, start, end, flags);
                sample.setSpan(what, start, end, flags);
            }
        };
    }

    // ---- selection menu ----

    public final void showSelectionMenu(UndoRedoEditText editText, int start, int end, boolean keepPanels) {
        if (start >= end) {
            hideSelectionMenu();
            return;
        }
        Editable text = editText.getText();
        // the menu starts from the style of the spans that cover the whole selection
        FontStyle selection = new FontStyle();
        for (Object span : text.getSpans(start, end, Object.class)) {
            if (text.getSpanStart(span) <= start && text.getSpanEnd(span) >= end) {
                selection.take(span);
            }
        }
        selectionMenu.setVisibility(View.VISIBLE);
        selectionMenu.findViewById(R.id.nd_sel_bold).setSelected(selection.bold);
        selectionMenu.findViewById(R.id.nd_sel_italic).setSelected(selection.italic);
        selectionMenu.findViewById(R.id.nd_sel_underline).setSelected(selection.underline);
        selectionMenu.findViewById(R.id.nd_sel_bold).setOnClickListener(edits(new SelectionStyleClickListener(end, text, selection, selectionMenu.findViewById(R.id.nd_sel_bold), start, 0)));
        selectionMenu.findViewById(R.id.nd_sel_italic).setOnClickListener(edits(new SelectionStyleClickListener(end, text, selection, selectionMenu.findViewById(R.id.nd_sel_italic), start, 1)));
        selectionMenu.findViewById(R.id.nd_sel_underline).setOnClickListener(edits(new SelectionStyleClickListener(end, text, selection, selectionMenu.findViewById(R.id.nd_sel_underline), start, 2)));
        TextView size = (TextView) selectionMenu.findViewById(R.id.nd_sel_size);
        size.setText(String.valueOf(selection.textSize));
        TextRenderRunnable applySize = new TextRenderRunnable(end, text, start, selection);
        selectionMenu.findViewById(R.id.nd_sel_size_up).setOnClickListener(edits(new FontSizeClickListener2(selection, size, applySize, 0)));
        selectionMenu.findViewById(R.id.nd_sel_size_down).setOnClickListener(edits(new FontSizeClickListener2(selection, size, applySize, 1)));
        RecyclerView textColors = (RecyclerView) selectionMenu.findViewById(R.id.nd_sel_text_colors);
        RecyclerView bgColors = (RecyclerView) selectionMenu.findViewById(R.id.nd_sel_bg_colors);
        TextView textToggle = (TextView) selectionMenu.findViewById(R.id.nd_sel_text_color);
        TextView bgToggle = (TextView) selectionMenu.findViewById(R.id.nd_sel_bg_color);
        if (!keepPanels) {
            textColors.setVisibility(View.GONE);
            bgColors.setVisibility(View.GONE);
            textToggle.setSelected(false);
            bgToggle.setSelected(false);
        }
        ColorAdapter textAdapter = new ColorAdapter(FontStyle.presetColors);
        ColorSpanApplier textColor = new ColorSpanApplier(end, text, selection, start, 0);
        textAdapter.selectedColor = selection.fontFamily;
        textAdapter.listener = color -> {
            textColor.onColorSelected(color);
            scheduleAutoSave();
        };
        textColors.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        textColors.setAdapter(textAdapter);
        ColorAdapter bgAdapter = new ColorAdapter(FontStyle.presetColors);
        ColorSpanApplier bgColor = new ColorSpanApplier(end, text, selection, start, 1);
        bgAdapter.selectedColor = selection.fontPath;
        bgAdapter.listener = color -> {
            bgColor.onColorSelected(color);
            scheduleAutoSave();
        };
        bgColors.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        bgColors.setAdapter(bgAdapter);
        selectionPanelAdapter = textAdapter;
        textToggle.setOnClickListener(new PanelToggleListener(this, textColors, textToggle, bgColors, bgToggle, 0));
        bgToggle.setOnClickListener(new PanelToggleListener(this, bgColors, bgToggle, textColors, textToggle, 1));
    }

    /** The click, then an autosave: a style change is an edit of the note. */
    private View.OnClickListener edits(View.OnClickListener click) {
        return v -> {
            click.onClick(v);
            scheduleAutoSave();
        };
    }

    public final void hideSelectionMenu() {
        if (selectionMenu != null) {
            selectionMenu.setVisibility(View.GONE);
        }
    }

    // ---- find in note ----

    /** Selects the next match of the search text, going round to the start after the last. */
    public final void searchText() {
        String query = searchEdit.getText().toString();
        if (TextUtils.isEmpty(query)) {
            return;
        }
        List<UndoRedoEditText> list = editors();
        String lower = query.toLowerCase();
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; i < list.size(); i++) {
                if (i < searchOffset) {
                    continue;
                }
                String text = list.get(i).getText().toString().toLowerCase();
                int found = text.indexOf(lower, i == searchOffset ? lastMatchIndex + 1 : 0);
                if (found >= 0) {
                    searchOffset = i;
                    lastMatchIndex = found;
                    UndoRedoEditText editText = list.get(i);
                    editText.requestFocus();
                    editText.setSelection(found, found + query.length());
                    scrollView.smoothScrollTo(0, editText.getTop());
                    return;
                }
            }
            searchOffset = 0;
            lastMatchIndex = -1;
        }
        Toast.makeText(this, R.string.nd_not_found, Toast.LENGTH_SHORT).show();
    }

    // ---- saving ----

    public final void scheduleAutoSave() {
        // with auto save off the note is saved only when the user leaves the editor
        if (!prefs.PrefsHelper.getBoolean("note_settings_preferences", "settings_auto_save", true)) {
            return;
        }
        autoSaveHandler.removeCallbacks(autoSaveRunnable);
        autoSaveHandler.postDelayed(autoSaveRunnable, 1500L);
    }

    private String stateOf() {
        StringBuilder sb = new StringBuilder();
        sb.append(titleEdit.getText()).append('\u0000').append(getNoteText()).append('\u0000')
                .append(note.getFavorite()).append('\u0000').append(note.serverIdText).append('\u0000')
                .append(note.label).append('\u0000').append(note.theme).append('\u0000')
                .append(note.subtitle).append('\u0000').append(note.items).append('\u0000')
                .append(note.location).append('\u0000').append(note.summary).append('\u0000')
                .append(note.getCategory() == null ? null : note.getCategory().id);
        return sb.toString();
    }

    /** The style spans of every editor, placed as its text is in getNoteText. */
    public final String styleFormat() {
        StringBuilder sb = new StringBuilder();
        int offset = 0;
        for (UndoRedoEditText editText : editors()) {
            offset += note.getFavorite() ? 4 : 0;
            sb.append(FontStyle.formatSpans(editText.getText(), offset));
            offset += editText.length() + 1;
        }
        return sb.toString();
    }

    /** Saves the note when it changed and is not empty; true when a save was started. */
    public final boolean saveNote() {
        note.setTitle(getNoteTitle());
        note.setContent(getNoteText().toString());
        note.location = styleFormat();
        note.summary = FontStyle.formatSpans(titleEdit.getText(), 0);
        String state = stateOf();
        if (state.equals(savedState)) {
            return false;
        }
        boolean empty = note.getTitle().trim().isEmpty() && note.getContent().replace("[ ] ", "").trim().isEmpty() && note.items.isEmpty();
        if (empty && note.noteId == null) {
            return false;
        }
        if (saveTask != null) {
            // one save at a time: this one follows when the running one is done
            saveAgain = true;
            return true;
        }
        savedState = state;
        NoteSaveTask task = new NoteSaveTask();
        task.refreshTimestamp = true;
        task.isCreated = note.noteId == null;
        task.isUpdated = note.noteId != null;
        saveTask = task;
        task.execute(note);
        savedOnce = true;
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NoteEditEvent event) {
        onNoteSaved(event.note);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NoteUpdateEvent event) {
        onNoteSaved(event.note);
    }

    /**
     * After a save of this note: its attachments take their row ids, then a save that waited runs,
     * or the screen closes if it was left meanwhile.
     */
    public final void onNoteSaved(Note saved) {
        if (saved != note) {
            return;
        }
        saveTask = null;
        refreshAttachmentIds();
        com.dalmelin.notepad.widget.NoteWidget.refreshWidgets(getApplicationContext());
        if (saveAgain) {
            saveAgain = false;
            saveNote();
        }
        if (saveTask == null && isSaving) {
            leave();
        }
    }

    /** Attachments stored for the first time take their row ids, so later saves update those rows. */
    public final void refreshAttachmentIds() {
        ArrayList stored = AppDefaults.noteDatabase.loadAttachments(note);
        java.util.HashSet<Long> taken = new java.util.HashSet<>();
        for (Object item : note.items) {
            if (((Attachment) item).attachmentId != null) {
                taken.add(((Attachment) item).attachmentId);
            }
        }
        for (Object item : note.items) {
            Attachment attachment = (Attachment) item;
            if (attachment.attachmentId != null) {
                continue;
            }
            for (Object row : stored) {
                Attachment storedAttachment = (Attachment) row;
                if (!taken.contains(storedAttachment.attachmentId) && TextUtils.equals(storedAttachment.uriPath, attachment.uriPath)) {
                    attachment.attachmentId = storedAttachment.attachmentId;
                    attachment.noteId = storedAttachment.noteId;
                    taken.add(storedAttachment.attachmentId);
                    break;
                }
            }
        }
    }

    public final void onBackAction() {
        hideKeyboard();
        releasePlayer();
        if (recorder != null) {
            stopRecording();
        }
        autoSaveHandler.removeCallbacks(autoSaveRunnable);
        saveNote();
        if (saveTask != null) {
            // leaves once the last save is done; files still being imported are dropped
            isSaving = true;
            return;
        }
        leave();
    }

    public final void leave() {
        if (savedOnce) {
            // the lists (home, calendar) and home's category counts reload the saved note
            EventBus.getDefault().post(new NoteRefreshEvent());
            EventBus.getDefault().post(new DataChangedEvent());
            EventBus.getDefault().post(new RefreshEvent());
        } else {
            EventBus.getDefault().post(new DetailExitEvent());
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        if (searchBar.getVisibility() == View.VISIBLE) {
            searchBar.setVisibility(View.GONE);
            toolbar.setVisibility(View.VISIBLE);
            return;
        }
        onBackAction();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (pendingAlarmCheck) {
            pendingAlarmCheck = false;
            new ReminderSetupTask(this, 10).run();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!isFinishing()) {
            autoSaveHandler.removeCallbacks(autoSaveRunnable);
            saveNote();
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        autoSaveHandler.removeCallbacksAndMessages(null);
        mainHandler.removeCallbacksAndMessages(null);
        releasePlayer();
        if (recorder != null) {
            try {
                recorder.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            recorder = null;
        }
        super.onDestroy();
    }

    public final void showToast(int res) {
        Toast.makeText(getApplicationContext(), res, Toast.LENGTH_SHORT).show();
    }

    public final void showMessage(int res) {
        showToast(res);
    }

    public final void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }

    public final void openIntent(Intent intent) {
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            showToast(R.string.nd_no_app);
        }
    }

    public final void startActivityForResultSafe(int requestCode, Intent intent) {
        try {
            // as around the gallery's and backup's pickers: the app lock waits for the user's return
            EventBus.getDefault().post(new events.MediaEvent());
            startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            showToast(R.string.nd_no_app);
        }
    }

    // ---- delete, widget ----

    public final void showDeleteDialog() {
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        View content = getLayoutInflater().inflate(R.layout.ha, null);
        ((TextView) content.findViewById(R.id.a5y)).setText(R.string.nd_delete_message);
        TextView positive = (TextView) content.findViewById(R.id.a5s);
        positive.setText(R.string.nd_delete);
        TextView negative = (TextView) content.findViewById(R.id.a3y);
        negative.setText(R.string.nd_cancel);
        if (note.noteId == null) {
            // a note never saved is only left
            positive.setOnClickListener(new MenuClickListener(this, dialog, 1));
        } else {
            positive.setOnClickListener(new MenuClickListener(this, dialog, 0));
        }
        negative.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(content);
        dialog.show();
    }

    public final void showWidgetSheet() {
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        View content = getLayoutInflater().inflate(R.layout.nd_widget_sheet, null);
        ((CompoundButton) content.findViewById(R.id.nd_widget_large)).setOnCheckedChangeListener(new StickerWidgetSwitch(this, dialog, 0));
        ((CompoundButton) content.findViewById(R.id.nd_widget_small)).setOnCheckedChangeListener(new StickerWidgetSwitch(this, dialog, 1));
        ((CompoundButton) content.findViewById(R.id.nd_widget_upright)).setOnCheckedChangeListener(new StickerWidgetSwitch(this, dialog, 2));
        ((CompoundButton) content.findViewById(R.id.nd_widget_small_upright)).setOnCheckedChangeListener(new StickerWidgetSwitch(this, dialog, 3));
        dialog.setContentView(content);
        dialog.show();
    }

    /** Saves the note, then asks the launcher to pin a sticker widget that shows it. */
    public final void sendToDesktop(Class widgetProvider) {
        autoSaveHandler.removeCallbacks(autoSaveRunnable);
        if (note.noteId == null) {
            note.setTitle(getNoteTitle());
            note.setContent(getNoteText().toString());
            AppDefaults.noteDatabase.saveNote(note, true);
            refreshAttachmentIds();
            savedState = stateOf();
            savedOnce = true;
        } else {
            saveNote();
        }
        WidgetNoteDetailActivity.pendingNoteId = note.noteId;
        AppWidgetManager manager = AppWidgetManager.getInstance(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager != null && manager.isRequestPinAppWidgetSupported()) {
            manager.requestPinAppWidget(new ComponentName(this, widgetProvider), null, null);
        } else {
            showToast(R.string.nd_pin_unsupported);
        }
    }

    // ---- category and colour ----

    public final void setCategory(Category category) {
        note.setCategory(category);
        scheduleAutoSave();
    }

    /** Reads the categories off the main thread, then shows the sheet to pick one. */
    public final void showCategorySheet() {
        new Thread(() -> {
            ArrayList categories = AppDefaults.noteDatabase.getCategories();
            runOnUiThread(new TaskRunnable(17, this, categories));
        }).start();
    }

    public final void applyCategoryColor(Category category) {
        if (category == null || category.id == null) {
            categoryText.setText(R.string.nd_no_category);
            categoryText.setTextColor(getColor(R.color.nd_text_secondary));
            return;
        }
        categoryText.setText(category.getName());
        try {
            categoryText.setTextColor(Integer.parseInt(category.getColor()));
        } catch (Exception e) {
            categoryText.setTextColor(getColor(R.color.nd_text_secondary));
        }
    }

    public final void applyNoteColor(int color) {
        themeConfig.setBackgroundColor(color);
        getWindow().setStatusBarColor(color);
        showTextColor(getColor(R.color.h3a_title_on_colour));
        scheduleAutoSave();
    }

    /** Shows the note's own background colour, or the theme's when it has none. */
    public final void refreshStatusBar() {
        int color;
        try {
            if (TextUtils.isEmpty(note.theme)) {
                // the editor's own background: tinted by the theme colour when the setting asks it
                themeConfig.applyBackground(this);
                color = themeConfig.getConfigBackgroundColor();
            } else {
                color = Color.parseColor(note.theme);
            }
        } catch (Exception e) {
            color = getColor(R.color.uu);
        }
        themeConfig.setBackgroundColor(color);
        getWindow().setStatusBarColor(color);
        // A note's own colour is light: its title and text stay dark on it, at night too.
        showTextColor(getColor(TextUtils.isEmpty(note.theme) ? R.color.s4 : R.color.h3a_title_on_colour));
    }

    private void showTextColor(int color) {
        titleEdit.setTextColor(color);
        for (UndoRedoEditText editor : editors()) {
            editor.setTextColor(color);
        }
        // the top bar's and search bar's words lie on the same background
        for (View bar : new View[] {toolbar, searchBar}) {
            ViewGroup words = (ViewGroup) bar;
            for (int i = 0; i < words.getChildCount(); i++) {
                if (words.getChildAt(i) instanceof TextView) {
                    ((TextView) words.getChildAt(i)).setTextColor(color);
                }
            }
        }
        searchEdit.setHintTextColor(color & 0x00FFFFFF | 0x8A000000);
        ((TextView) floatingView).setTextColor(color);
    }

    // ---- reminder ----

    public final void showReminderDialog() {
        hideKeyboard();
        if (TextUtils.isEmpty(note.serverIdText)) {
            showDatePicker();
            return;
        }
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        View content = getLayoutInflater().inflate(R.layout.nd_reminder_sheet, null);
        content.findViewById(R.id.nd_reminder_change).setOnClickListener(new MenuClickListener(this, dialog, 6));
        content.findViewById(R.id.nd_reminder_remove).setOnClickListener(new MenuClickListener(this, dialog, 7));
        dialog.setContentView(content);
        dialog.show();
    }

    /** Picks the reminder date, starting at the one set or today, then the time. */
    public final void showDatePicker() {
        Calendar local = Calendar.getInstance();
        Long current = note.getServerId();
        if (current != null) {
            local.setTimeInMillis(current);
        }
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utc.set(local.get(Calendar.YEAR), local.get(Calendar.MONTH), local.get(Calendar.DAY_OF_MONTH));
        showDatePicker(utc.getTimeInMillis(), new ReminderTimeListener(this), false);
    }

    /**
     * Shows a date picker on the UTC day of selection; the listener gets the picked day as UTC
     * midnight. Past days can be picked only when allowPast is set.
     */
    public final void showDatePicker(long selection, DateSetListener listener, boolean allowPast) {
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utc.setTimeInMillis(selection);
        DatePickerDialog dialog = new DatePickerDialog(this, (picker, year, month, day) -> {
            Calendar picked = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            picked.clear();
            picked.set(year, month, day);
            listener.onTimestamp(picked.getTimeInMillis());
        }, utc.get(Calendar.YEAR), utc.get(Calendar.MONTH), utc.get(Calendar.DAY_OF_MONTH));
        if (!allowPast) {
            dialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000L);
        }
        dialog.show();
    }

    /** Date and time of the reminder, followed by its repeat when it has one. */
    public final String formatReminderText() {
        Long time = note.getServerId();
        if (time == null) {
            return "";
        }
        String text = DateUtils.formatDateTime(this, time, DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_TIME);
        int repeat;
        String label = note.label == null ? "" : note.label;
        switch (label) {
            case "every_hour":
                repeat = R.string.rv;
                break;
            case "every_day":
                repeat = R.string.ru;
                break;
            case "every_week":
                repeat = R.string.rx;
                break;
            case "every_month":
                repeat = R.string.rw;
                break;
            case "every_year":
                repeat = R.string.ry;
                break;
            default:
                return text;
        }
        return text + ", " + getString(repeat);
    }

    public final void refreshReminderRow() {
        if (TextUtils.isEmpty(note.serverIdText)) {
            reminderView.setVisibility(View.GONE);
        } else {
            reminderView.setVisibility(View.VISIBLE);
            reminderText.setText(formatReminderText());
        }
    }

    // ---- attachments ----

    public final void showAttachments() {
        if (note.items.isEmpty()) {
            return;
        }
        CustomGridView grid = attachmentGrid();
        // in the order set by "set default"; the rest keep their stored order
        note.items.sort(java.util.Comparator.comparingInt(item -> ((Attachment) item).position));
        for (Object item : note.items) {
            grid.adapter.items.add(item);
        }
        grid.adapter.notifyDataSetChanged();
    }

    /** The grid that shows the attachments, added below the text on first use. */
    public final CustomGridView attachmentGrid() {
        for (int i = 0; i < contentContainer.getChildCount(); i++) {
            if (contentContainer.getChildAt(i) instanceof CustomGridView) {
                return (CustomGridView) contentContainer.getChildAt(i);
            }
        }
        CustomGridView grid = (CustomGridView) getLayoutInflater().inflate(R.layout.nd_attachment_grid, contentContainer, false);
        AttachmentAdapter adapter = new AttachmentAdapter(this);
        adapter.itemClickListener = new AttachmentItemClick(this, adapter);
        adapter.itemLongClickListener = new AttachmentLongClickMenu(this, adapter);
        grid.setAdapter(adapter);
        contentContainer.addView(grid);
        return grid;
    }

    @Override
    public final void addAttachment(Attachment attachment) {
        attachment.position = note.items.size();
        note.items.add(attachment);
        CustomGridView grid = attachmentGrid();
        grid.adapter.items.add(attachment);
        grid.adapter.notifyDataSetChanged();
        grid.post(new AttachmentGridTask(this, grid, 0));
        if (!getSharedPreferences("education_file", Context.MODE_PRIVATE).getBoolean("key_attachment_long_click_showed", false)) {
            grid.postDelayed(new AttachmentGridTask(this, grid, 1), 500L);
        }
    }

    /**
     * Actions of the long-press menu: 1 make it the first attachment, 2 save a copy to the device,
     * 3 rename, 4 show the image, 5 open it with another app.
     */
    public final void onAttachmentAction(int position, AttachmentAdapter adapter, int code) {
        if (position < 0 || position >= adapter.getCount()) {
            return;
        }
        Attachment attachment = adapter.getItem(position);
        switch (code) {
            case 1:
                adapter.items.remove(attachment);
                adapter.items.add(0, attachment);
                note.items.remove(attachment);
                note.items.add(0, attachment);
                for (int i = 0; i < note.items.size(); i++) {
                    ((Attachment) note.items.get(i)).position = i;
                }
                adapter.notifyDataSetChanged();
                scheduleAutoSave();
                return;
            case 2:
                pendingAttachment = attachment;
                new ResultToastHandler(this, 0).invoke(saveToDevice(attachment));
                return;
            case 3:
                showRenameDialog(attachment, adapter);
                return;
            case 4:
                new AttachmentItemClick(this, adapter).onItemClick(null, null, position, 0L);
                return;
            default:
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(attachment.uri, FileUtils.getMimeType(this, attachment.uri));
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                openIntent(Intent.createChooser(intent, getString(R.string.nd_open_with)));
        }
    }

    /** Copies the attachment into the shared Downloads folder. */
    public final Boolean saveToDevice(Attachment attachment) {
        try {
            File dir = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS);
            if (dir == null || (!dir.exists() && !dir.mkdirs())) {
                return false;
            }
            String name = attachment.uri.getLastPathSegment();
            File out = new File(dir, name == null ? String.valueOf(System.currentTimeMillis()) : name);
            try (java.io.InputStream in = getContentResolver().openInputStream(attachment.uri);
                 java.io.OutputStream os = new java.io.FileOutputStream(out)) {
                return in != null && FileUtils.copy(in, os);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public final void showRenameDialog(Attachment attachment, AttachmentAdapter adapter) {
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        View content = getLayoutInflater().inflate(R.layout.nd_rename_sheet, null);
        EditText name = (EditText) content.findViewById(R.id.nd_rename_edit);
        name.setText(attachment.fileName);
        content.findViewById(R.id.nd_rename_ok).setOnClickListener(v -> {
            attachment.fileName = name.getText().toString();
            adapter.notifyDataSetChanged();
            scheduleAutoSave();
            dialog.dismiss();
        });
        dialog.setContentView(content);
        dialog.show();
    }

    public final void takePhoto() {
        File file = FileUtils.createMediaFile(this, ".jpg");
        if (file == null) {
            showToast(R.string.a0v);
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        pendingPhotoUri = FileProvider.getUriForFile(this, getPackageName() + ".file_provider", file);
        saveTempUri(pendingPhotoUri);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, pendingPhotoUri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivityForResultSafe(REQUEST_TAKE_PHOTO, intent);
    }

    /** Keeps the capture target so it is known again if this screen is recreated meanwhile. */
    public final void saveTempUri(Uri uri) {
        getSharedPreferences("note_detail", Context.MODE_PRIVATE).edit().putString("temp_capture_uri", uri == null ? null : uri.toString()).apply();
    }

    public final Uri pendingCaptureUri() {
        if (pendingPhotoUri != null) {
            return pendingPhotoUri;
        }
        String saved = getSharedPreferences("note_detail", Context.MODE_PRIVATE).getString("temp_capture_uri", null);
        return saved == null ? null : Uri.parse(saved);
    }

    public final void openDrawing(Uri background) {
        File file = FileUtils.createMediaFile(this, ".png");
        if (file == null) {
            showToast(R.string.a0v);
            return;
        }
        pendingPhotoUri = Uri.fromFile(file);
        saveTempUri(pendingPhotoUri);
        Intent intent = new Intent(this, DrawActivity.class);
        intent.putExtra("extra_saved_uri", pendingPhotoUri);
        if (background != null) {
            intent.putExtra("extra_background_uri", background);
        }
        startActivityForResultSafe(REQUEST_DRAW, intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_TAKE_PHOTO:
                addCaptured("image/jpeg");
                return;
            case REQUEST_DRAW:
                addCaptured("image/png");
                return;
            case 1002:
                addCaptured("video/mp4");
                return;
            case 10086:
            case 10010:
                if (data != null && data.getParcelableExtra("extra_category") != null) {
                    Category category = (Category) data.getParcelableExtra("extra_category");
                    Category current = note.getCategory();
                    boolean deleted = data.getBooleanExtra("extra_category_deleted", false);
                    if (requestCode == 10086 && !deleted) {
                        // a category made from the sheet is given to the note
                        setCategory(category);
                        applyCategoryColor(category);
                    } else if (current != null && current.id != null && current.id.equals(category.id)) {
                        setCategory(deleted ? null : category);
                        applyCategoryColor(deleted ? null : category);
                    }
                }
                return;
            case 1005:
            case 1006:
            case 1007:
                if (data == null) {
                    return;
                }
                if (data.getClipData() != null) {
                    for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                        new UriToFileTask(this, data.getClipData().getItemAt(i).getUri(), this).execute();
                    }
                } else if (data.getData() != null) {
                    new UriToFileTask(this, data.getData(), this).execute();
                }
                return;
            default:
        }
    }

    public final void addCaptured(String mimeType) {
        Uri uri = pendingCaptureUri();
        if (uri == null) {
            return;
        }
        if ("file".equals(uri.getScheme()) && uri.getPath() != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this, getPackageName() + ".file_provider", new File(uri.getPath()));
        }
        addAttachment(new Attachment(uri, mimeType));
        pendingPhotoUri = null;
        saveTempUri(null);
    }

    // ---- voice notes ----

    public final void checkRecordPermission() {
        hideKeyboard();
        if (checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            startRecording();
            return;
        }
        boolean asked = getSharedPreferences("note_detail", Context.MODE_PRIVATE).getBoolean("record_permission_asked", false);
        boolean useSettings = asked && !shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO);
        getSharedPreferences("note_detail", Context.MODE_PRIVATE).edit().putBoolean("record_permission_asked", true).apply();
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        View content = getLayoutInflater().inflate(R.layout.ha, null);
        ((TextView) content.findViewById(R.id.a5y)).setText(R.string.nd_record_permission);
        TextView positive = (TextView) content.findViewById(R.id.a5s);
        positive.setText(useSettings ? R.string.nd_open_settings : R.string.nd_allow);
        positive.setOnClickListener(new RecordPermissionClickListener(this, useSettings, dialog));
        content.findViewById(R.id.a3y).setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(content);
        dialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        if (requestCode == 10000 && granted) {
            startRecording();
        } else if (requestCode == 10088) {
            if (granted) {
                pendingNotificationCheck = false;
                new ReminderSetupTask(this, 9).run();
            }
        }
    }

    /** Records AMR audio into a file named by the start time, with a running clock. */
    public final void startRecording() {
        File file = FileUtils.createMediaFile(this, ".amr");
        if (file == null) {
            showToast(R.string.a0v);
            return;
        }
        File named = new File(file.getParentFile(), new java.text.SimpleDateFormat("yyyyMMdd_HHmmss_SSS", java.util.Locale.US).format(new java.util.Date()) + ".amr");
        if (!file.renameTo(named)) {
            named = file;
        }
        MediaRecorder mediaRecorder = null;
        try {
            mediaRecorder = new MediaRecorder();
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mediaRecorder.setOutputFile(named.getAbsolutePath());
            mediaRecorder.prepare();
            mediaRecorder.start();
            recorder = mediaRecorder;
            recordFile = named;
        } catch (Exception e) {
            e.printStackTrace();
            if (mediaRecorder != null) {
                mediaRecorder.release();
            }
            named.delete();
            showToast(R.string.nd_record_failed);
            return;
        }
        recordSeconds = 0;
        recordTimeText.setText("00:00");
        recordBar.setVisibility(View.VISIBLE);
        recordClock = new RecordTimerTask(this, 1);
        mainHandler.postDelayed(recordClock, 1000L);
    }

    public final void stopRecording() {
        if (recordClock != null) {
            mainHandler.removeCallbacks(recordClock);
            recordClock = null;
        }
        recordBar.setVisibility(View.GONE);
        MediaRecorder mediaRecorder = recorder;
        recorder = null;
        if (mediaRecorder == null) {
            return;
        }
        try {
            mediaRecorder.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
        mediaRecorder.release();
        if (recordFile != null) {
            Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                    ? FileProvider.getUriForFile(this, getPackageName() + ".file_provider", recordFile)
                    : Uri.fromFile(recordFile);
            Attachment attachment = new Attachment(uri, "audio/amr");
            attachment.byteLength = recordSeconds * 1000L;
            recordFile = null;
            addAttachment(attachment);
        }
    }

    /** Keeps the cell's play icon and shows the stop icon while it plays. */
    public final void setPlaceholderImage(View cell) {
        ImageView icon = (ImageView) cell.findViewById(R.id.aa6);
        if (icon != null) {
            savedPlayIcon = icon.getDrawable();
            icon.setImageResource(R.drawable.nd_stop);
        }
    }

    public final void playAudio(Uri uri, View cell) {
        MediaPlayer player = null;
        try {
            player = new MediaPlayer();
            player.setDataSource(this, uri);
            player.setOnCompletionListener(new MediaCompletionListener(this, 0));
            player.prepare();
            player.start();
            mediaPlayer = player;
            playingAudioView = cell;
        } catch (Exception e) {
            e.printStackTrace();
            if (player != null) {
                player.release();
            }
            mediaPlayer = null;
            playingAudioView = cell;
            new MediaCompletionListener(this, 1).onCompletion(null);
            showToast(R.string.nd_play_failed);
        }
    }

    public final void releasePlayer() {
        MediaPlayer player = mediaPlayer;
        if (player != null) {
            try {
                player.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
            new MediaCompletionListener(this, 0).onCompletion(player);
        }
    }

    // ---- share, PDF, print ----

    public final void shareNote() {
        hideKeyboard();
        AnalyticsLogger.logEvent("ShareNoteClicked");
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, getNoteTitle());
        String title = getNoteTitle();
        String text = getNoteText().toString();
        intent.putExtra(Intent.EXTRA_TEXT, TextUtils.isEmpty(title) ? text : title + "\n" + text);
        openIntent(Intent.createChooser(intent, getString(R.string.nd_share)));
    }

    /** Writes the note, as it shows, into a PDF of A4-shaped pages; the result comes as a toast. */
    public final void convertToPdf() {
        hideKeyboard();
        hideSelectionMenu();
        AnalyticsLogger.logEvent("ConvertToPDFClicked");
        File dir = new File(getExternalFilesDir(null) == null ? getFilesDir() : getExternalFilesDir(null), "pdf");
        String name = TextUtils.isEmpty(getNoteTitle()) ? String.valueOf(System.currentTimeMillis()) : getNoteTitle().replaceAll("[\\\\/:*?\"<>|]", "_");
        File out = new File(dir, name + ".pdf");
        loadingView.setVisibility(View.VISIBLE);
        new Thread(() -> {
            boolean written = dir.isDirectory() || dir.mkdirs();
            if (written) {
                try (java.io.FileOutputStream stream = new java.io.FileOutputStream(out)) {
                    written = writePdf(stream);
                } catch (Exception e) {
                    e.printStackTrace();
                    written = false;
                }
            }
            lastPdf = written ? out : null;
            runOnUiThread(new app.tasks.DeferredTask(2, this, written));
        }).start();
    }

    /** The PDF last written by convertToPdf, or null. */
    public File lastPdf;

    /**
     * Renders the content page by page (PrintBitmapCapturer, off the main thread) into a PDF
     * written to stream; false when there is nothing to render.
     */
    public final boolean writePdf(java.io.OutputStream stream) throws java.io.IOException {
        int width = contentLayout.getWidth();
        int totalHeight = contentLayout.getHeight();
        if (width <= 0 || totalHeight <= 0) {
            return false;
        }
        app.notedetail.listeners.PrintBitmapCapturer capturer = new app.notedetail.listeners.PrintBitmapCapturer(this, 0, totalHeight);
        capturer.width = width;
        capturer.height = width * 297 / 210;
        capturer.offset = capturer.height * 9 / 10;
        capturer.total = (totalHeight + capturer.offset - 1) / capturer.offset;
        android.graphics.pdf.PdfDocument document = new android.graphics.pdf.PdfDocument();
        try {
            for (int page = 0; page < capturer.total; page++) {
                Bitmap bitmap = capturer.captureBitmap(page);
                if (bitmap == null) {
                    return false;
                }
                android.graphics.pdf.PdfDocument.Page pdfPage = document.startPage(
                        new android.graphics.pdf.PdfDocument.PageInfo.Builder(capturer.width, capturer.height, page + 1).create());
                pdfPage.getCanvas().drawBitmap(bitmap, 0.0f, 0.0f, null);
                document.finishPage(pdfPage);
            }
            document.writeTo(stream);
            return true;
        } finally {
            document.close();
        }
    }

    /** Hands the same pages to the system print service. */
    public final void printNote() {
        hideKeyboard();
        AnalyticsLogger.logEvent("PrintNoteClicked");
        android.print.PrintManager printManager = (android.print.PrintManager) getSystemService(Context.PRINT_SERVICE);
        if (printManager == null) {
            return;
        }
        String jobName = TextUtils.isEmpty(getNoteTitle()) ? getString(R.string.app_name) : getNoteTitle();
        printManager.print(jobName, new android.print.PrintDocumentAdapter() {
            @Override
            public void onLayout(android.print.PrintAttributes oldAttributes, android.print.PrintAttributes newAttributes,
                                 android.os.CancellationSignal cancellationSignal, LayoutResultCallback callback, Bundle extras) {
                callback.onLayoutFinished(new android.print.PrintDocumentInfo.Builder(jobName + ".pdf")
                        .setContentType(android.print.PrintDocumentInfo.CONTENT_TYPE_DOCUMENT).build(), true);
            }

            @Override
            public void onWrite(android.print.PageRange[] pages, android.os.ParcelFileDescriptor destination,
                                android.os.CancellationSignal cancellationSignal, WriteResultCallback callback) {
                new Thread(() -> {
                    try (java.io.FileOutputStream stream = new java.io.FileOutputStream(destination.getFileDescriptor())) {
                        boolean written = writePdf(stream);
                        runOnUiThread(() -> {
                            if (written) {
                                callback.onWriteFinished(new android.print.PageRange[]{android.print.PageRange.ALL_PAGES});
                            } else {
                                callback.onWriteFailed(null);
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        runOnUiThread(() -> callback.onWriteFailed(e.getMessage()));
                    }
                }).start();
            }
        }, null);
    }

    // ---- printing ----

    /** Draws one page-high slice of the note content, for printing. */
    public final Bitmap createSegmentBitmap(int index, int pageHeight, int segmentHeight, int totalHeight) {
        int width = Math.max(1, contentLayout.getWidth());
        Bitmap bitmap = Bitmap.createBitmap(width, Math.max(1, segmentHeight), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.translate(0.0f, -(float) index * pageHeight);
        contentLayout.draw(canvas);
        return bitmap;
    }
}

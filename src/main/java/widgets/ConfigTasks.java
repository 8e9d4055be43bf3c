package widgets;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.widget.RemoteViews;

import com.dalmelin.notepad.NotepadApplication;
import com.dalmelin.notepad.easy.fast.note.pro.R;
import com.dalmelin.notepad.model.Note;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import db.AppDefaults;
import prefs.PrefsHelper;

/**
 * Widget helpers: the notes the list widgets show, one list row, and whether pinning a widget
 * from the app is possible.
 */
public final class ConfigTasks {

    /**
     * Whether the launcher supports pinning widgets; worked out once at start-up (init task 9),
     * null until then.
     */
    public static Boolean pinSupported;

    private ConfigTasks() {
    }

    /**
     * The notes of the list widget: notes neither archived nor trashed, in the list's sort order,
     * limited to the categories chosen in settings ("-1" means every note, otherwise category ids
     * joined by "&").
     */
    public static ArrayList<Note> getNoteList() {
        Context context = NotepadApplication.instance;
        ArrayList all = AppDefaults.noteDatabase.queryNotes(com.bumptech.glide.d_2.getSortMode(context), "", "");
        String selected = PrefsHelper.getString("note_settings_preferences", "settings_widget_category", "-1");
        List<String> ids = "-1".equals(selected) ? null : Arrays.asList(selected.split("&"));
        ArrayList<Note> notes = new ArrayList<>();
        for (Object item : all) {
            Note note = (Note) item;
            // trashed holds the archived flag and synced the trashed flag (see queryNotes).
            if (Boolean.TRUE.equals(note.trashed) || Boolean.TRUE.equals(note.synced)) {
                continue;
            }
            if (ids != null && (note.getCategory() == null || !ids.contains(String.valueOf(note.getCategory().id)))) {
                continue;
            }
            notes.add(note);
        }
        return notes;
    }

    /** The small list widget shows the same notes as the big one. */
    public static ArrayList<Note> getNotes() {
        return getNoteList();
    }

    /**
     * One list row: title (or the text when there is no title), text and last change; a tap opens
     * the note through the list's click template.
     */
    public static RemoteViews buildNoteItem(Context context, Note note) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_note_item);
        String title = note.getTitle();
        String content = note.getContent() == null ? "" : note.getContent();
        remoteViews.setTextViewText(R.id.widget_item_title, TextUtils.isEmpty(title) ? content : title);
        remoteViews.setTextViewText(R.id.widget_item_content, content);
        Long time = note.remoteId != null ? note.remoteId : note.localId;
        remoteViews.setTextViewText(R.id.widget_item_time, time == null ? "" : DateFormat.format("yyyy-MM-dd", time));
        Intent intent = new Intent();
        intent.putExtra("EXTRA_KEY_JUMP_FROM_WHERE", "INTENT_EXTRA_WIDGET_ITEM_LIST_CLICK");
        intent.putExtra("extra_note", (android.os.Parcelable) note);
        remoteViews.setOnClickFillInIntent(R.id.widget_item_root, intent);
        return remoteViews;
    }

    /** Pinning was found supported at start-up. */
    public static boolean isPinAvailable() {
        return Boolean.TRUE.equals(pinSupported);
    }

    /** The launcher accepts pin requests now. */
    public static boolean isWidgetPinEnabled() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return false;
        }
        AppWidgetManager manager = AppWidgetManager.getInstance(NotepadApplication.instance);
        return manager != null && manager.isRequestPinAppWidgetSupported();
    }

    /** The add-widget screen is offered only where widgets can be pinned from the app. */
    public static boolean canAddWidget() {
        return isPinAvailable();
    }
}

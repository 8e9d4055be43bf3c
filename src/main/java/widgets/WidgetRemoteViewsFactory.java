package widgets;

import android.content.Context;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.dalmelin.notepad.model.Note;
import com.dalmelin.notepad.widget.ListRemoteViewService;
import com.dalmelin.notepad.widget.smallwidget.SmallListRemoteViewService;

import java.util.ArrayList;

/**
 * Rows of a list widget below API 31: kind 0 serves the big widget's shared list, any other kind
 * the small widget's. The rows are copied on each data change, so a refill of the shared list
 * shows after notifyAppWidgetViewDataChanged.
 */
public class WidgetRemoteViewsFactory implements RemoteViewsService.RemoteViewsFactory {
    public final Context context;
    public final int kind;
    public final ArrayList<Note> notes = new ArrayList<>();

    public WidgetRemoteViewsFactory(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void onCreate() {
        onDataSetChanged();
    }

    @Override
    public void onDataSetChanged() {
        this.notes.clear();
        if (this.kind == 0) {
            this.notes.addAll(ListRemoteViewService.sharedNoteList);
        } else {
            for (Object note : SmallListRemoteViewService.sharedNotes) {
                this.notes.add((Note) note);
            }
        }
    }

    @Override
    public void onDestroy() {
        this.notes.clear();
    }

    @Override
    public int getCount() {
        return this.notes.size();
    }

    @Override
    public RemoteViews getViewAt(int position) {
        // The host may still ask for a row of the list it had before a refresh.
        if (position < 0 || position >= this.notes.size()) {
            return null;
        }
        return ConfigTasks.buildNoteItem(this.context, this.notes.get(position));
    }

    @Override
    public RemoteViews getLoadingView() {
        return null;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }
}

/*
 * Acts as the selection callback in the note's font style dialog: mode 0 stores the chosen string
 * as fontStyle.fontFamily, other modes as fontStyle.fontPath, and both then redraw the preview
 * with the two labels and container given at construction. Its apply method instead runs a raw SQL
 * query on a passed SQLiteDatabase and turns the cursor into a QueryResult through
 * NoteQuery.readCursor.
 */
package app.notedetail.listeners;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.TextView;

import app.colorpicker.ColorSelectListener;
import app.common.QueryParams;
import app.data.NoteQuery;
import app.data.RowMapper;
import app.iab.model.RowConsumer;
import com.dalmelin.notepad.home.notedetail.NoteDetailActivity;
import section.QueryResult;

import java.util.Map;

public final class DbQueryFunction implements ColorSelectListener, RowMapper {
    public final Object holder;
    public final Object map;
    public final Object field;
    public final Object activity;
    public final int mode;

    public DbQueryFunction(NoteDetailActivity noteDetailActivity, TextView textView, TextView textView2, View view, int i)
    {
        this.mode = i;
        this.activity = noteDetailActivity;
        this.field = textView;
        this.map = textView2;
        this.holder = view;
    }

    @Override
    public final Object apply(Object obj)
    {
        NoteQuery noteQuery = (NoteQuery)this.activity;
        String sql = (String)this.field;
        Map map = (Map)this.map;
        QueryParams f2 = (QueryParams)this.holder;
        SQLiteDatabase sqLiteDatabase = (SQLiteDatabase)obj;
        noteQuery.getClass();
        // An empty argument array is passed, so the SQL text must hold no ? placeholders; rows are
        // mapped by a RowConsumer built in mode 7.
        return (QueryResult) NoteQuery.readCursor(sqLiteDatabase.rawQuery(sql, new String[0]), new RowConsumer(noteQuery, map, f2, 7));
    }

    public final void onColorSelected(String s)
    {
        switch (this.mode) {
            case 0:
                NoteDetailActivity noteDetailActivity = (NoteDetailActivity)this.activity;
                TextView textView = (TextView)this.field;
                TextView textView2 = (TextView)this.map;
                View view = (View)this.holder;
                noteDetailActivity.fontStyle.fontFamily = s;
                noteDetailActivity.updateFontStylePreview(textView, textView2, view, true);
                return;
            default:
                NoteDetailActivity noteDetailActivity2 = (NoteDetailActivity)this.activity;
                TextView textView3 = (TextView)this.field;
                TextView textView4 = (TextView)this.map;
                View view2 = (View)this.holder;
                noteDetailActivity2.fontStyle.fontPath = s;
                noteDetailActivity2.updateFontStylePreview(textView3, textView4, view2, true);
                return;
        }
    }
}

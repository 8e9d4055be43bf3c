package app.data;

import android.database.Cursor;

import app.iab.model.RowConsumer;

import section.QueryResult;

/**
 * Reads a query's rows.
 */
public final class NoteQuery {

    /** Steps through every row, closes the cursor and tells how many rows there were. */
    public static QueryResult readCursor(Cursor cursor, RowConsumer consumer) {
        int rows = 0;
        try {
            while (cursor.moveToNext()) {
                rows++;
            }
        } finally {
            cursor.close();
        }
        return new QueryResult(rows);
    }
}

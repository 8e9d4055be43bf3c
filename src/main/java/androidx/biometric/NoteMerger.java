/*
 * Copies a restored SQLite note database into the app's live note database in one transaction.
 * Categories go first, then notes, then attachments, because each step returns a map from source
 * row ids to newly inserted target ids. The next step uses that map to rewrite its foreign keys.
 * Rows are copied column by column, keeping only columns the target table has and dropping the
 * primary key so the target assigns fresh ids.
 */
package androidx.biometric;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import db.AppDefaults;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The app's note merger (not an AndroidX class): folds the notes, categories and attachments of a
 * restored note database file into the live one. A category is matched by name; a note already
 * present with the same creation and modification time is skipped with its attachments.
 */
public final class NoteMerger {
    public final Context context;
    public final int kind;

    public NoteMerger(Context context, int kind) {
        // Only the application context is kept, so a merger never holds an activity.
        this.context = context.getApplicationContext();
        this.kind = kind;
    }

    /**
     * Merges the database file restored; throws when it cannot be read or written.
     */
    public final void merge(File restored) throws Exception {
        // The restored file is only read, never changed.
        SQLiteDatabase source = SQLiteDatabase.openDatabase(restored.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try {
            SQLiteDatabase target = AppDefaults.noteDatabase.getDatabase(true);
            if (target == null) {
                throw new IllegalStateException("Note database not available");
            }
            // Categories, then notes, then attachments: each step needs the id map the one before
            // it built.
            target.beginTransaction();
            try {
                Map<Long, Long> categoryIds = mergeCategories(source, target);
                Map<Long, Long> noteIds = mergeNotes(source, target, categoryIds);
                mergeAttachments(source, target, noteIds);
                // Reached only when all three steps finished; any exception skips it, so
                // endTransaction rolls the whole merge back.
                target.setTransactionSuccessful();
            } finally {
                target.endTransaction();
            }
        } finally {
            // The source is closed even when the target is missing or the merge throws.
            source.close();
        }
    }

    private static Map<Long, Long> mergeCategories(SQLiteDatabase source, SQLiteDatabase target) {
        Map<Long, Long> ids = new HashMap<>();
        Set<String> columns = columns(target, "table_categories");
        try (Cursor cursor = source.query("table_categories", null, null, null, null, null, null)) {
            while (cursor.moveToNext()) {
                long oldId = cursor.getLong(cursor.getColumnIndexOrThrow("category_id"));
                String name = cursor.getString(cursor.getColumnIndexOrThrow("category_name"));
                Long newId = null;
                // Categories match on exact name. A null source name is searched as "", so it
                // matches a target category named "" but not one with a null name. With several
                // matches the first row's id is used.
                try (Cursor found = target.query("table_categories", new String[]{"category_id"},
                        "category_name = ?", new String[]{name == null ? "" : name}, null, null, null)) {
                    if (found.moveToFirst()) {
                        newId = found.getLong(0);
                    }
                }
                if (newId == null) {
                    // insertOrThrow returns the new row id; a failed insert throws and aborts the
                    // merge.
                    newId = target.insertOrThrow("table_categories", null, copyRow(cursor, columns, "category_id"));
                }
                // Example: source category 3 "Work" already exists as target 7, so 3 maps to 7 and
                // notes in category 3 land in 7.
                ids.put(oldId, newId);
            }
        }
        return ids;
    }

    private static Map<Long, Long> mergeNotes(SQLiteDatabase source, SQLiteDatabase target, Map<Long, Long> categoryIds) {
        Map<Long, Long> ids = new HashMap<>();
        Set<String> columns = columns(target, "table_notes");
        try (Cursor cursor = source.query("table_notes", null, null, null, null, null, null)) {
            // Both time columns are required; a source without them throws here.
            int createdIndex = cursor.getColumnIndexOrThrow("note_create_time");
            int modifiedIndex = cursor.getColumnIndexOrThrow("note_last_modification");
            // getColumnIndex gives -1 when the source has no category column, and the remap below
            // is then skipped.
            int categoryIndex = cursor.getColumnIndex("category_id");
            while (cursor.moveToNext()) {
                long oldId = cursor.getLong(cursor.getColumnIndexOrThrow("note_id"));
                String created = String.valueOf(cursor.getLong(createdIndex));
                String modified = String.valueOf(cursor.getLong(modifiedIndex));
                boolean present;
                try (Cursor found = target.query("table_notes", new String[]{"note_id"},
                        "note_create_time = ? AND note_last_modification = ?", new String[]{created, modified},
                        null, null, null)) {
                    // A target note with the same creation and modification times counts as the
                    // same note.
                    present = found.moveToFirst();
                }
                if (present) {
                    // Skipped notes get no entry in ids, so their attachments are dropped in
                    // mergeAttachments.
                    continue;
                }
                ContentValues values = copyRow(cursor, columns, "note_id");
                if (categoryIndex >= 0 && !cursor.isNull(categoryIndex)) {
                    // A category id with no mapped category is stored as null rather than kept as
                    // a dangling id.
                    Long category = categoryIds.get(cursor.getLong(categoryIndex));
                    if (category != null) {
                        values.put("category_id", category);
                    } else {
                        values.putNull("category_id");
                    }
                }
                ids.put(oldId, target.insertOrThrow("table_notes", null, values));
            }
        }
        return ids;
    }

    private static void mergeAttachments(SQLiteDatabase source, SQLiteDatabase target, Map<Long, Long> noteIds) {
        Set<String> columns = columns(target, "table_attachments");
        try (Cursor cursor = source.query("table_attachments", null, null, null, null, null, null)) {
            int noteIndex = cursor.getColumnIndexOrThrow("note_id");
            while (cursor.moveToNext()) {
                // Attachments of skipped notes or of notes absent from the source are left out.
                Long noteId = noteIds.get(cursor.getLong(noteIndex));
                if (noteId == null) {
                    continue;
                }
                ContentValues values = copyRow(cursor, columns, "attachment_id");
                values.put("note_id", noteId);
                target.insertOrThrow("table_attachments", null, values);
            }
        }
    }

    private static Set<String> columns(SQLiteDatabase db, String table) {
        Set<String> names = new HashSet<>();
        // The limit "0" returns no rows; the query only yields the table's column names.
        try (Cursor cursor = db.query(table, null, null, null, null, null, null, "0")) {
            for (String name : cursor.getColumnNames()) {
                names.add(name);
            }
        }
        return names;
    }

    private static ContentValues copyRow(Cursor cursor, Set<String> columns, String idColumn) {
        ContentValues values = new ContentValues();
        String[] names = cursor.getColumnNames();
        for (int i = 0; i < names.length; i++) {
            String name = names[i];
            // Dropping the id column lets the target assign a new key. Skipping columns the target
            // lacks keeps the insert from failing when the two schemas differ.
            if (name.equals(idColumn) || !columns.contains(name)) {
                continue;
            }
            // Each value keeps its stored SQLite type; the default branch covers text.
            switch (cursor.getType(i)) {
                case Cursor.FIELD_TYPE_NULL:
                    values.putNull(name);
                    break;
                case Cursor.FIELD_TYPE_INTEGER:
                    values.put(name, cursor.getLong(i));
                    break;
                case Cursor.FIELD_TYPE_FLOAT:
                    values.put(name, cursor.getDouble(i));
                    break;
                case Cursor.FIELD_TYPE_BLOB:
                    values.put(name, cursor.getBlob(i));
                    break;
                default:
                    values.put(name, cursor.getString(i));
                    break;
            }
        }
        return values;
    }
}

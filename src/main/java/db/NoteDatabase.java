package db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteReadOnlyDatabaseException;
import android.net.Uri;
import android.text.TextUtils;

import app.model.BaseAttachment;
import app.model.BaseNote;

import com.dalmelin.notepad.NotepadApplication;
import com.dalmelin.notepad.easy.fast.note.pro.R;
import com.dalmelin.notepad.model.Note;

import app.attachment.Attachment;
import app.category.Category;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import paging.PageInfo;

import theme.FileUtils;

/**
 * database helper class
 */
public final class NoteDatabase extends SQLiteOpenHelper {

    /**
     * Sort mode value that matches none of the six orderings in queryNotes.
     */
    public static final int NONE;

    /**
     * Schema version, the one the steps of onUpgrade reach.
     */
    public static final int version = 6;

    static {
        NONE = 0;
    }

    /**
     * constructor
     *
     * @param context         context
     * @param databaseName    the name of database
     * @param factory         cursor factory
     * @param databaseVersion database version
     */

    public NoteDatabase(Context context, String databaseName, SQLiteDatabase.CursorFactory factory, int databaseVersion) {
        super(context, databaseName, factory, databaseVersion);
    }

    /**
     * create the tables "table_notes", "table_categories" and "table_attachments" and insert the two default categories.
     *
     * @param db database
     */

    @Override
    public final void onCreate(SQLiteDatabase db) {

        db.execSQL(
                "CREATE TABLE table_notes"
                        + "("
                        + "note_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                        + "note_create_time INTEGER,"
                        + "note_title TEXT,"
                        + "note_content TEXT,"
                        + "note_alarm INTEGER DEFAULT null,"
                        + "note_last_modification INTEGER,"
                        + "note_archived INTEGER,"
                        + "note_trashed INTEGER,"
                        + "note_trashed_time INTEGER DEFAULT 0,"
                        + "note_is_top INTEGER DEFAULT 0,"
                        + "note_is_top_time INTEGER DEFAULT 0,"
                        + "note_reminder_fired INTEGER,"
                        + "note_repeat_rules TEXT,"
                        + "note_font_style TEXT DEFAULT '',"
                        + "note_title_font_style TEXT DEFAULT '',"
                        + "note_font_style_format TEXT DEFAULT '',"
                        + "note_checklist INTEGER,"
                        + "note_job_id INTEGER DEFAULT 0,"
                        + "note_added_from_calendar INTEGER DEFAULT 0,"
                        + "note_bg_color TEXT,"
                        + "category_id INTEGER DEFAULT null"
                        + ")"
        );


        db.execSQL(
                "CREATE TABLE table_categories"
                        + "("
                        + "category_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                        + "category_name TEXT,"
                        + "category_color TEXT"
                        + ")"
        );


        db.execSQL(
                "CREATE TABLE table_attachments"
                        + "("
                        + "attachment_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                        + "attachment_uri TEXT,"
                        + "attachment_name TEXT,"
                        + "attachment_time_length INTEGER,"
                        + "attachment_mime_type TEXT,"
                        + "attachment_content_position INTEGER DEFAULT -1,"
                        + "note_id INTEGER"
                        + ")"
        );
            // Two categories are seeded with names resolved from resources at creation time, so
            // the stored names don't follow later locale changes. Colors are stored as text.
            ContentValues contentValues = new ContentValues();
        contentValues.put("category_name", NotepadApplication.instance.getString(R.string.p9));
        contentValues.put("category_color", "-16121"); db.insert("table_categories", null, contentValues);

        ContentValues contentValues2 = new ContentValues();
        contentValues2.put("category_name", NotepadApplication.instance.getString(R.string.pa));
        contentValues2.put("category_color", "-14575885");
            db.insert("table_categories", null, contentValues2);
    }


    /**
     * add the columns that versions older than the new one lack.
     *
     * @param db         database
     * @param oldVersion old database version
     * @param newVersion new database version
     */

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Each step runs for every older version, in order, so a version-1 file gets all five
        // blocks. Any column added here must also appear in onCreate, which runs instead of
        // onUpgrade on a new file.
        if (oldVersion < 2) {

            db.execSQL("ALTER TABLE table_notes ADD note_font_style TEXT default '';");
            db.execSQL(
                    "ALTER TABLE table_notes ADD note_font_style_format TEXT default '';"
            );


        }

        if (oldVersion < 3) {

            db.execSQL(
                    "ALTER TABLE table_attachments ADD attachment_content_position INTEGER default -1;"
            );


        }

        if (oldVersion < 4) {

            db.execSQL(
                    "ALTER TABLE table_notes ADD note_added_from_calendar INTEGER default 0;"
            );


        }

        if (oldVersion < 5) {

            db.execSQL("ALTER TABLE table_notes ADD note_bg_color TEXT default '';");


        }

        if (oldVersion < 6) {

            db.execSQL("ALTER TABLE table_notes ADD note_title_font_style TEXT default '';");
        }
    }

    /**
     * get database object
     *
     * @param writable true to require a writable database
     *
     * @return sQLiteDatabase, or null if it could not be opened
     */

    public final SQLiteDatabase getDatabase(boolean writable) {

        SQLiteDatabase sQLiteDatabase;


        try {

            // getReadableDatabase normally returns the same writable instance and only opens
            // read-only when the file can't be opened for writing, hence the check below.
            sQLiteDatabase = getReadableDatabase();


            // check if need write permission
            if (writable && sQLiteDatabase.isReadOnly()) {


                // This exception is not an IllegalStateException, so it reaches the caller instead
                // of turning into a null return.
                throw new SQLiteReadOnlyDatabaseException("Required writable database, obtained read-only");


            }


        } catch (IllegalStateException illegalStateException3) {

            crash.CrashReporter.getInstance().recordException(illegalStateException3);

            sQLiteDatabase = null;
        }


        return sQLiteDatabase;
    }

    /**
     * run entire query operation for various kinds of query(search,trashed,alarm,category)
     *
     * @param sortMode          sort mode (1 to 6), any other value leaves the order unspecified
     * @param query             where clause
     * @param limitAndOffset    limit and offset
     *
     * @return noteList, top notes first
     */

    public final ArrayList queryNotes(int sortMode, String query, String limitAndOffset) {

        ArrayList noteList = new ArrayList();
        String orderBy = "";
        String sortOrder = "";
        if (sortMode != NONE) {
            if (sortMode == 1) {
            orderBy = "note_last_modification";
                sortOrder = " DESC ";
            } else if (sortMode == 2) {
                orderBy = "note_last_modification";
                sortOrder = " ASC ";
            } else if (sortMode == 3) {
                orderBy = "note_title||note_content COLLATE NOCASE";
                sortOrder = " DESC ";
            } else if (sortMode == 4) {
                orderBy = "note_title||note_content COLLATE NOCASE";
                sortOrder = " ASC ";
            } else if (sortMode == 5) {
                orderBy = "note_create_time";
                sortOrder = " DESC ";
            } else if (sortMode == 6) {
                orderBy = "note_create_time";
                sortOrder = " ASC ";
            }
        }

        String sql = "SELECT note_id,note_create_time,note_title,note_content,note_alarm,note_last_modification,note_archived,note_trashed,note_trashed_time,note_is_top,note_is_top_time,note_reminder_fired,note_repeat_rules,note_checklist,note_font_style,note_title_font_style,note_font_style_format,note_job_id,note_added_from_calendar,note_bg_color,category_id,category_name,category_color FROM table_notes LEFT JOIN table_categories USING(category_id) "
                + query
                + (orderBy.isEmpty() ? "" : " ORDER BY ")
                + orderBy
                + sortOrder
                + " "
                + limitAndOffset;



        Cursor allNoteCursor = null;

        try {
        SQLiteDatabase sQLiteDatabase = getDatabase(false);
        allNoteCursor = sQLiteDatabase.rawQuery(sql, null);
            // iterate through all notes
        if (allNoteCursor.moveToFirst()) {
                do {
                    Note note = new Note();
                    // mNote id
                    note.noteId = allNoteCursor.getLong(0);

                    // mNote create time
                    note.localId = (Long) allNoteCursor.getLong(1);

                    // mNote title
                    note.setTitle(allNoteCursor.getString(2));

                    // mNote content
                    note.setContent(allNoteCursor.getString(3));


                    note.serverIdText = allNoteCursor.getString(4);

                    note.remoteId = (Long) allNoteCursor.getLong(5);

                    // check if archived
                    note.trashed = "1".equals(allNoteCursor.getString(6));

                    // check if trashed
                    note.synced = "1".equals(allNoteCursor.getString(7));

                    // trashed time
                    note.createdTime = (Long) allNoteCursor.getLong(8);


                    // check is top note or not
                    note.setChecked("1".equals(allNoteCursor.getString(9)));

                    // is to top time
                    note.setModifiedTime((Long) allNoteCursor.getLong(10));


                    // has reminder fired
                    int fired = allNoteCursor.getInt(11);
                    // Flags written as Boolean through ContentValues are stored as 1 or 0, so both
                    // getInt() == 1 and "1".equals(getString()) read them back. A NULL flag reads
                    // as false.
                    note.pinned = (fired == 1);

                    note.label = allNoteCursor.getString(12);

                    note.favorite = "1".equals(allNoteCursor.getString(13));

                    // mNote font style
                    note.subtitle = allNoteCursor.getString(14);
                    note.summary = allNoteCursor.getString(15);
                    note.location = allNoteCursor.getString(16);

                    // Job id
                    note.version = allNoteCursor.getInt(17);

                    // if added from calendar
                    note.hidden = (allNoteCursor.getInt(18) == 1);

                    // mNote color
                    note.theme = allNoteCursor.getString(19);

                    // if there is a mCategory for mNote
                    long categoryId = allNoteCursor.getLong(20);
                    // Cursor.getLong returns 0 for a NULL category_id, and AUTOINCREMENT ids start
                    // at 1, so 0 means the note has no category.
                    if (categoryId != 0) {
                        Category category = new Category(categoryId, allNoteCursor.getString(21), allNoteCursor.getString(22), 0);
                        note.setCategory(category);

                    }
                    // Runs one attachment query per note, opening a second cursor while this one
                    // is still open.
                    note.items = loadAttachments(note);
                    noteList.add(note);
                }
                while (allNoteCursor.moveToNext());
            }
        }
        finally {
        if (allNoteCursor != null) {

                allNoteCursor.close();
            }
        }
        // move the top notes to the front, sorted
        Iterator iterator = noteList.iterator();
        ArrayList topNotes = new ArrayList();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            BaseNote c = (Note) next;
            if (c.checked) {
                iterator.remove();
                topNotes.add(c);
            }
        }
        NoteComparator noteComparator = new NoteComparator();
        if (topNotes.size() > 1) {
            Collections.sort(topNotes, noteComparator);
        }
       noteList.addAll(0, topNotes);

        return noteList;
    }

    /**
     * count sum of notes
     *
     * @return sum
     */

    public final long countNotes() {

        SQLiteDatabase sQLiteDatabase = getDatabase(false);
        // Counts every row, trashed and archived notes included. Returns 0 when the database can't
        // be opened.
        return sQLiteDatabase != null ? DatabaseUtils.queryNumEntries(sQLiteDatabase, "table_notes") : 0L;
    }


    /**
     * delete a note
     *
     * @param note mNote
     */

    public final void deleteNote(Note note) {

        SQLiteDatabase sQLiteDatabase = getDatabase(true);


        if (sQLiteDatabase == null) {

            return;
        }


        // The note and attachment rows are deleted outside a transaction. Files are removed only
        // for attachments present in note.items, not for every row the delete matched.
        sQLiteDatabase.delete("table_notes", "note_id = ?", new String[]{String.valueOf(note.noteId)});


        // delete attachments
        sQLiteDatabase.delete(
                "table_attachments", "note_id = ?", new String[]{String.valueOf(note.noteId)}
        );


        Iterator<Attachment> attachmentIterator = note.items.iterator();


        while (attachmentIterator.hasNext()) {


            FileUtils.deleteFile(NotepadApplication.instance, attachmentIterator.next().uri);


        }

        note.items.size();

    }


    /**
     * get all mCategory
     *
     * @return mCategory list
     */

    public final ArrayList getCategories() {


        // get preference sort mode
        int sortMode = NotepadApplication.instance.getSharedPreferences("sort_file", Context.MODE_PRIVATE).getInt("category_sort_by", 10);


        // 10 sorts by name
        if (sortMode == 10) {


            // An unset preference defaults to 10, so categories are sorted by name until another
            // mode is saved.
            return queryCategories(true);


        }

        return queryCategories(false);


    }


    /**
     * insert a category
     *
     * @param category mCategory
     *
     * @return category
     */

    public final Category insertCategory(Category category) {

        Long insertId;


        // With a categoryId, CONFLICT_REPLACE replaces that row and so acts as an update. The
        // returned Category carries the row id (or -1 on failure) and a note count of 0.
        ContentValues categoryValue = new ContentValues();


        // if have category id, putValue
        if (category.id != null) {


            //  put id
            categoryValue.put("category_id", category.id);


        }


        // putValue the name
        categoryValue.put("category_name", category.getName());


        // put the mCategory color
        categoryValue.put("category_color", category.getColor());


        // save it
        SQLiteDatabase sQLiteDatabase = getDatabase(true);
        // insert
        insertId = sQLiteDatabase.insertWithOnConflict("table_categories", "category_id", categoryValue, SQLiteDatabase.CONFLICT_REPLACE);


        // create a mCategory object, return
        return new Category(insertId, category.getName(), category.getColor(), 0);
    }

    /**
     * insert or update an old note
     *
     * @param note mNote
     * @param strict true to set the modification time to now
     */

    public final void saveNote(Note note, boolean strict) {

        // insertId first holds remoteId for choosing the modification time, then the new row id.
        // When strict is set or remoteId is null, the current time is stored; otherwise the
        // existing time is kept, so a non-strict save doesn't move the note in modification-date
        // order.
        Long insertId;
        SQLiteDatabase sQLiteDatabase = getDatabase(true);
        String noteContent = note.getContent();


        // The note row, its attachment rows and the pending attachment deletions are committed
        // together. endTransaction keeps them only because setTransactionSuccessful is called
        // first.
        sQLiteDatabase.beginTransaction();


        ContentValues contentValues = new ContentValues();


        // if note id exits, put id (update)
        if (note.noteId != null) {


            contentValues.put("note_id", note.noteId);


        }


        // create time, current time if not set
        contentValues.put("note_create_time", note.localId == null ? Calendar.getInstance().getTimeInMillis() : note.localId);


        // put mNote title
        contentValues.put("note_title", note.getTitle());


        // put mNote content
        contentValues.put("note_content", noteContent);


        // last modification
        contentValues.put(
                "note_last_modification",
                strict || (insertId = note.remoteId) == null ? Calendar.getInstance().getTimeInMillis() : insertId
        );


        // put mNote archived
         contentValues.put("note_archived", note.trashed);


        // put mNote trashed
        contentValues.put("note_trashed", note.synced);


        // trashed time
        contentValues.put(
                "note_trashed_time", Long.valueOf(note.createdTime)
        );
        // put mNote is top
        contentValues.put("note_is_top", Boolean.valueOf(note.checked));


        // put mNote is top time
        contentValues.put("note_is_top_time", note.modifiedTime);


        // put mNote alarm
        contentValues.put("note_alarm", note.serverIdText);


        // has reminder fired
        contentValues.put("note_reminder_fired", note.getPinned());


        // put job id
        contentValues.put("note_job_id", note.version);


        // put mCategory id, null without mCategory
        contentValues.put("category_id", note.getCategory() != null ? note.getCategory().id : null);


        // checklist flag, false if not set
        contentValues.put("note_checklist", note.getFavorite() != null ? note.getFavorite() : false);


      contentValues.put("note_repeat_rules", note.label);


        // put mNote font style data
         contentValues.put("note_font_style", note.getSubtitle());
        contentValues.put("note_title_font_style", note.getSummary());
        contentValues.put("note_font_style_format", note.location);


        // added from calendar
        contentValues.put("note_added_from_calendar", Boolean.valueOf(note.hidden));


        // put mNote color
        contentValues.put("note_bg_color", note.theme);


        // insert
        insertId = sQLiteDatabase.insertWithOnConflict("table_notes", "note_id", contentValues, SQLiteDatabase.CONFLICT_REPLACE);


        // With a note_id present, CONFLICT_REPLACE deletes the old row and inserts a new one with
        // the same id, so every column must be put above or it falls back to its default. The
        // returned row id, or -1 if the insert failed, becomes the note's id.
        note.noteId = insertId;


        // copy of the attachments to save
        List attachments = new ArrayList<>(note.items);



        // save the attachments into database

        for (Attachment attachment : (List<Attachment>) attachments) {



            // use the id of the new note
            long noteId = note.noteId;


            attachment.toString();
            // note_id comes from the saved note, so a new note's attachments point at the id
            // created by the insert above.
            saveAttachment(attachment, noteId, sQLiteDatabase);
        }


        // A pending deletion whose note and uri match an attachment just saved is dropped, so a
        // file still in use is not deleted. note.pendingItems is left holding only the deletions
        // carried out below.
        Iterator deleteIterator = note.pendingItems.iterator();


        // drop pending deletions that are still among the saved attachments
        while (deleteIterator.hasNext()) {


            // the to be deleted attachment
            BaseAttachment deletedAttachment = (Attachment) deleteIterator.next();


            // list of attachments after saving
            Iterator<Attachment> attachmentsIterator = attachments.iterator();


            boolean deleted = false;
            while (attachmentsIterator.hasNext()) {


                BaseAttachment itArray = (BaseAttachment) attachmentsIterator.next();


                // if has same note and uri
                if (deletedAttachment.noteId == itArray.noteId && deletedAttachment.uriPath.equals(itArray.uriPath)) {


                    deleted = true;


                }
            }


            // remove from list
            if (deleted) {


                deleteIterator.remove();


            }
        }


        // note item iterator
        deleteIterator = note.pendingItems.iterator();


        // delete the remaining pending attachments from database and their files
        while (deleteIterator.hasNext()) {


            Attachment itArray = (Attachment) deleteIterator.next();

            sQLiteDatabase.delete(
                    "table_attachments", "attachment_id = ?", new String[]{String.valueOf(itArray.attachmentId)}
            );


            FileUtils.deleteFile(NotepadApplication.instance, itArray.uri);
        }

        sQLiteDatabase.setTransactionSuccessful();


        // end transaction
        sQLiteDatabase.endTransaction();


        // update the modification time
        note.remoteId = (Long) contentValues.getAsLong("note_last_modification");


    }

    /**
     * get all category list with the count of their notes that are neither trashed nor archived
     *
     * @param populate true sorts by name, false by id
     *
     * @return categoryList
     */

    public final ArrayList queryCategories(boolean populate) {

        // The LEFT JOIN keeps categories that have no notes, and COUNT(note_id) gives them 0. IS
        // NOT 1 also counts notes whose trashed or archived flag is NULL.
        String sql =
                "SELECT category_id,category_name,category_color, COUNT(note_id) count FROM table_categories LEFT JOIN ( SELECT note_id, category_id FROM table_notes WHERE note_trashed IS NOT 1 AND note_archived IS NOT 1) USING( category_id)  GROUP BY category_id,category_name,category_color ORDER BY "
                        + (populate? "category_name COLLATE NOCASE" : "category_id");


        ArrayList categoryList = new ArrayList();

        Cursor allCategoryCursor = null;

        try {
            SQLiteDatabase database = getDatabase(false);
            allCategoryCursor = database.rawQuery(sql, null);
            if (allCategoryCursor.moveToFirst()) {

                do {

                    Category category =
                            new Category(
                                    allCategoryCursor.getLong(0),
                                    allCategoryCursor.getString(1),
                                    allCategoryCursor.getString(2),
                                    allCategoryCursor.getInt(3));


                    categoryList.add(category);

                } while (allCategoryCursor.moveToNext());
            }
        } finally {
            if (allCategoryCursor != null) {
                allCategoryCursor.close();
            }
        }

        return categoryList;
    }


    /**
     * get category object by category id
     *
     * @param categoryId categoryId
     *
     * @return the mCategory or null
     */

    public final Category getCategory(Long categoryId) {

        // A null categoryId becomes "category_id = null", which matches nothing, so null is
        // returned.
        String sql = String.format("SELECT category_id,category_name,category_color FROM table_categories WHERE category_id = %s", categoryId);


        Category category = null;

        Cursor categoryCursor = null;


        try {


            SQLiteDatabase sQLiteDatabase = getDatabase(false);
            categoryCursor = sQLiteDatabase.rawQuery(sql, null);
            // check if have the category
            if (categoryCursor.moveToFirst()) {


                category = new Category(categoryCursor.getLong(0), categoryCursor.getString(1), categoryCursor.getString(2), 0);


            }


        } finally {


            if (categoryCursor != null) {


                categoryCursor.close();


            }
        }


        return category;
    }

    public final ArrayList loadAttachments(Note note) {
        // A null noteId formats as "note_id = null", which matches no row, so an unsaved note gets
        // an empty list.
        String selection = String.format(" WHERE note_id = %s", note.noteId);

        Cursor attachmentCursor = null;

        Attachment attachment;

        ArrayList attachmentsList = new ArrayList();


        String sql =
                "SELECT attachment_id,attachment_uri,attachment_name,attachment_time_length,attachment_mime_type,attachment_content_position,note_id FROM table_attachments"
                        + selection;


        try {


            SQLiteDatabase sQLiteDatabase = getDatabase(false);
            attachmentCursor = sQLiteDatabase.rawQuery(sql, null);
            if (attachmentCursor.moveToFirst()) {


                do {


                    long attachmentId = attachmentCursor.getLong(0);
                    String uri = attachmentCursor.getString(1);
                    // Rows without a uri are skipped. saveAttachment leaves attachment_uri NULL
                    // when the attachment has no uri, so such attachments are stored but never
                    // loaded back.
                    if (!TextUtils.isEmpty(uri)) {


                        String fileName = attachmentCursor.getString(2);


                        long timeLength = attachmentCursor.getInt(3);


                        String mimeType = attachmentCursor.getString(4);


                        int contentPosition = attachmentCursor.getInt(5);


                        long noteId = attachmentCursor.getLong(6);


                        attachment = new Attachment(attachmentId, Uri.parse(uri), fileName, timeLength, mimeType, contentPosition, noteId);


                        // add a new attachment object to the list
                        attachmentsList.add(attachment);


                    }
                } while (attachmentCursor.moveToNext());
            }
        } finally {


            if (attachmentCursor != null) {


                attachmentCursor.close();


            }
        }


        return attachmentsList;
    }

    private void saveAttachment(Attachment it, long noteId, SQLiteDatabase database) {

        ContentValues values = new ContentValues();

        if (it.attachmentId != null) {

            values.put("attachment_id", it.attachmentId);

        }

        values.put("note_id", noteId);

        if (it.uri != null) {
            values.put("attachment_uri", it.uri.toString());
        }


        values.put("attachment_mime_type", it.mimeType);

        values.put("attachment_name", it.fileName);

        values.put("attachment_time_length", it.byteLength);

        values.put("attachment_content_position", it.position);

        // With attachment_id set, CONFLICT_REPLACE overwrites the existing row; without it, a new
        // row is added.
        database.insertWithOnConflict("table_attachments", "attachment_id", values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * query note by page (for search)
     *
     * @param sortMode sort list by mNote
     * @param query sql where clause
     * @param pageInfo pageInfo of the previous page, its page number is advanced; null for the first page
     *
     * @return PageInfo
     */

    public final PageInfo queryNotesPage(String query, int sortMode, PageInfo pageInfo) {

        int total;

        int pageNumber = 0;

        // Pages hold 50 rows, and the offset is taken from the page after pageInfo.page. For
        // example, page 0 gives OFFSET 50, which is the second page. A null pageInfo, or a page of
        // -1, gives OFFSET 0.
        ArrayList noteList = queryNotes(sortMode, query, "LIMIT 50 OFFSET " + ((pageInfo != null ? pageInfo.page + 1 : 0) * 50));
        Cursor cursor = null;
        // load page info
        if (pageInfo == null || (total = pageInfo.total) < 0) {

            // The total is reused from pageInfo when it is 0 or more, and is only recomputed for
            // the first page or when the total is negative. This count has no join, so the where
            // clause must name only table_notes columns, unlike queryNotes where category columns
            // are also available.
            String sql = "SELECT COUNT(*) FROM table_notes " + query;


            try {


                SQLiteDatabase sQLiteDatabase = getDatabase(false);
                cursor = sQLiteDatabase.rawQuery(sql, null);


                total = cursor.moveToFirst() ? cursor.getInt(0) : 0;
            } finally {


                if (cursor != null) {


                    cursor.close();


                }
            }
        }


        if (pageInfo != null) {


            int currentPage = pageInfo.page;


            // A negative page leaves the caller's pageInfo unchanged and reports page 0. Otherwise
            // the caller's object is advanced in place, so calling twice with the same pageInfo
            // walks forward two pages.
            if (currentPage >= 0) {

                pageNumber = currentPage + 1;

                pageInfo.page = pageNumber;


            }
        }


        // return query result
        PageInfo tempPageInfo = new PageInfo();


        tempPageInfo.items = new ArrayList();

        tempPageInfo.total = -1;

        tempPageInfo.page = -1;

        tempPageInfo.pageSize = 50;

        tempPageInfo.items.addAll((ArrayList) noteList);

        tempPageInfo.total = total;

        tempPageInfo.page = pageNumber;


        return tempPageInfo;
    }

    /**
     * query all notes with an alarm that are neither archived nor trashed
     *
     * @param sortMode sort list by mNote
     *
     * @return noteList
     */

    public final ArrayList getAlarmNotes(int sortMode) {


        // A note counts as having an alarm when note_alarm is non-null, which saveNote writes from
        // serverIdText.
        return queryNotes(sortMode, " WHERE note_alarm" + " IS NOT NULL" + " AND note_archived IS NOT 1 AND note_trashed IS NOT 1", "");


    }

    /**
     * query all notes with an alarm that are neither archived nor trashed (paging)
     *
     * @param sortMode sort list by mNote
     * @param pageInfo pageInfo
     *
     * @return noteList
     */

    public final PageInfo getAlarmNotesPage(int sortMode, PageInfo pageInfo) {


        return queryNotesPage(" WHERE note_alarm" + " IS NOT NULL" + " AND note_archived IS NOT 1 AND note_trashed IS NOT 1", sortMode, pageInfo);


    }

    /**
     * Query notes by category
     *
     * @param categoryId categoryId
     * @param sortMode sort list by mNote
     *
     * @return noteList
     */

    public final ArrayList getNotesByCategory(Long categoryId, int sortMode) {


        // Notes without a category have a NULL category_id and can't be listed here. A null
        // categoryId returns an empty list.
        return queryNotes(sortMode, " WHERE category_id = " + categoryId + " AND note_trashed IS NOT 1  AND note_archived IS NOT 1 ", "");


    }

    /**
     * search notes
     *
     * @param sortBy sort by mNote
     * @param searchText searchText
     *
     * @return noteList
     */

    public final ArrayList searchNotes(int sortBy, String searchText) {


        // escape single apostrophe(') with doubled apostrophe('') for the sql literal
        String trimQuery = searchText.replace("'", "''");


        // first query notes based on search word
        ArrayList queryResultList = queryNotes(sortBy, " WHERE (note_title LIKE '%" + trimQuery + "%'  OR note_content LIKE '%" + trimQuery + "%' )", "");


        // then move archived and trashed notes to the end of the result, archived first
        Iterator iterator = queryResultList.iterator();
        ArrayList archivedList = new ArrayList();
        ArrayList trashedList = new ArrayList();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            BaseNote c = (Note) next;
            // synced holds note_trashed and trashed holds note_archived (columns 7 and 6 in
            // queryNotes). A note that is both goes only to trashedList because of the continue.
            Boolean synced = c.synced;
            if (synced) {
                iterator.remove();
                trashedList.add(c);
                continue;
            }
            Boolean trashed = c.trashed;
            if (trashed) {
                iterator.remove();
                archivedList.add(c);
            }
        }
        // Result order is: matches that are neither archived nor trashed, then archived, then
        // trashed, each group keeping the queryNotes order.
        queryResultList.addAll(archivedList);
        queryResultList.addAll(trashedList);
        return queryResultList;
    }


    /**
     * fetch a single note object by given note id
     *
     * @param noteId noteId
     *
     * @return Note
     */

    public final Note getNote(long noteId) {



        // Sort mode 5 is only there to pass a valid mode, since at most one row can match. Returns
        // null when no note has this id.
        ArrayList caseInsensitiveNoteCollection = queryNotes(5, " WHERE note_id = " + noteId, "");



        if (!caseInsensitiveNoteCollection.isEmpty()) {

            return (Note) caseInsensitiveNoteCollection.get(0);

        }

        return null;
    }
}

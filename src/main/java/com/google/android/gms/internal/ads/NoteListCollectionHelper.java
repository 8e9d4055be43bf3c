package com.google.android.gms.internal.ads;

import android.widget.RemoteViews;

import com.dalmelin.notepad.easy.fast.note.pro.R;

/**
 * The API 31 collection call of the note list widget, kept apart so older devices never load it.
 * The items are built through RemoteCollectionHelper, as the small widget's are.
 */
public final class NoteListCollectionHelper {

    private NoteListCollectionHelper() {
    }

    /** Puts the items into the note list widget's list. */
    public static void setCollectionItems(RemoteViews remoteViews, RemoteViews.RemoteCollectionItems items) {
        remoteViews.setRemoteAdapter(R.id.aqk, items);
    }
}

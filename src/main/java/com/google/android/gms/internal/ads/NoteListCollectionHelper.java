package com.google.android.gms.internal.ads;

import android.widget.RemoteViews;

import com.dalmelin.notepad.easy.fast.note.pro.R;

/**
 * The API 31 collection calls of the note list widget, kept apart so older devices never load
 * them.
 */
public final class NoteListCollectionHelper {

    private NoteListCollectionHelper() {
    }

    /** A new builder of list items. */
    public static RemoteViews.RemoteCollectionItems.Builder newItemsBuilder() {
        return new RemoteViews.RemoteCollectionItems.Builder();
    }

    /** Item ids are list positions, not stable across refreshes. */
    public static RemoteViews.RemoteCollectionItems.Builder setUnstableIds(RemoteViews.RemoteCollectionItems.Builder builder) {
        return builder.setHasStableIds(false);
    }

    /** Every row uses the one row layout. */
    public static RemoteViews.RemoteCollectionItems.Builder setSingleViewType(RemoteViews.RemoteCollectionItems.Builder builder) {
        return builder.setViewTypeCount(1);
    }

    public static RemoteViews.RemoteCollectionItems.Builder addItem(RemoteViews.RemoteCollectionItems.Builder builder, long id, RemoteViews view) {
        return builder.addItem(id, view);
    }

    /** Puts the items into the note list widget's list. */
    public static void setCollectionItems(RemoteViews remoteViews, RemoteViews.RemoteCollectionItems items) {
        remoteViews.setRemoteAdapter(R.id.aqk, items);
    }
}

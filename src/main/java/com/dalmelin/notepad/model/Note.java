/*
 * Note model that adds Parcelable support and a copy constructor to BaseNote. The category lives
 * in the inherited folder field. getCategory reads it back and wraps a value that is not a
 * Category in a new Category; getContent2 and setContent2 just forward to the category accessors.
 * writeToParcel flattens the fields into a fixed sequence. The copy constructor copies every field
 * from another note and rebuilds its attachment list as fresh Attachment objects.
 */
package com.dalmelin.notepad.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.ParcelableCreator;

import com.google.android.gms.common.annotation.KeepName;

import java.util.ArrayList;
import java.util.List;

import app.attachment.Attachment;
import app.category.Category;
import app.model.BaseAttachment;
import app.model.BaseItem;
import app.model.BaseNote;

@KeepName
public class Note extends BaseNote implements Parcelable {
    public Note() {
    }

    /**
     * Returns folder itself when it already is a Category, so it is the same object and changes
     * show through. Otherwise the cast throws and a new Category is built from folder, so callers
     * may get a fresh object on each call. A null folder casts without error and yields null.
     */
    public final Category getCategory() {
        try {
        	return (Category) (this.folder);
        } catch (ClassCastException e) {
        	return new Category(this.folder);
        }
    }
    public final void setCategory(Category activeNote) {
        if (activeNote != null && Category.class.equals(BaseItem.class)) {
        	setCategory(new Category(activeNote));
        }
        // The given category, null included, ends up in folder, which getCategory and the copy
        // constructor read.
        this.folder = activeNote;
    }
    public final Category getContent2() { return getCategory(); }
    public final void setContent2(Category category) { setCategory(category); }
    @Override
    public final int describeContents() {
        // 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // A Parcel is read back by position, so whatever reads this must consume these 22 values
        // in exactly this order and with these types. Adding or moving a field here needs the same
        // change on the reading side. The ids go out as text through String.valueOf.
        dest.writeString(String.valueOf(this.noteId));
        dest.writeString(String.valueOf(this.localId));
        dest.writeString(String.valueOf(this.remoteId));
        dest.writeString(this.getTitle());
        dest.writeString(this.getContent());
        // Booleans are written as ints, 1 for true and 0 for false.
        dest.writeInt(this.trashed ? 1 : 0);
        dest.writeInt(this.synced ? 1 : 0);
        dest.writeLong(this.createdTime);
        dest.writeInt(this.checked ? 1 : 0);
        dest.writeLong(this.modifiedTime);
        dest.writeString(this.serverIdText);
        dest.writeInt(this.getPinned() ? 1 : 0);
        dest.writeString(this.label);
        dest.writeString(this.getSubtitle());
        dest.writeString(this.getSummary());
        dest.writeString(this.location);
        // getCategory may build a new Category here when folder is not already one; flag 0 asks
        // for no special write behaviour.
        dest.writeParcelable(getCategory(), 0);
        dest.writeInt(this.getFavorite() ? 1 : 0);
        // writeList writes the size followed by each element, so every attachment must be a type a
        // Parcel can write.
        dest.writeList(this.items);
        dest.writeInt(this.version);
        dest.writeInt(this.hidden ? 1 : 0);
        dest.writeString(this.theme);
    }
    public static final Creator<Note> CREATOR = new ParcelableCreator(25);

    public Note(Note note) {
        // The defaults set below are mostly overwritten by the source values. pendingItems stays a
        // new empty list and is not copied, and items is replaced at the end.
        super(0);
        this.trashed = false;
        this.synced = false;
        this.checked = false;
        this.createdTime = 0L;
        this.modifiedTime = 0L;
        this.summary = "";
        this.subtitle = "";
        this.location = "";
        this.version = 0;
        this.hidden = false;
        this.theme = "";
        this.items = new ArrayList<>();
        this.pendingItems = new ArrayList<>();
        this.noteId = note.noteId;
        this.setTitle(note.getTitle());
        this.setContent(note.getContent());
        this.localId = note.localId;
        this.remoteId = note.remoteId;
        this.trashed = note.trashed;
        this.synced = note.synced;
        // createdTime and hidden are unboxed from the source, so both must be non-null there or
        // this throws NullPointerException.
        this.createdTime = note.createdTime.longValue();
        this.setChecked(note.checked);
        this.setModifiedTime(note.modifiedTime);
        this.serverIdText = note.serverIdText;
        this.pinned = note.getPinned();
        // When the source's folder is already a Category, both notes share that same category
        // object.
        this.folder = note.getCategory();
        this.version = note.version;
        this.favorite = note.getFavorite();
        this.label = note.label;
        this.subtitle = note.getSubtitle();
        this.summary = note.getSummary();
        this.location = note.location;
        this.hidden = note.hidden.booleanValue();
        this.theme = note.theme;
        // Each source item is cast to BaseAttachment and copied into a new Attachment, so the two
        // notes never share attachment objects. uri is rebuilt by parsing uriPath rather than
        // copied.
        ArrayList attachments = new ArrayList<>();
        for (BaseAttachment attachment : (List<BaseAttachment>) note.items) {
            Attachment attachment1 = new Attachment();
            attachment1.attachmentId = attachment.attachmentId;
            attachment1.uriPath = attachment.uriPath;
            attachment1.fileName = attachment.fileName;
            attachment1.byteLength = attachment.byteLength;
            attachment1.position = attachment.position;
            attachment1.noteId = attachment.noteId;
            attachment1.mimeType = attachment.mimeType;
            attachment1.uri = Uri.parse(attachment.uriPath);
            attachments.add(attachment1);
        }
        this.items = attachments;
    }

    public Note(int i) {
    }
}

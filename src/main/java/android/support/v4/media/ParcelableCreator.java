/*
 * Rebuilds a Note or a PublisherConsent from a Parcel and makes typed arrays of either. The Note
 * path reads every field in a fixed order, so any change to the write side must be mirrored here
 * field for field.
 */
package android.support.v4.media;

import android.os.Parcel;
import android.os.Parcelable;

import app.attachment.Attachment;
import app.category.Category;
import app.consent.PublisherConsent;

import com.dalmelin.notepad.model.Note;

import java.util.ArrayList;

/**
 * The app's Parcelable creators merged into one class; kind picks the type: 25 Note, 26
 * PublisherConsent. Each reads in the order its writeToParcel writes.
 */
public final class ParcelableCreator implements Parcelable.Creator {

    public final int kind;

    public ParcelableCreator(int kind) {
        this.kind = kind;
    }

    /**
     * Ids travel as strings, so a null id can arrive as null or as the text "null"; both give
     * null. Any other text must parse, or Long.valueOf throws NumberFormatException.
     */
    private static Long readLong(String value) {
        if (value == null || value.equals("null")) {
            return null;
        }
        return Long.valueOf(value);
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        // Every kind other than 25 falls to the default, so 26 and any unknown kind both build
        // PublisherConsent.
        switch (kind) {
            case 25: {
                Note note = new Note();
                // The three ids are read in sequence; swapping two reads would silently mix up
                // noteId, localId and remoteId.
                note.noteId = readLong(in.readString());
                note.localId = readLong(in.readString());
                note.remoteId = readLong(in.readString());
                note.setTitle(in.readString());
                note.setContent(in.readString());
                // Booleans are stored as ints: only 1 is true, and any other value, 0 included, is
                // false.
                note.trashed = in.readInt() == 1;
                note.synced = in.readInt() == 1;
                note.createdTime = in.readLong();
                note.checked = in.readInt() == 1;
                note.modifiedTime = in.readLong();
                note.serverIdText = in.readString();
                note.pinned = in.readInt() == 1;
                note.label = in.readString();
                note.subtitle = in.readString();
                note.summary = in.readString();
                note.location = in.readString();
                // The nested Category and the Attachment list need their own class loaders to
                // unparcel their elements.
                note.folder = in.readParcelable(Category.class.getClassLoader());
                note.favorite = in.readInt() == 1;
                ArrayList items = new ArrayList();
                in.readList(items, Attachment.class.getClassLoader());
                note.items = items;
                note.version = in.readInt();
                note.hidden = in.readInt() == 1;
                note.theme = in.readString();
                return note;
            }
            default:
                return new PublisherConsent(in);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (kind) {
            case 25:
                return new Note[size];
            default:
                return new PublisherConsent[size];
        }
    }
}

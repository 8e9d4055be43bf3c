/*
 * Carries one note attachment between components as a Parcelable. writeToParcel and CREATOR must
 * keep the same seven-field order: id, uri, name, length, MIME type, position and note id.
 */
package app.attachment;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import app.model.BaseAttachment;

/**
 * A file attached to a note: the base's fields plus the parsed Uri. byteLength holds the
 * attachment_time_length column (an audio length in ms) and fileName the attachment_name column.
 */
public class Attachment extends BaseAttachment implements Parcelable {

    public Uri uri;

    public Attachment() {
    }

    public Attachment(Uri uri, String mimeType) {
        // The base also keeps the uri's string form, or null when there is no uri; this
        // constructor leaves the id and name null and the length 0, with position and note id at
        // their defaults.
        super(null, uri != null ? uri.toString() : null, null, 0L, mimeType);
        this.uri = uri;
    }

    public Attachment(Long attachmentId, Uri uri, String fileName, long length, String mimeType, int position, long noteId) {
        super(attachmentId, uri != null ? uri.toString() : null, fileName, length, mimeType);
        this.uri = uri;
        this.position = position;
        this.noteId = noteId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue, unlike writeLong, lets a null id survive the round trip.
        dest.writeValue(attachmentId);
        dest.writeParcelable(uri, flags);
        dest.writeString(fileName);
        dest.writeLong(byteLength);
        dest.writeString(mimeType);
        dest.writeInt(position);
        dest.writeLong(noteId);
    }

    public static final Creator<Attachment> CREATOR = new Creator<Attachment>() {
        @Override
        public Attachment createFromParcel(Parcel source) {
            Long id = (Long) source.readValue(Long.class.getClassLoader());
            Uri uri = source.readParcelable(Uri.class.getClassLoader());
            // Java evaluates arguments left to right, so the reads run in write order and each
            // value lands in the matching constructor parameter.
            return new Attachment(id, uri, source.readString(), source.readLong(), source.readString(), source.readInt(), source.readLong());
        }

        @Override
        public Attachment[] newArray(int size) {
            return new Attachment[size];
        }
    };
}

/*
 * Attachment record holding identity, file location, name, size and MIME type, plus its position
 * and owning note id. Equality compares all seven fields through the null-safe valuesEqual. The
 * full constructor marks position as -1, while the no-arg constructor leaves it at 0 and every
 * reference field null.
 */
package app.model;

public abstract class BaseAttachment {
    public Long attachmentId;
    public int position;
    public long noteId;
    public String uriPath;
    public String fileName;
    public long byteLength;
    public String mimeType;

    public BaseAttachment(Long attachmentId, String uriPath, String fileName, long byteLength, String mimeType) {
        // -1 means no position has been assigned yet; noteId stays 0 until it is set.
        this.position = -1;
        this.attachmentId = attachmentId;
        this.uriPath = uriPath;
        this.fileName = fileName;
        this.byteLength = byteLength;
        this.mimeType = mimeType;
    }

    /**
     * Two nulls count as equal, and exactly one null counts as unequal; otherwise the result comes
     * from a.equals(b).
     */
    public static boolean valuesEqual(Object a, Object b) {
        if (a == null && b == null) {
            return true;
        }
        return a == null || b == null ? false : a.equals(b);
    }

    /**
     * instanceof accepts any subclass, so attachments of different subclasses with the same values
     * compare equal.
     */
    @Override final public boolean equals(Object obj) {
        if (!(obj instanceof BaseAttachment)) {
            return false;
        }
        BaseAttachment a = (BaseAttachment) obj;

        // byteLength, noteId and position are autoboxed to Long and Integer, so valuesEqual
        // compares them by value.
        return true &&
                valuesEqual(this.attachmentId, a.attachmentId) &&
                valuesEqual(this.fileName, a.fileName) &&
                valuesEqual(this.uriPath, a.uriPath) &&
                valuesEqual(this.mimeType, a.mimeType) &&
                valuesEqual(this.byteLength, a.byteLength) &&
                valuesEqual(this.noteId, a.noteId) &&
                valuesEqual(this.position, a.position);
    }

    @Override final public String toString() {
        return "BaseAttachment{" +
                "id=" + attachmentId +
                ", uriPath='" + uriPath + '\'' +
                ", name='" + fileName + '\'' +
                ", length=" + byteLength +
                ", mimeType='" + mimeType + '\'' +
                ", position=" + position +
                ", noteId=" + noteId +
                '}';
    }

    /**
     * Leaves position at 0, not -1, and all references null.
     */
    public BaseAttachment() {
    }
}

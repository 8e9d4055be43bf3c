package listitem;

import com.dalmelin.notepad.model.Note;

import nativead.NativeAd;

/**
 * One row of the note list: type 0 a note, 1 the "load more" row, 8 a native ad.
 */
public class NoteItem {

    public int type;

    public Note note;

    public boolean selected;

    /**
     * The ad shown in this row, and the one it replaced (kept until the next replacement).
     */
    public NativeAd ad;

    public NativeAd oldAd;

    public NoteItem() {
        this.type = 1;
    }

    public NoteItem(Note note) {
        this.type = 0;
        this.note = note;
    }

    public NoteItem(NativeAd ad) {
        this.type = 8;
        this.ad = ad;
    }

    /**
     * Destroys the row's ads.
     */
    public final void release() {
        if (ad != null) {
            ad.destroy();
            ad = null;
        }
        if (oldAd != null) {
            oldAd.destroy();
            oldAd = null;
        }
    }
}

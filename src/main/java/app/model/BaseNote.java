/*
 * Serializable note state. The no-arg constructor fills in defaults, and the getters turn null
 * strings into "" and null favorite or pinned flags into false. equals compares 18 values
 * pairwise, including Note.getContent2(). hasChanges adds a comparison of the item lists. equals
 * unboxes createdTime and checked and casts both notes to Note, so it needs both notes to be Note
 * instances with those two fields non-null.
 */
package app.model;

import android.text.TextUtils;

import com.dalmelin.notepad.model.Note;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseNote implements Serializable {

  public BaseItem folder;

  //Note id
  public Long noteId;

  /**
   * volatile makes a write to localId on one thread visible to reads on other threads.
   */
  public volatile Long localId;

  public Long remoteId;

  public String serverIdText;

  //Note title
  public String title;

  //Note content
  public String content;

  //Trash
  public Boolean trashed;

  //Favorite
  public Boolean favorite;
  public Boolean pinned;

  public Boolean synced;

  //Note is checked
  public Boolean checked;

  //Create Time
  public Long createdTime;

  public Long modifiedTime;

  public String theme;

  //Note summary
  public String summary;

  //Location name
  public String location;

  public String label;

  //Hidden
  public Boolean hidden;

  public List items;

  public String subtitle;

  /**
   * Transient, so it is not serialized; after deserialization it is null, because the BaseNote
   * constructors do not run for a Serializable class.
   */
  public transient List pendingItems;

  public int version;

  /**
   * Sets defaults so equals can unbox createdTime and checked. noteId, localId, remoteId,
   * serverIdText, label, folder, pinned and the checked state beyond false are left null or at
   * their defaults.
   */
  public BaseNote() {
    trashed = false;
    synced = false;
    checked = false;
    modifiedTime = 0L;
    createdTime = 0L;
    summary = "";
    subtitle = "";
    location = "";
    version = 0;
    hidden = false;
    theme = "";
    items = new ArrayList();
    pendingItems = new ArrayList<>();
    title = "";
    content = "";
    favorite = false;
  }

  /**
   * Parses serverIdText: "42" gives 42L, while null or "" gives null, and text such as "abc"
   * prints the stack trace and also gives null.
   */
  public final Long getServerId() {
    if (TextUtils.isEmpty(this.serverIdText)) {
      return null;
    }
    try {
      return Long.parseLong(this.serverIdText);
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }

  public final String getContent() {
    return (content == null) ? "" : content;
  }

  public final String getSubtitle() {
    return subtitle == null ? "" : subtitle;
  }

  public final String getTitle() {
    return (title == null) ? "" : title;
  }

  public final String getSummary() {
    return (summary == null) ? "" : summary;
  }

  @Override final public boolean equals(Object o) {
    if (o == null) {
      return false;
    }
    BaseNote note;
    try {
      // Only this cast is guarded; a non-BaseNote argument returns false here, but the later casts
      // to Note are not guarded.
      note = (BaseNote) o;
    } catch (Exception ignored) {
      return false;
    }
    // Fields such as folder, pinned, hidden, items and version are left out and do not affect
    // equality.
    Object[] thisObjects =
        { noteId, getTitle(), getContent(), localId, remoteId, trashed, synced, createdTime.longValue(),
            serverIdText, ((Note) this).getContent2(), getFavorite(), checked.booleanValue(), modifiedTime,
            label, getSubtitle(), location, theme, getSummary() };
    Object[] otherObjects =
        { note.noteId, note.getTitle(), note.getContent(), note.localId, note.remoteId,
            note.trashed, note.synced, note.createdTime.longValue(), note.serverIdText,
            ((Note) note).getContent2(), note.getFavorite(), note.checked.booleanValue(),
            note.modifiedTime, note.label, note.getSubtitle(), note.location, note.theme,
            note.getSummary() };

    for (int i = 0; i < thisObjects.length; i++) {
      if (thisObjects[i] == null && otherObjects[i] != null) {
        return false;
      } else if (thisObjects[i] != null && otherObjects[i] == null) {
        return false;
      } else if (thisObjects[i] != null || otherObjects[i] != null) { //one of them is not null
        if (!(thisObjects[i].equals(otherObjects[i]))) {
          return false;
        }
      }
    }
    return true;
  }

  public final boolean hasChanges(Note newNote) {
    // Returns false only when the notes are equal and their item lists are also equal by
    // List.equals.
    return !(this.equals(newNote) && ((Note) this).items.equals(newNote.items));
  }

  public final Boolean getFavorite() {
    // Returns a boxed value that is never null, because a null favorite reads as false.
    return (favorite != null && favorite);
  }

  public final Boolean getPinned() {
    return (pinned != null && pinned);
  }

  public final void setContent(String content) {
    // Stores "" instead of null, which matches what getContent returns.
    this.content = (content == null) ? "" : content;
  }

  public final void setTitle(String title) {
    this.title = (title == null) ? "" : title;
  }

  public final void setChecked(boolean isChecked) {
    this.checked = isChecked;
  }

  public final void setModifiedTime(long modifiedTime) {
    this.modifiedTime = modifiedTime;
  }

  @Override public final String toString() {
    return "NoteId = " + noteId + " Title = " + getTitle() + " Content = " + getContent();
  }

  // Leaves every field at its default value.
  public BaseNote(int ignored) {
  }
}

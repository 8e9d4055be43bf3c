package events;

import com.dalmelin.notepad.model.Note;

/**
 * Posted after a note was saved before another screen (targetClass) opens for it.
 */
public class ActivityLaunchEvent {
    public final Note note;
    public final Class targetClass;

    public ActivityLaunchEvent(Note note, Class targetClass) {
        this.note = note;
        this.targetClass = targetClass;
    }
}

package recycler;

import androidx.recyclerview.widget.RecyclerView;

import app.notelist.fragment.NoteListFragment;

import com.dalmelin.notepad.home.calendar.CalendarActivity;

/**
 * Scroll listener of the note lists: when a scroll comes to rest, the list may place a native ad
 * in view. Kind 1 serves the calendar's list, kind 2 the home note list.
 */
public final class CalendarItemDecoration extends RecyclerView.OnScrollListener {
    public final Object target;
    public final int kind;

    public CalendarItemDecoration(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        if (kind == 1) {
            CalendarActivity activity = (CalendarActivity) target;
            activity.loadAd(2, activity.findAdPosition(false));
        } else {
            NoteListFragment fragment = (NoteListFragment) target;
            fragment.loadAdIfNeeded(2, fragment.findAdInsertPosition(false));
        }
    }
}

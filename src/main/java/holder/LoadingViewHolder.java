package holder;

import android.view.View;

import com.dalmelin.notepad.home.notelist.view.NoteListLoadingView;

import r1.c1_2;
import ui.spread.SpreadLinearLayout;

/**
 * The "load more" row at the end of the note list.
 */
public class LoadingViewHolder extends c1_2 {
    public SpreadLinearLayout spreadLayout;
    public NoteListLoadingView loadingView;

    public LoadingViewHolder(View itemView) {
        super(itemView);
    }
}

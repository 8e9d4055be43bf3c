package holder;

import android.view.View;

import com.dalmelin.notepad.home.notelist.view.NoteListLoadingView;

import androidx.recyclerview.widget.RecyclerView;
import ui.spread.SpreadLinearLayout;

/**
 * The "load more" row at the end of the note list.
 */
public class LoadingViewHolder extends RecyclerView.ViewHolder {
    public SpreadLinearLayout spreadLayout;
    public NoteListLoadingView loadingView;

    public LoadingViewHolder(View itemView) {
        super(itemView);
    }
}

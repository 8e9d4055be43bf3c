/*
 * Specialises the note list adapter for two row styles. style, fixed at construction, picks the
 * note layout here and the loading and ad layouts in the base class. Binding first sets line
 * limits on the note text views and then hands the rest of the binding to the base class.
 */
package com.dalmelin.notepad.home.notelist.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.dalmelin.notepad.easy.fast.note.pro.R;

import holder.NoteViewHolder;

import androidx.recyclerview.widget.RecyclerView;
import listitem.NoteItem;

public class NoteListAdapter extends AbsNoteListAdapter {
    /**
     * 0 selects the first layout set, and every other value selects the second.
     */
    public final int style;

    public NoteListAdapter(Context context, int i) {
        super(context);
        this.style = i;
    }

    public int getLayoutResId() {
        switch (this.style) {
            case 0:
                return R.layout.lg;
            default:
                return R.layout.m6;
        }
    }

    /**
     * Line limits are set on every bind because holders are recycled between spread, titled and
     * untitled rows.
     */
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        switch (this.style) {
            case 0:
                if (viewHolder instanceof NoteViewHolder) {
                    // Example for style 0: compact rows show 6 content lines for an untitled note
                    // and 5 when it has a title, while spread rows allow 18.
                    if (this.spread) {
                        ((NoteViewHolder) viewHolder).contentView.setMaxLines(18);
                    } else if (TextUtils.isEmpty(((NoteItem) this.items.get(i)).note.getTitle())) {
                        ((NoteViewHolder) viewHolder).contentView.setMaxLines(6);
                    } else {
                        ((NoteViewHolder) viewHolder).contentView.setMaxLines(5);
                    }
                    // With showTitle, the title may wrap to 6 lines. Otherwise it is limited to
                    // one line.
                    if (this.showTitle) {
                        ((NoteViewHolder) viewHolder).titleView.setMaxLines(6);
                    } else {
                        ((NoteViewHolder) viewHolder).titleView.setMaxLines(1);
                    }
                }
                super.onBindViewHolder(viewHolder, i);
                return;
            default:
                if (viewHolder instanceof NoteViewHolder) {
                    // Other styles use tighter limits: 12 lines in spread mode, and 3 or 2 in
                    // compact mode depending on whether the note has a title.
                    if (this.spread) {
                        ((NoteViewHolder) viewHolder).contentView.setMaxLines(12);
                    } else if (TextUtils.isEmpty(((NoteItem) this.items.get(i)).note.getTitle())) {
                        ((NoteViewHolder) viewHolder).contentView.setMaxLines(3);
                    } else {
                        ((NoteViewHolder) viewHolder).contentView.setMaxLines(2);
                    }
                    // Titles get up to 3 lines with showTitle, otherwise one.
                    if (this.showTitle) {
                        ((NoteViewHolder) viewHolder).titleView.setMaxLines(3);
                    } else {
                        ((NoteViewHolder) viewHolder).titleView.setMaxLines(1);
                    }
                }
                super.onBindViewHolder(viewHolder, i);
                return;
        }
    }
}

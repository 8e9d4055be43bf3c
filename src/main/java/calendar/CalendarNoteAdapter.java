/*
 * Fits the shared note list adapter to the calendar screen: it supplies its own row layout and
 * background drawables, then adjusts each note row after the parent has bound it. For
 * NoteViewHolder rows, it sets how many content lines show, based on the spread flag, the title
 * and the note's content flags. It also shows a date line only when the note has a server id.
 */
package calendar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dalmelin.notepad.easy.fast.note.pro.R;
import com.dalmelin.notepad.home.notelist.adapter.NoteListAdapter;

import app.model.BaseNote;

import dh.SharedHelpers;

import format.TimeFormatter;

import listitem.NoteItem;

import androidx.recyclerview.widget.RecyclerView;

import util.MathUtil;

import holder.NoteViewHolder;

public final class CalendarNoteAdapter extends NoteListAdapter {
    @Override
    public final Drawable getColoredBackground(Context context) {
        return context.getDrawable(R.drawable.ov);
    }

    @Override
    public final Drawable getDefaultBackground(Context context) {
        return context.getDrawable(R.drawable.ou);
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.h3;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (holder instanceof NoteViewHolder) {
            // Assumes the item at this position is a NoteItem whenever the holder is a
            // NoteViewHolder. Other holder types are left as the parent bound them.
            BaseNote note = ((NoteItem) this.items.get(position)).note;
            String title = note.getTitle();
            // Expanded items show up to 12 lines, compact ones fewer depending on what else the item shows.
            if (this.spread) {
                NoteViewHolder noteViewHolder = (NoteViewHolder) holder;
                noteViewHolder.contentView.setMaxLines(12);
                if (TextUtils.isEmpty(title)) {
                    noteViewHolder.contentView.setMinLines(2);
                } else {
                    noteViewHolder.contentView.setMinLines(1);
                }
            } else if (TextUtils.isEmpty(title)) {
                ((NoteViewHolder) holder).contentView.setMaxLines(4);
            } else if (note.items.isEmpty() && TextUtils.isEmpty(note.serverIdText) && !note.synced && !note.trashed) {
                ((NoteViewHolder) holder).contentView.setMaxLines(3);
            } else {
                ((NoteViewHolder) holder).contentView.setMaxLines(2);
            }
            Long serverId = note.getServerId();
            NoteViewHolder noteViewHolder2 = (NoteViewHolder) holder;
            // Visibility follows getServerId(), but the text comes from serverIdText. A non-null
            // id with null text therefore shows an empty date line.
            if (serverId != null) {
                noteViewHolder2.dateView.setVisibility(View.VISIBLE);
                TextView textView = noteViewHolder2.dateView;
                Context context = this.context;
                String str = note.serverIdText;
                // Starts empty, so the view is cleared when serverIdText is null or when parsing
                // or formatting throws; any exception is swallowed and leaves it empty.
                String list = "";
                if (str != null) {
                    try {
                        // serverIdText is parsed as a long and formatted by TimeFormatter, using
                        // the 24-hour preference, which is true when unset.
                        String formatTime = TimeFormatter.format(context, Long.parseLong(str), SharedHelpers.getBoolean("note_settings_preferences", "settings_24_time_format", true));
                        int type = MathUtil.parseType(note.label);
                        // Type 1 shows the formatted time alone. Any other type appends a space
                        // and that type's name string.
                        if (type != 1) {
                            list = formatTime + " " + context.getString(MathUtil.getTypeNameRes(type));
                        } else {
                            list = formatTime;
                        }
                    } catch (Exception unused) {
                    }
                }
                textView.setText(list);
            } else {
                noteViewHolder2.dateView.setVisibility(View.GONE);
            }
        }
    }

    public CalendarNoteAdapter(Context context, int layoutType) {
        super(context, layoutType);
    }
}

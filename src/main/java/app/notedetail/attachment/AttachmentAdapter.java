package app.notedetail.attachment;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.n_2;
import com.dalmelin.notepad.NotepadApplication;
import com.dalmelin.notepad.easy.fast.note.pro.R;

import d4.h_2;

import util.MathUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;

import app.attachment.Attachment;
import app.text.p_2;

public final class AttachmentAdapter extends BaseAdapter {
    /**
     * Raw list of Attachment objects, so every read casts; an element of another type fails at the
     * cast in getView.
     */
    public final ArrayList	items = new ArrayList();

    public final Activity activity;

    public final LayoutInflater inflater;

    /**
     * Looked up by ItemClickListener on each click; while null, row clicks do nothing.
     */
    public AdapterView.OnItemClickListener itemClickListener;

    public AdapterView.OnItemLongClickListener itemLongClickListener;

    public AttachmentAdapter(Activity activity) {
        this.activity = activity;
        // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
        this.inflater = (LayoutInflater) activity.getSystemService("layout_inflater");
    }

    @Override
    public final Attachment getItem(int position) {
        // Returns null for a position at or past the end instead of throwing.
        return position >= this.items.size() ? null : (Attachment) this.items.get(position);
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final long getItemId(int position) {
        // Every row reports id 0, so listeners tell rows apart by position only.
        return 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        Attachment attachment = (Attachment) this.items.get(position);
        Objects.toString(attachment);
        View convertView2;
        ViewHolder holder;
        // A null convertView means there is no recycled row: inflate one and store its child views
        // in the tag; otherwise reuse the stored holder.
        if (convertView == null) {
            convertView2 = this.inflater.inflate(R.layout.ij, parent, false);
            holder = new ViewHolder();
            holder.thumbView = (ImageView) convertView2.findViewById(R.id.apj);
            holder.iconView = (ImageView) convertView2.findViewById(R.id.aa6);
            holder.infoText = (TextView) convertView2.findViewById(R.id.aa8);
            holder.row = convertView2.findViewById(R.id.aa7);
            convertView2.setTag(holder);
        } else {
            convertView2 = convertView;
            holder = (ViewHolder) convertView2.getTag();
        }
        if (attachment.mimeType != null && attachment.mimeType.equals("audio/amr")) {
            String str;
            // byteLength is read as milliseconds here: 125000 gives 125 seconds, so the parts "2",
            // ":" and the zero-padded "05".
            if (attachment.byteLength > 0L) {
                long seconds = attachment.byteLength / 1000L;
                str = MathUtil.join(String.valueOf(seconds / 60L), ":", String.format("%02d", new Object[]{Long.valueOf(seconds % 60L)}));
            } else {
                // no duration known, show the recording time taken from the file name
                str = null;
                // token[0] is the last path segment up to its first dot, that is, the name without
                // its extension.
                String[] token = attachment.uri.getLastPathSegment().split("\\.");
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS");
                Date date = null;
                try {
                    date = sdf.parse(token[0]);
                } catch (ParseException e) {
                    try {
                        // Second pattern, for names written as fourteen digits without underscores
                        // or milliseconds.
                        sdf = new SimpleDateFormat("yyyyMMddHHmmss");
                        date = sdf.parse(token[0]);
                    } catch (ParseException ee) {
                        str = null;
                    }
                }
                if (date != null) {
                    // A short date followed by the time.
                    str = MathUtil.join(DateUtils.formatDateTime(this.activity, date.getTime(), DateUtils.FORMAT_ABBREV_MONTH), " ", DateUtils.formatDateTime(this.activity, date.getTime(), DateUtils.FORMAT_SHOW_TIME));
                }
            }
            // Reached when both patterns fail to parse, in which case the string resource a08 is
            // shown.
            if (str == null) {
                str = this.activity.getString(R.string.a08);
            }
            holder.infoText.setText(str);
            // Every bind sets visibility again because rows are recycled.
            holder.infoText.setVisibility(View.VISIBLE);
        } else {
            holder.infoText.setVisibility(View.GONE);
        }
        // Runs after the audio branch, which hides infoText for every other type, so file rows
        // show their fileName again.
        if (attachment.mimeType != null && attachment.mimeType.equals("file/*")) {
            holder.infoText.setText(attachment.fileName);
            holder.infoText.setVisibility(View.VISIBLE);
        }
        // New listeners are made on each bind, so the captured view and position match this row's
        // current data after recycling.
        holder.row.setOnClickListener(new ItemClickListener(this, convertView2, position));
        // kind 0 selects the attachment branch of ItemLongClickListener.
        holder.row.setOnLongClickListener(new ItemLongClickListener(this, convertView2, position, 0));
        // A null or empty mime type shows the drawable tc in iconView.
        if (TextUtils.isEmpty(attachment.mimeType)) {
            holder.iconView.setVisibility(View.VISIBLE);
            holder.thumbView.setVisibility(View.GONE);
            l4.a_2 cp = new l4.a_2(300, true);
            com.bumptech.glide.b_2.e(NotepadApplication.instance).j(R.drawable.tc).y(com.bumptech.glide.a_2.b(cp)).v(holder.iconView);
        } else {
            n_2 req;
            String[] tk = attachment.mimeType.split("/");
            l4.a_2 cp2 = new l4.a_2(300, true);
            Objects.toString(attachment.uri);
			switch (tk[0]) {
                case "image":
                case "video":
                    // Each branch sets the visibility of both image views, because a recycled row
                    // may still show the other one.
                    holder.thumbView.setVisibility(View.VISIBLE);
                    holder.iconView.setVisibility(View.GONE);
                    com.bumptech.glide.o_2 requestManager = com.bumptech.glide.b_2.e(NotepadApplication.instance);
                    req = (n_2) ((n_2) new n_2(requestManager.m, requestManager, Drawable.class, requestManager.n).x(attachment.uri).n(new h_2())).y(com.bumptech.glide.a_2.b(cp2)).d(p_2.a);
                    req.v(holder.thumbView);
                    break;
                case "audio":
                    holder.iconView.setVisibility(View.VISIBLE);
                    holder.thumbView.setVisibility(View.GONE);
                    req = (n_2) com.bumptech.glide.b_2.e(NotepadApplication.instance).j(R.drawable.vq).y(com.bumptech.glide.a_2.b(cp2)).d(p_2.a);
                    req.v(holder.iconView);
                    break;
                default:
                    holder.iconView.setVisibility(View.VISIBLE);
                    holder.thumbView.setVisibility(View.GONE);
                    req = (n_2) com.bumptech.glide.b_2.e(NotepadApplication.instance).j(R.drawable.tc).y(com.bumptech.glide.a_2.b(cp2)).d(p_2.a);
                    req.v(holder.iconView);
                    break;
            }
        }
        return convertView2;
    }
}

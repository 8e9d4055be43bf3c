/*
 * Binds each ColorPalette entry to a swatch in a list and shows check marks on the entry equal to
 * selectedColor. Ordinary entries show a tinted drawable, while the entry at index 11 shows a
 * blank rounded bitmap and stands for a custom colour. The owning dialog sets selectedColor,
 * clickable and itemClickListener, then calls notifyDataSetChanged so the bound swatches show the
 * change.
 */
package app.notes.color;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.media.StreamDecoder;
import app.ui.ClickHandler;

import androidx.core.content.ContextCompat;

import com.dalmelin.notepad.easy.fast.note.pro.R;

import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;


import display.DisplayUtils;

public final class ColorPaletteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final String[] colors;

    /**
     * Compared with the entries by String.equals; the empty default matches no entry, so no check
     * mark shows until a colour is chosen.
     */
    public String selectedColor = "";
    public boolean clickable = true;

    public StreamDecoder itemClickListener;

    public ColorPaletteAdapter(Context context) {
        this.context = context;
        colors = ColorPalette.COLORS;
    }

    @Override
    public int getItemCount() {
        return colors.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ColorViewHolder holder = (ColorViewHolder) viewHolder;
        int pos = holder.getAdapterPosition();
        if (colors[pos].equals(ColorPalette.COLORS[11])) {
            // Custom color entry
            int size = (int) DisplayUtils.dpToPx(context, 36);
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            holder.swatch.setImageDrawable(RoundedBitmapDrawableFactory.create(context.getResources(), bitmap));
        } else {
            // If Color.parseColor rejects a string it throws IllegalArgumentException, which is
            // caught and logged, and the reused view keeps whatever image it last had.
            try {
                Drawable d = ContextCompat.getDrawable(context, R.drawable.pd);
                d.setTint(Color.parseColor(colors[pos]));
                holder.swatch.setImageDrawable(d);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Set to null when not clickable, so a reused view drops any listener left from an earlier
        // bind.
        holder.swatch.setOnClickListener(clickable ? new ClickHandler(this, pos, 1) : null);

        // Both check images are shown and given their resources on a match and both are hidden
        // otherwise, because item views are reused across positions.
        if (selectedColor.equals(colors[pos])) {
            holder.checkTop.setVisibility(View.VISIBLE);
            holder.checkBottom.setVisibility(View.VISIBLE);
            holder.checkTop.setImageResource(R.drawable.pf);
            holder.checkBottom.setImageResource(R.drawable.qi);
        } else {
            holder.checkTop.setVisibility(View.GONE);
            holder.checkBottom.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
        // Inflated with no parent, so the RecyclerView does not apply the root's layout
        // parameters.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ic, null);
        ColorViewHolder holder = new ColorViewHolder(view);
        holder.swatch = view.findViewById(R.id.a5e);
        holder.checkTop = view.findViewById(R.id.a5p);
        holder.checkBottom = view.findViewById(R.id.a5q);
        return holder;
    }
}

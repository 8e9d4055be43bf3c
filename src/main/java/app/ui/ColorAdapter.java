/*
 * RecyclerView adapter that shows an array of int colors as tinted swatch cells and marks every
 * cell whose color equals selectedColor with a highlight and a check mark. The viewType field, set
 * once per adapter, picks ColorViewHolder or ColorSwatchHolder and decides whether taps bind
 * ClickHandler kind 0 or kind 3. Both kinds set selectedColor and call notifyDataSetChanged, which
 * rebinds every cell with the new marks.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.palette.ColorSwatchHolder;

import com.dalmelin.notepad.easy.fast.note.pro.R;

public final class ColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final int[] colors;
    public final int viewType;
    /**
     * Holds a color value, not an index, and ClickHandler changes it when a swatch is tapped.
     */
    public int selectedColor;

    public ColorAdapter(int[] colors, int selectedColor, int viewType) {
        this.viewType = viewType;
        this.colors = colors;
        this.selectedColor = selectedColor;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        int[] colors = this.colors;
        // Both view types show one cell per color.
        switch (this.viewType) {
            case 0:
                return colors.length;
            default:
                return colors.length;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int position) {
        int[] colors = this.colors;
        switch (this.viewType) {
            case 0: {
                ColorViewHolder colorViewHolder = (ColorViewHolder) baseViewHolder;
                // The index comes from the holder's adapter position, not the position argument,
                // and also feeds the click listener.
                int adapterPos = colorViewHolder.getAdapterPosition();
                ImageView swatch = colorViewHolder.swatch;
                Drawable drawable = swatch.getDrawable();
                if (drawable != null) {
                    // mutate gives this swatch its own drawable state, so the tint does not spread
                    // to other drawables loaded from the same resource.
                    Drawable mutate = drawable.mutate();
                    mutate.setTint(colors[adapterPos]);
                    swatch.setImageDrawable(mutate);
                }
                // A new listener is bound on every bind so it carries the current position.
                swatch.setOnClickListener(new ClickHandler(this, adapterPos, 0));
                int selected = this.selectedColor;
                int color = colors[adapterPos];
                ImageView checkMark = colorViewHolder.checkMark;
                ImageView highlight = colorViewHolder.highlight;
                // Compared by value, so the marks follow the selected color wherever it appears.
                if (selected == color) {
                    highlight.setVisibility(View.VISIBLE);
                    checkMark.setVisibility(View.VISIBLE);
                    return;
                } else {
                    highlight.setVisibility(View.GONE);
                    checkMark.setVisibility(View.GONE);
                    return;
                }
            }
            default: {
                ColorSwatchHolder swatchHolder = (ColorSwatchHolder) baseViewHolder;
                int adapterPos = swatchHolder.getAdapterPosition();
                ImageView swatch = swatchHolder.swatch;
                Drawable drawable = swatch.getDrawable();
                if (drawable != null) {
                    Drawable mutate = drawable.mutate();
                    mutate.setTint(colors[adapterPos]);
                    swatch.setImageDrawable(mutate);
                }
                swatch.setOnClickListener(new ClickHandler(this, adapterPos, 3));
                int selected = this.selectedColor;
                int color = colors[adapterPos];
                ImageView checkMark = swatchHolder.checkMark;
                ImageView highlight = swatchHolder.highlight;
                if (selected == color) {
                    highlight.setVisibility(View.VISIBLE);
                    checkMark.setVisibility(View.VISIBLE);
                    return;
                } else {
                    highlight.setVisibility(View.GONE);
                    checkMark.setVisibility(View.GONE);
                    return;
                }
            }
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView recyclerView, int type) {
        // The view holder is chosen by the adapter-wide viewType field; the type argument is
        // ignored.
        switch (this.viewType) {
            case 0: {
                // With no parent passed, the layout_ attributes on the layout's root element are
                // not applied.
                View view = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.h_, (ViewGroup) null);
                ColorViewHolder colorViewHolder = new ColorViewHolder(view);
                colorViewHolder.swatch = (ImageView) view.findViewById(R.id.a5e);
                colorViewHolder.highlight = (ImageView) view.findViewById(R.id.a5p);
                colorViewHolder.checkMark = (ImageView) view.findViewById(R.id.a5q);
                return colorViewHolder;
            }
            default: {
                View view = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.h_, (ViewGroup) null);
                ColorSwatchHolder colorSwatchHolder = new ColorSwatchHolder(view);
                colorSwatchHolder.swatch = (ImageView) view.findViewById(R.id.a5e);
                colorSwatchHolder.highlight = (ImageView) view.findViewById(R.id.a5p);
                colorSwatchHolder.checkMark = (ImageView) view.findViewById(R.id.a5q);
                return colorSwatchHolder;
            }
        }
    }
}

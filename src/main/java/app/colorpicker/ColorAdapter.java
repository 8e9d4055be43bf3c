/*
 * RecyclerView adapter that shows one swatch per color string. It tints each item's drawable with
 * the parsed color and shows a check background and icon only on the row whose string equals
 * selectedColor. setSelectedColor stores the new value and rebinds every row. Each swatch click
 * goes to a ClickHandler built with the adapter and the row index. When showTip is set, the first
 * bind of a selected row posts one delayed task and records a flag in shared preferences, so the
 * tip never runs again.
 */
package app.colorpicker;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import promote.AdInstance;
import app.dispatch.TaskRunnable;
import app.ui.ClickHandler;

import com.dalmelin.notepad.easy.fast.note.pro.R;

public final class ColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    public final String[] colors;
    /**
     * Compared with equals against each entry, so a value that matches no entry marks no row.
     */
    public String selectedColor = "###";
    public ColorSelectListener listener;
    public boolean showTip;
    public boolean showSelection = true;
    public final boolean clickable = true;
    public final Handler handler = new Handler();
    public AdInstance callback;

    public ColorAdapter(String[] colors) {
        this.colors = colors;
    }

    @Override
    public final int getItemCount() {
        return colors.length;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ColorViewHolder vh = (ColorViewHolder) viewHolder;
        // The index is read from the holder, and the tint, the click handler and the check state
        // all use it.
        int idx = vh.getPosition();
        ImageView colorView = vh.colorView;
        Drawable d = colorView.getDrawable();

        if (d != null)
        {
            // mutate gives this view its own drawable state, so the tint does not spread to other
            // views that share the same drawable resource.
            d = d.mutate();
            // parseColor throws on a malformed string. The exception is caught, so the row still
            // binds with its drawable untinted.
            try {
                d.setTint(Color.parseColor(colors[idx]));
                colorView.setImageDrawable(d);
            } catch (Exception e) {
              e.printStackTrace();
            }
        }

        if (clickable) {
            colorView.setOnClickListener(new ClickHandler(this, idx, 2));
        } else {
            colorView.setOnClickListener(null);
        }

        ImageView checkBackground = vh.checkBackground;
        ImageView checkIcon = vh.checkIcon;
        if (selectedColor.equals(colors[idx])) {
            checkBackground.setVisibility(View.VISIBLE);
            checkIcon.setVisibility(View.VISIBLE);

            // The colors are compared as parsed ints, so "#FFFFFF" and "#FFFFFFFF" both pick the
            // alternate check drawables used for white.
            if (Color.parseColor(selectedColor) == Color.parseColor("#FFFFFFFF")) {
                checkBackground.setImageResource(R.drawable.pe);
                checkIcon.setImageResource(R.drawable.qf);
            } else {
                checkBackground.setImageResource(R.drawable.pf);
                checkIcon.setImageResource(R.drawable.qi);
            }

            if (showTip) {
                Context context = vh.itemView.getContext();
                SharedPreferences sp = context.getSharedPreferences("education_file", Context.MODE_PRIVATE);
                if (!sp.getBoolean("key_text_color_showed", false)) {
                    // Pending posts are dropped first, so at most one tip task is queued at a
                    // time.
                    handler.removeCallbacksAndMessages(null);
                    handler.postDelayed(new TaskRunnable(19, this, vh),
                            500L);
                    // The flag is written right away, so later binds skip the tip even before the
                    // task has run.
                    sp.edit().putBoolean("key_text_color_showed", true).apply();
                }
            }
        } else {
            checkBackground.setVisibility(View.GONE);
            checkIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
        // The view is inflated with no parent.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ic, null);
        ColorViewHolder vh = new ColorViewHolder(view);
        vh.colorView = view.findViewById(R.id.a5e);
        vh.checkBackground = view.findViewById(R.id.a5p);
        vh.checkIcon = view.findViewById(R.id.a5q);
        return vh;
    }

    public final void setSelectedColor(String color) {
        this.selectedColor = color;
        notifyDataSetChanged();
    }
}

/*
 * Wraps an indeterminate progress bar that fills the frame and is tinted when it is built: a fixed
 * colour resource in night mode, otherwise the theme colour. Attaching the view shows the bar and,
 * when an adapter holder is set, posts the owning note list fragment's refresh task. Detaching
 * hides the bar.
 */
package com.dalmelin.notepad.home.notelist.view;

import app.media.StreamDecoder;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import theme.ThemeUtils;

import quit.Callback;

import app.notelist.fragment.NoteListFragment;

import com.dalmelin.notepad.easy.fast.note.pro.R;
import com.dalmelin.notepad.home.notelist.adapter.AbsNoteListAdapter;

public class NoteListLoadingView extends FrameLayout {
    public final ProgressBar progressBar;
    /**
     * Its source must be an AbsNoteListAdapter, because onAttachedToWindow casts it; while it is
     * null, attaching only shows the bar.
     */
    public StreamDecoder adapterHolder;

    public NoteListLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.progressBar = new ProgressBar(context);

        // Apply the necessary drawable filter
        if (ThemeUtils.isNightMode(context)) {
            // MULTIPLY tints the bar's indeterminate drawable with the chosen colour.
            progressBar.getIndeterminateDrawable().setColorFilter(context.getColor(R.color.a9y), PorterDuff.Mode.MULTIPLY);
        } else {
            progressBar.getIndeterminateDrawable().setColorFilter(ThemeUtils.getThemeColor(context), PorterDuff.Mode.MULTIPLY);
        }

        // The bar fills this frame in both directions.
        addView(progressBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.progressBar.setVisibility(View.VISIBLE);

        if (adapterHolder != null) {
            // The callback's target must be a NoteListFragment; any other type makes the cast
            // below throw.
            Callback callback = ((AbsNoteListAdapter) adapterHolder.source).actionListener;
            if (callback != null) {
                // Ask the owning list to start loading right away
                NoteListFragment fragment = (NoteListFragment) callback.target;
                // With a zero delay the refresh still goes through the fragment's handler, so it
                // runs after the attach call returns rather than inside it.
                fragment.handler.postDelayed(fragment.refreshTask, 0L);
            }
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.progressBar.setVisibility(View.GONE);
    }
}

/*
 * Creates its own RecyclerView sized to fill this FrameLayout and exposes it through
 * getRecyclerView, where callers configure it.
 */
package com.dalmelin.notepad.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the note list's RecyclerView, filling this frame.
 */
public class ReboundRecyclerView extends FrameLayout {

    private final RecyclerView recyclerView;

    public ReboundRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        // Turns off the overscroll effect at the list's edges.
        recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Returns the same instance on every call.
     */
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }
}

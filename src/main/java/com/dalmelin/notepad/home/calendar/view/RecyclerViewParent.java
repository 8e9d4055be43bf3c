/*
 * Frame layout that, once its children are inflated, looks up the child RecyclerView with id ahy
 * and keeps it in a public field for the RecyclerHost interface.
 */
package com.dalmelin.notepad.home.calendar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmelin.notepad.easy.fast.note.pro.R;

import calendar.RecyclerHost;

public class RecyclerViewParent extends FrameLayout implements RecyclerHost {
    public RecyclerViewParent(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Null until onFinishInflate has run, so reading it from the constructor yields null.
     */
    public RecyclerView recyclerView;

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        this.recyclerView = findViewById(R.id.ahy);
    }
}

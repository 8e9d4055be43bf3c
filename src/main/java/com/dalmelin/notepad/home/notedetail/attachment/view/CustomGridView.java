/*
 * A grid that measures itself to its full content height, for use inside a scrolling parent. It
 * also keeps a typed adapter reference so callers get an AttachmentAdapter back.
 */
package com.dalmelin.notepad.home.notedetail.attachment.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import app.notedetail.attachment.AttachmentAdapter;

public class CustomGridView extends GridView {
    public AttachmentAdapter adapter;

    public void setAdapter(AttachmentAdapter adapter) {
        this.adapter = adapter;
        super.setAdapter(adapter);
    }

    @Override
    public AttachmentAdapter getAdapter() {
        return adapter;
    }

    public CustomGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with the largest size mask lets the grid report the total height of all rows
        // instead of a scrolling viewport.
        int expandSpec = MeasureSpec.makeMeasureSpec(View.MEASURED_SIZE_MASK, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
        ViewGroup.LayoutParams params = getLayoutParams();
        // Needs layout params from a parent; the measured full height is written into them.
        params.height = getMeasuredHeight();
    }
}

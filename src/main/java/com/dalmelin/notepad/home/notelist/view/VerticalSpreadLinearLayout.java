/*
 * Collapsed variant with a fixed height: while spread is false, the height is pinned exactly to a
 * dimension resource and the parent's height spec is ignored. When spread, both specs pass
 * straight to the parent class.
 */
package com.dalmelin.notepad.home.notelist.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.dalmelin.notepad.easy.fast.note.pro.R;

import ui.spread.SpreadLinearLayout;

/**
 * 竖直效果的SpreadLinearLayout
 *
 */

public class VerticalSpreadLinearLayout extends SpreadLinearLayout {

    public VerticalSpreadLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int newHeightMeasureSpec = heightMeasureSpec;
        if (!spread) {
            // getDimensionPixelSize rounds the dimension to whole pixels; the width spec is never
            // touched.
            int height = getContext().getResources().getDimensionPixelSize(R.dimen.a5_);
            newHeightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, newHeightMeasureSpec);
    }
}

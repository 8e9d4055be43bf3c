/*
 * While not spread, this layout measures itself as a square by forcing its height to exactly the
 * offered width; once spread, it passes the parent's height spec through unchanged.
 */
package com.dalmelin.notepad.home.notelist.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 *  SpreadLinearLayout 动态展开效果布局
 *
 */

public class SpreadLinearLayout extends ui.spread.SpreadLinearLayout {

    public SpreadLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int newHeightMeasureSpec = heightMeasureSpec;
        if (!spread) {
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            // Example: with a width spec of 300px, the height becomes EXACTLY 300px, whatever
            // height the parent offered.
            newHeightMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, newHeightMeasureSpec);
    }
}

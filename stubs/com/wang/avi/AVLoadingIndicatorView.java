// Stands in for com.wang.avi.AVLoadingIndicatorView (AVLoadingIndicatorView library): a plain view
// holding the place of the animated loading dots.
package com.wang.avi;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AVLoadingIndicatorView extends View {

    public AVLoadingIndicatorView(Context context) {
        super(context);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

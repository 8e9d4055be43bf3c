// Stands in for AndroidX ConstraintLayout: the app only subclasses it and sets its background, so
// it lays its children out as a FrameLayout does (gravity and margins; no constraints).
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class ConstraintLayout extends FrameLayout {
    public ConstraintLayout(Context context) {
        super(context);
    }

    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // A child's matchConstraintMaxHeight (when above 0) caps the height it is measured with.
    @Override
    protected void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        ViewGroup.LayoutParams params = child.getLayoutParams();
        // The cap binds any child height here; ConstraintLayout applies it only to a 0dp height.
        if (params instanceof LayoutParams && ((LayoutParams) params).matchConstraintMaxHeight > 0) {
            int max = ((LayoutParams) params).matchConstraintMaxHeight + heightUsed;
            int size = MeasureSpec.getSize(parentHeightMeasureSpec);
            int mode = MeasureSpec.getMode(parentHeightMeasureSpec);
            if (mode == MeasureSpec.UNSPECIFIED || size > max) {
                parentHeightMeasureSpec = MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
            }
        }
        super.measureChildWithMargins(child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, heightUsed);
    }

    @Override
    public FrameLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected FrameLayout.LayoutParams generateDefaultLayoutParams() {
        // Default params fill the parent here, whereas ConstraintLayout defaults to wrap_content.
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p.width, p.height);
    }

    public static class LayoutParams extends FrameLayout.LayoutParams {
        public int matchConstraintMaxHeight;

        /**
         * The max height is never read from XML here, whereas ConstraintLayout reads
         * layout_constraintHeight_max.
         */
        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}

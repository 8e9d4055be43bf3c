// Stands in for AppCompat's Toolbar: a horizontal bar with a navigation button and a title.
package androidx.appcompat.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * This is a LinearLayout holding a button and a text view, whereas AppCompat's Toolbar extends
 * ViewGroup and lays out its own children.
 */
public class Toolbar extends LinearLayout {
    private final ImageButton navButton;
    private final TextView titleView;
    private View.OnClickListener navListener;

    public Toolbar(Context context) {
        this(context, null);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Toolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        navButton = new ImageButton(context);
        navButton.setBackground(null);
        navButton.setVisibility(GONE);
        titleView = new TextView(context);
        // The title size is fixed at 20sp rather than read from the theme's title text appearance.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        titleView.setSingleLine(true);
        addView(navButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setTitle(int resId) {
        setTitle(getContext().getText(resId));
    }

    public CharSequence getTitle() {
        return titleView.getText();
    }

    public void setTitleTextColor(int color) {
        titleView.setTextColor(color);
    }

    public void setTitleVisible(boolean visible) {
        titleView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setNavigationIcon(Drawable icon) {
        navButton.setImageDrawable(icon);
        navButton.setVisibility(icon == null ? GONE : VISIBLE);
    }

    public void setNavigationIcon(int resId) {
        setNavigationIcon(resId == 0 ? null : getContext().getDrawable(resId));
    }

    public Drawable getNavigationIcon() {
        return navButton.getDrawable();
    }

    public void setNavigationOnClickListener(View.OnClickListener listener) {
        navListener = listener;
        navButton.setOnClickListener(listener);
    }

    public boolean hasNavigationListener() {
        return navListener != null;
    }

    /** The navigation button, so a test can click it. */
    public View getNavigationView() {
        return navButton;
    }
}

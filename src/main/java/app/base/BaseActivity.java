/*
 * Base activity that keeps a shared static list of live instances, records whether each one is in
 * the foreground, and lays content out under a transparent status bar. onCreate adds each instance
 * to the list and onDestroy removes it, so finishAll can finish whatever is still tracked. Both
 * status-bar setters clear the translucent flag, make the bar transparent, ask for a full-screen
 * stable layout and then pad the given top view by the status bar height. getStatusBarHeight looks
 * up that height once and caches it in a static field that every subclass shares.
 */
package app.base;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Height in pixels. Zero means it has not been looked up yet, and it stays zero if the system
     * resource is not found.
     */
    public static int statusBarHeight = 0;

    /**
     * This raw list is shared by every subclass. It holds each activity from its onCreate until
     * its onDestroy.
     */
    public static final ArrayList activities = new ArrayList();

    /**
     * True between onResume and onPause.
     */
    public boolean resumed;

    /**
     * Finishes every tracked instance and empties the list.
     */
    public static void finishAll()
    {
        // The cast is needed because the list is raw.
        for (Activity activity : (ArrayList<Activity>) activities) {
            activity.finish();
        }
        // The list is emptied here, so removals from later onDestroy calls find nothing left to
        // remove.
        activities.clear();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        activities.add(this);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        activities.remove(this);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        this.resumed = true;
    }

    public final void addStatusBarPadding(View view)
    {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int height = params.height;
        // Only a fixed positive height is grown. MATCH_PARENT (-1) and WRAP_CONTENT (-2) are
        // negative and left as they are, and a wrap-content view grows from the added padding
        // alone. For example, a height of 56 with a status bar of 24 becomes 80, and the top
        // padding also rises by 24.
        if (height > 0)
        {
            params.height = height + getStatusBarHeight();
            view.setLayoutParams(params);
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + getStatusBarHeight(), view.getPaddingRight(), view.getPaddingBottom());
    }

    public void setTranslucentLightStatusBar(View topView)
    {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        // stable full-screen layout with dark status bar icons
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // The padding keeps the view's content below the bar that the full-screen layout now draws
        // over it.
        addStatusBarPadding(topView);
    }

    public void setTranslucentStatusBar(View topView)
    {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        // stable full-screen layout
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        addStatusBarPadding(topView);
    }

    public final int getStatusBarHeight()
    {
        // The resource lookup runs only while the cache is not positive.
        if (statusBarHeight <= 0)
        {
            int idx = getResources().getIdentifier("status_bar_height", "dimen", "android");
            // getIdentifier returns 0 when no such resource exists, which leaves the cache at
            // zero.
            if (idx > 0) {
                statusBarHeight = getResources().getDimensionPixelSize(idx);
            }
        }
        return statusBarHeight;
    }
}

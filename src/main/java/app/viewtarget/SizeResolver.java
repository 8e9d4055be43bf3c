/*
 * Works out a view's usable pixel size in one dimension, falling back to the largest screen side
 * for wrap-content views.
 */
package app.viewtarget;

import android.content.Context;
import android.graphics.Point;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import app.util.Preconditions;

import app.layout.Callback;

import java.util.ArrayList;

public final class SizeResolver {
    /**
     * Shared across all instances and computed once from the default display.
     */
    public static Integer maxDisplaySize;

    public final ArrayList callbacks = new ArrayList();
    public final View view;

    public Callback callback;

    public SizeResolver(View view) {
        this.view = view;
    }

    /**
     * E.g. param 300, padding 20 gives 280; param 0, view 100, padding 20 gives 80.
     */
    public final int resolveSize(int viewSize, int paramSize, int paddingSize) {
        int adjustedSize = paramSize - paddingSize;
        if (adjustedSize > 0) {
            return adjustedSize;
        } else {
            adjustedSize = viewSize - paddingSize;
            if (adjustedSize > 0) {
                return adjustedSize;
            } else if (!this.view.isLayoutRequested() && paramSize == -2) {
                Log.isLoggable("ViewTarget", Log.INFO);
                Context context = this.view.getContext();
                if (maxDisplaySize == null) {
                    WindowManager windowManager = (WindowManager) context.getSystemService("window");
                    Preconditions.checkNotNull(windowManager);
                    Display display = windowManager.getDefaultDisplay();
                    Point point = new Point();
                    display.getSize(point);
                    maxDisplaySize = Math.max(point.x, point.y);
                }

                return maxDisplaySize;
            } else {
                // Zero means no usable size yet.
                return 0;
            }
        }
    }
}

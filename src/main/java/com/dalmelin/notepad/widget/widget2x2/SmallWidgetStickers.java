/*
 * Widget provider that draws nothing itself: onUpdate posts a WidgetUpdateTask tagged 2 through
 * ActiveServiceManager, using the constructor that takes the ids first.
 */
package com.dalmelin.notepad.widget.widget2x2;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;

import active.service.ActiveServiceManager;

import widgets.WidgetUpdateTask;

public class SmallWidgetStickers extends AppWidgetProvider {

    /**
     * Fixed at 0 and never read in this class.
     */
    public static final int defaultStyle = 0;

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        ActiveServiceManager.postToHandler(new WidgetUpdateTask(appWidgetIds, context, appWidgetManager, 2));
    }
}

package widgets;

import android.appwidget.AppWidgetManager;
import android.content.Context;

/**
 * The note list widget's update, posted by NoteWidget.onUpdate (kind 0).
 */
public final class WidgetUpdateRunnable extends WidgetUpdateTask {

    public WidgetUpdateRunnable(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds, int kind) {
        super(context, appWidgetManager, appWidgetIds, kind);
    }
}

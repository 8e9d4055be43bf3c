package dispatch;

import android.appwidget.AppWidgetManager;
import android.app.PendingIntent;
import android.content.ComponentName;

/**
 * The API 26 pin call, kept apart so older devices never load it.
 */
public final class WidgetPinner {

    private WidgetPinner() {
    }

    public static boolean requestPinAppWidget(AppWidgetManager appWidgetManager, ComponentName provider, PendingIntent successCallback) {
        return appWidgetManager.requestPinAppWidget(provider, null, successCallback);
    }
}

package app.route;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.alibaba.android.arouter.launcher.ARouter;

import com.dalmelin.notepad.ExternalEnterAppActivity;
import com.dalmelin.notepad.easy.fast.note.pro.R;
import com.dalmelin.notepad.model.Note;

import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import db.AppDefaults;
import prefs.PrefsHelper;

/**
 * Shared static helpers (merged). init: the router's start-up, loading its provider routes for
 * the application context.
 */
public final class LockChecker {
    private LockChecker() {
    }

    /**
     * Reports an ads-SDK signal event with its key/value pairs. No ads SDK reporter runs in this
     * app, so nothing is sent.
     */
    public static void report(Object reporter, String event, android.util.Pair... params) {
    }

    public static synchronized void init(Context context, ThreadPoolExecutor executor) {
        ARouter.init(context);
    }

    /**
     * Draws one sticker widget: the note tied to this widget id (file "file_sticker_widget", note id
     * to widget id, written by the widget's configure screen) with its title and text; a tap opens
     * that note. A widget whose note is gone shows an empty sticker.
     */
    public static void updateWidgetLayout(Context context, AppWidgetManager appWidgetManager, int appWidgetId, int layout) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), layout);
        Note note = null;
        for (Map.Entry<String, ?> entry : PrefsHelper.prefs("file_sticker_widget").getAll().entrySet()) {
            if (String.valueOf(appWidgetId).equals(String.valueOf(entry.getValue()))) {
                try {
                    note = AppDefaults.noteDatabase.getNote(Long.parseLong(entry.getKey()));
                } catch (NumberFormatException e) {
                    note = null;
                }
                if (note != null) {
                    break;
                }
            }
        }
        if (note == null) {
            remoteViews.setTextViewText(R.id.sticker_title, "");
            remoteViews.setTextViewText(R.id.sticker_content, context.getString(R.string.sticker_no_note));
        } else {
            String title = note.getTitle();
            remoteViews.setTextViewText(R.id.sticker_title, TextUtils.isEmpty(title) ? "" : title);
            remoteViews.setTextViewText(R.id.sticker_content, note.getContent() == null ? "" : note.getContent());
            Intent intent = new Intent(context, ExternalEnterAppActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("EXTRA_KEY_JUMP_FROM_WHERE", "INTENT_EXTRA_WIDGET_2x2_CLICK");
            intent.putExtra("extra_note", (Parcelable) note);
            intent.putExtra("appWidgetId", appWidgetId);
            intent.setData(Uri.parse("notepad://sticker/" + appWidgetId));
            remoteViews.setOnClickPendingIntent(R.id.sticker_root, PendingIntent.getActivity(context, appWidgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
    }

    /**
     * Whether a note's reminder time (epoch ms) is still ahead; such a reminder is (re)scheduled
     * when the note is saved.
     */
    public static boolean isLocked(long reminderTime) {
        return reminderTime > System.currentTimeMillis();
    }
}

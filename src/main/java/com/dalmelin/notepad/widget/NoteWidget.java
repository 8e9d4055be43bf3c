/*
 * An app-widget provider that shows the note list with shortcut buttons. System update callbacks
 * and refreshWidgets post their work to ActiveServiceManager's handler instead of running inline.
 * updateWidgets builds one RemoteViews per widget id: tinted icons, three buttons that open
 * ExternalEnterAppActivity tagged with their source, a click template for list rows, and the list
 * itself. On Android 12 and later the list is passed inline as collection items; on earlier
 * versions it comes through ListRemoteViewService.
 */
package com.dalmelin.notepad.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.util.AndroidRuntimeException;
import android.view.View;
import android.widget.RemoteViews;

import com.dalmelin.notepad.ExternalEnterAppActivity;
import app.dispatch.WidgetRefreshTask;
import active.service.ActiveServiceManager;
import com.dalmelin.notepad.easy.fast.note.pro.R;
import com.dalmelin.notepad.model.Note;
import theme.FileUtils;
import theme.ThemeUtils;
import com.google.android.gms.internal.ads.NoteListCollectionHelper;
import com.google.android.gms.internal.ads.RemoteCollectionHelper;

import androidx.core.content.res.ResourcesCompat;

import dd.c_2;

import java.util.ArrayList;

import widgets.ConfigTasks;
import widgets.WidgetUpdateRunnable;

public class NoteWidget extends AppWidgetProvider {
    public static final int widgetFlag = 0;

    @Override
    public final void onEnabled(Context context) {
    }

    /**
     * The refresh is queued on the shared handler rather than run on the caller's thread.
     */
    public static void refreshWidgets(Context context) {
        ActiveServiceManager.postToHandler(new WidgetRefreshTask(context, 6));
    }

    @Override
    public final void onDisabled(Context context) {
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] iArr) {
        // The system-supplied widget ids are handed to a queued runnable, so this callback returns
        // at once.
        ActiveServiceManager.postToHandler(new WidgetUpdateRunnable(context, appWidgetManager, iArr, 0));
    }

    public static void updateWidgets(Context context, AppWidgetManager appWidgetManager, int[] iArr) {
        // Null or empty ids return before any notes are read, so nothing is updated or notified.
        if (iArr == null || iArr.length == 0) {
            return;
        }
        ArrayList<Note> arrayList = ConfigTasks.getNoteList();
        int size = arrayList.size();
        // Before Android 12 the list comes from ListRemoteViewService, so the shared list is
        // replaced with the current notes before widgets are pointed at it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            ArrayList<Note> arrayList2 = ListRemoteViewService.sharedNoteList;
            arrayList2.clear();
            arrayList2.addAll(arrayList);
        }
        for (int i : iArr) {
            // A fresh RemoteViews is built for each widget, since each one gets its own
            // PendingIntent request codes.
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.note_widget);
            int defaultThemeColor = ThemeUtils.getDefaultThemeColor();
            int i2 = Build.VERSION.SDK_INT;
            Drawable drawable = context.getResources().getDrawable(R.drawable.x1, null);
            if (drawable != null) {
                drawable = drawable.mutate();
                drawable.setTint(defaultThemeColor);
            }
            remoteViews.setImageViewBitmap(R.id.ao0, FileUtils.drawableToBitmap(drawable));
            Drawable drawable2 = ResourcesCompat.getDrawable(context.getResources(), R.drawable.x3, null);
            if (drawable2 != null) {
                drawable2 = drawable2.mutate();
                drawable2.setTint(defaultThemeColor);
            }
            remoteViews.setImageViewBitmap(R.id.ao4, FileUtils.drawableToBitmap(drawable2));
            remoteViews.setInt(R.id.ao2, "setBackgroundColor", defaultThemeColor);
            Intent intent = new Intent(context, ExternalEnterAppActivity.class);
            // NEW_TASK is needed because the launch starts outside an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("EXTRA_KEY_JUMP_FROM_WHERE", "INTENT_EXTRA_WIDGET_HOME_CLICK");
            // Using the intent's URI form as its data makes the three launch intents differ for
            // PendingIntent matching, so they are not merged into one.
            intent.setData(Uri.parse(intent.toUri(1)));
            remoteViews.setImageViewBitmap(R.id.aqg, FileUtils.drawableToBitmap(context.getResources().getDrawable(R.drawable.xz, null)));
            // Request codes are the widget id plus 1 to 4; for example, widget id 7 uses 8, 9, 10
            // and 11.
            remoteViews.setOnClickPendingIntent(R.id.aqg, PendingIntent.getActivity(context, i + 1, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
            Intent intent2 = new Intent(context, ExternalEnterAppActivity.class);
            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent2.putExtra("EXTRA_KEY_JUMP_FROM_WHERE", "INTENT_EXTRA_WIDGET_CAMERA_CLICK");
            intent2.setData(Uri.parse(intent2.toUri(1)));
            remoteViews.setImageViewBitmap(R.id.aqe, FileUtils.drawableToBitmap(context.getResources().getDrawable(R.drawable.y7, null)));
            remoteViews.setOnClickPendingIntent(R.id.aqe, PendingIntent.getActivity(context, i + 2, intent2, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
            Intent intent3 = new Intent(context, ExternalEnterAppActivity.class);
            intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent3.putExtra("EXTRA_KEY_JUMP_FROM_WHERE", "INTENT_EXTRA_WIDGET_ADD_CLICK");
            intent3.setData(Uri.parse(intent3.toUri(1)));
            remoteViews.setImageViewBitmap(R.id.aqc, FileUtils.drawableToBitmap(context.getResources().getDrawable(R.drawable.y6, null)));
            remoteViews.setOnClickPendingIntent(R.id.aqc, PendingIntent.getActivity(context, i + 3, intent3, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
            // The empty view starts hidden, and the list itself shows it only when it has no
            // items.
            remoteViews.setViewVisibility(R.id.a9_, View.GONE);
            remoteViews.setEmptyView(R.id.aqk, R.id.a9_);
            Intent intent4 = new Intent(context, ExternalEnterAppActivity.class);
            intent4.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The row template is mutable so that each list row's fill-in intent can add its own
            // extras.
            remoteViews.setPendingIntentTemplate(R.id.aqk, PendingIntent.getActivity(context, i + 4, intent4, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE));
            if (i2 >= Build.VERSION_CODES.S) {
                RemoteViews.RemoteCollectionItems.Builder builderK = RemoteCollectionHelper.newItemsBuilder();
                RemoteCollectionHelper.finishBuilderSetup(RemoteCollectionHelper.configureBuilder(builderK));
                // At most 200 notes are added; with 250 notes, only items 0 to 199 appear.
                for (int i3 = 0; i3 < size && i3 < 200; i3++) {
                    RemoteCollectionHelper.addItem(builderK, i3, ConfigTasks.buildNoteItem(context, arrayList.get(i3)));
                }
                NoteListCollectionHelper.setCollectionItems(remoteViews, builderK.build());
                // On failure, the error is wrapped with the note count and the original stack
                // trace and handed to c_2.a().b instead of being thrown, so the remaining widgets
                // still update.
                try {
                    appWidgetManager.updateAppWidget(i, remoteViews);
                } catch (Exception e) {
                    AndroidRuntimeException androidRuntimeException = new AndroidRuntimeException(e.getMessage() + "-Note Size -> " + size);
                    androidRuntimeException.setStackTrace(e.getStackTrace());
                    c_2.a().b(androidRuntimeException);
                }
            } else {
                // This path has no try/catch, so an exception here stops the loop for the
                // remaining widgets.
                remoteViews.setRemoteAdapter(R.id.aqk, new Intent(context, ListRemoteViewService.class));
                appWidgetManager.updateAppWidget(i, remoteViews);
            }
        }
        // Called once for all ids after the loop, so every widget's list reloads its data.
        appWidgetManager.notifyAppWidgetViewDataChanged(iArr, R.id.aqk);
    }
}

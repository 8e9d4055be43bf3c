/*
 * Builds the small note-list home-screen widget: each widget id gets a RemoteViews with two
 * theme-tinted images, a theme-colored background, three launch buttons into
 * ExternalEnterAppActivity and a scrolling note list. The system's onUpdate only posts a
 * WidgetUpdateTask tagged 1, and refreshSmallWidgets is the static routine that fills every listed
 * widget. Notes are fetched once per refresh from ConfigTasks. How they reach the list depends on
 * the platform level: on Android 12 and later they become in-memory collection items, and earlier
 * they go through SmallListRemoteViewService after its static sharedNotes list is refilled.
 */
package com.dalmelin.notepad.widget.smallwidget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.RemoteViews;

import theme.FileUtils;
import theme.ThemeUtils;

import com.dalmelin.notepad.ExternalEnterAppActivity;
import com.dalmelin.notepad.easy.fast.note.pro.R;
import com.dalmelin.notepad.model.Note;
import com.google.android.gms.internal.ads.RemoteCollectionHelper;

import androidx.core.content.res.ResourcesCompat;
import compat.TypedValueCache;

import java.util.ArrayList;

import widgets.WidgetUpdateTask;
import widgets.ConfigTasks;

import active.service.ActiveServiceManager;

public class NoteSmallWidget extends AppWidgetProvider {
    /**
     * A null or empty id array returns at once, so no notes are loaded and no data-changed
     * notification is sent. Every id is rebuilt from scratch, and nothing is kept between calls.
     */
    public static void refreshSmallWidgets(final Context context, final AppWidgetManager appWidgetManager, final int[] iArr) {
        if (iArr == null || iArr.length == 0) {
            return;
        }

        final ArrayList<Note> notes = ConfigTasks.getNotes();

        // Before Android 12 the list is served through SmallListRemoteViewService
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            // The shared static list is cleared and refilled in place, so it holds exactly the
            // notes fetched above instead of piling up old ones.
            ArrayList<Note> arrayList = SmallListRemoteViewService.sharedNotes;
            arrayList.clear();
            arrayList.addAll(notes);
        }

        for (int appWidgetId : iArr) {
            final RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.note_small_widget);

            final int sdk_int = Build.VERSION.SDK_INT;
            // The theme color is read for each widget and used for the two tinted images and for
            // the background of ao2.
            final int defaultThemeColor = ThemeUtils.getDefaultThemeColor();
            final Resources resources = context.getResources();
            final ThreadLocal threadLocal = TypedValueCache.CACHE;
            Drawable drawable = ResourcesCompat.getDrawable(resources, R.drawable.x2, null);
            if (drawable != null) {
                // mutate gives this drawable its own state, so setTint does not recolor other
                // drawables loaded from the same resource.
                Drawable mutate = drawable.mutate();
                mutate.setTint(defaultThemeColor);
                drawable = mutate;
            }
            remoteViews.setImageViewBitmap(R.id.ao0, FileUtils.drawableToBitmap(drawable));
            Drawable c11 = ResourcesCompat.getDrawable(context.getResources(), R.drawable.x4, null);
            if (c11 != null) {
                Drawable mutate2 = c11.mutate();
                mutate2.setTint(defaultThemeColor);
                c11 = mutate2;
            }
            remoteViews.setImageViewBitmap(R.id.ao4, FileUtils.drawableToBitmap(c11));
            remoteViews.setInt(R.id.ao2, "setBackgroundColor", defaultThemeColor);
            Intent intent = new Intent(context, ExternalEnterAppActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("EXTRA_KEY_JUMP_FROM_WHERE", "INTENT_EXTRA_WIDGET_HOME_CLICK");
            // The data URI encodes the whole intent, extras included, so intents that differ only
            // in their extra are still unequal under Intent.filterEquals, which ignores extras.
            intent.setData(Uri.parse(intent.toUri(1)));
            remoteViews.setImageViewBitmap(R.id.aqg, FileUtils.drawableToBitmap(context.getResources().getDrawable(R.drawable.xz, null)));
            // Request codes appWidgetId + 1, + 2 and + 3 keep the three launch PendingIntents of
            // one widget apart, and these three images are set untinted.
            remoteViews.setOnClickPendingIntent(R.id.aqg, PendingIntent.getActivity(context, appWidgetId + 1, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
            Intent intent2 = new Intent(context, ExternalEnterAppActivity.class);
            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent2.putExtra("EXTRA_KEY_JUMP_FROM_WHERE", "INTENT_EXTRA_WIDGET_CAMERA_CLICK");
            intent2.setData(Uri.parse(intent2.toUri(1)));
            remoteViews.setImageViewBitmap(R.id.aqe, FileUtils.drawableToBitmap(context.getResources().getDrawable(R.drawable.y7, null)));
            remoteViews.setOnClickPendingIntent(R.id.aqe, PendingIntent.getActivity(context, appWidgetId + 2, intent2, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
            Intent intent3 = new Intent(context, ExternalEnterAppActivity.class);
            intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent3.putExtra("EXTRA_KEY_JUMP_FROM_WHERE", "INTENT_EXTRA_WIDGET_ADD_CLICK");
            intent3.setData(Uri.parse(intent3.toUri(1)));
            remoteViews.setImageViewBitmap(R.id.aqc, FileUtils.drawableToBitmap(context.getResources().getDrawable(R.drawable.y6, null)));
            remoteViews.setOnClickPendingIntent(R.id.aqc, PendingIntent.getActivity(context, appWidgetId + 3, intent3, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));

            // Template for clicks on the individual list items
            Intent intent4 = new Intent(context, ExternalEnterAppActivity.class);
            intent4.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The template must be FLAG_MUTABLE because the system merges each list item's fill-in
            // intent into it on click. It carries no extra of its own and uses request code
            // appWidgetId + 4.
            remoteViews.setPendingIntentTemplate(R.id.akx, PendingIntent.getActivity(context, appWidgetId + 4, intent4, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE));
            remoteViews.setViewVisibility(R.id.a9_, View.GONE);
            // The empty view starts hidden, and the collection shows it only when it has no items,
            // for example when ConfigTasks returns zero notes.
            remoteViews.setEmptyView(R.id.akx, R.id.a9_);

            if (sdk_int >= Build.VERSION_CODES.S) {
                RemoteViews.RemoteCollectionItems.Builder builder = RemoteCollectionHelper.newItemsBuilder();
                RemoteCollectionHelper.finishBuilderSetup(RemoteCollectionHelper.configureBuilder(builder));
                // At most 200 notes are shown
                int max = Math.min(notes.size(), 200);

                // Item ids are the list positions, so with 350 notes the ids run from 0 to 199 and
                // every note from index 200 on is left out.
                for (int i = 0; i < max; i++) {
                    RemoteCollectionHelper.addItem(builder, i, ConfigTasks.buildNoteItem(context, notes.get(i)));
                }

                // The items are attached to the RemoteViews itself, so they travel with the
                // updateAppWidget call below.
                RemoteCollectionHelper.setCollectionItems(remoteViews, builder.build());

            } else {
                // Older platforms bind the list to SmallListRemoteViewService, whose factory is
                // created with tag 1.
                remoteViews.setRemoteAdapter(R.id.akx, new Intent(context, SmallListRemoteViewService.class));
            }

            appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
        }

        // One notification covers all ids and is sent only after every widget has been updated, so
        // service-backed lists request their data again.
        appWidgetManager.notifyAppWidgetViewDataChanged(iArr, R.id.akx);
    }

    @Override
    public final void onDisabled(Context context) {
    }

    @Override
    public final void onEnabled(Context context) {
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] iArr) {
        // Rendering is delegated: the ids go to a WidgetUpdateTask tagged 1, posted through
        // ActiveServiceManager, instead of being drawn inside this callback.
        ActiveServiceManager.postToHandler(new WidgetUpdateTask(context, appWidgetManager, iArr, 1));
    }
}

/*
 * Builds the toolbar home-screen widget, a row of five theme-tinted buttons that each open
 * ExternalEnterAppActivity with a different EXTRA_KEY_JUMP_FROM_WHERE value. onUpdate only posts a
 * WidgetUpdateTask tagged 6, and refreshToolBarWidgets is the static routine that lays out each
 * given widget id. This widget has no list, so it sends no data-changed notification, and all five
 * icons are tinted with the theme color.
 */
package com.dalmelin.notepad.widget.widgettoolbar;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.RemoteViews;

import theme.FileUtils;
import theme.ThemeUtils;

import com.dalmelin.notepad.ExternalEnterAppActivity;
import com.dalmelin.notepad.easy.fast.note.pro.R;

import active.service.ActiveServiceManager;

import widgets.WidgetUpdateTask;

public class WidgetToolBar extends AppWidgetProvider {

    /**
     * Null or empty ids return with no work. For each id a fresh RemoteViews is built and pushed
     * with updateAppWidget. Each button pairs an image view that receives the icon bitmap with a
     * separate view that receives the click.
     */
    public static void refreshToolBarWidgets(Context context, AppWidgetManager appWidgetManager, int[] iArr) {
        if (iArr == null || iArr.length == 0) {
            return;
        }
        // The color is read once before the loop, so every widget in one call gets the same tint.
        int defaultThemeColor = ThemeUtils.getDefaultThemeColor();
        for (int i : iArr) {
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_toolbar_layout);
            Intent intent = new Intent(context, ExternalEnterAppActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("EXTRA_KEY_JUMP_FROM_WHERE", "INTENT_EXTRA_WIDGET_HOME_CLICK");
            // The data URI is the intent in intent-scheme form, extras included, so intents that
            // differ only in their extra are unequal under Intent.filterEquals, which
            // PendingIntent matching relies on.
            intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));
            // The home button uses request code i + 1 and the add button uses i + 3.
            PendingIntent activity = PendingIntent.getActivity(context, i + 1, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            Drawable drawable = context.getResources().getDrawable(R.drawable.xz, null);
            if (drawable != null) {
                // mutate comes before setTint so the tint stays on this copy instead of the shared
                // resource state.
                drawable = drawable.mutate();
                 drawable.setTint(defaultThemeColor);
            }
            remoteViews.setImageViewBitmap(R.id.aai, FileUtils.drawableToBitmap(drawable));
            // The click is bound to aal while the bitmap goes into aai, which are two different
            // views in the layout.
            remoteViews.setOnClickPendingIntent(R.id.aal, activity);
            Intent intent2 = new Intent(context, ExternalEnterAppActivity.class);
            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent2.putExtra("EXTRA_KEY_JUMP_FROM_WHERE", "INTENT_EXTRA_WIDGET_ADD_CLICK");
            intent2.setData(Uri.parse(intent2.toUri(Intent.URI_INTENT_SCHEME)));
            PendingIntent activity2 = PendingIntent.getActivity(context, i + 3, intent2, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            Drawable drawable2 = context.getResources().getDrawable(R.drawable.y6, null);
            if (drawable2 != null) {
                drawable2 = drawable2.mutate();
                 drawable2.setTint(defaultThemeColor);
            }
            remoteViews.setImageViewBitmap(R.id.a0x, FileUtils.drawableToBitmap(drawable2));
            remoteViews.setOnClickPendingIntent(R.id.a0z, activity2);
            Intent intent3 = new Intent(context, ExternalEnterAppActivity.class);
            intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent3.putExtra("EXTRA_KEY_JUMP_FROM_WHERE", "INTENT_EXTRA_WIDGET_CAMERA_CLICK");
            intent3.setData(Uri.parse(intent3.toUri(Intent.URI_INTENT_SCHEME)));
            // Camera, checklist and voice all use request code i + 2. They still produce three
            // separate PendingIntents because their data URIs carry different extras, so
            // FLAG_UPDATE_CURRENT does not overwrite one with another.
            PendingIntent activity3 = PendingIntent.getActivity(context, i + 2, intent3, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            Drawable drawable3 = context.getResources().getDrawable(R.drawable.y7, null);
            if (drawable3 != null) {
                drawable3 = drawable3.mutate();
                 drawable3.setTint(defaultThemeColor);
            }
            remoteViews.setImageViewBitmap(R.id.a3w, FileUtils.drawableToBitmap(drawable3));
            remoteViews.setOnClickPendingIntent(R.id.a3x, activity3);
            Intent intent4 = new Intent(context, ExternalEnterAppActivity.class);
            intent4.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent4.putExtra("EXTRA_KEY_JUMP_FROM_WHERE", "INTENT_EXTRA_WIDGET_CHECKLIST_CLICK");
            intent4.setData(Uri.parse(intent4.toUri(Intent.URI_INTENT_SCHEME)));
            PendingIntent activity4 = PendingIntent.getActivity(context, i + 2, intent4, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            Drawable drawable4 = context.getResources().getDrawable(R.drawable.yb, null);
            if (drawable4 != null) {
                drawable4 = drawable4.mutate();
                drawable4.setTint(defaultThemeColor);
            }
            remoteViews.setImageViewBitmap(R.id.a4u, FileUtils.drawableToBitmap(drawable4));
            remoteViews.setOnClickPendingIntent(R.id.a4v, activity4);
            Intent intent5 = new Intent(context, ExternalEnterAppActivity.class);
            intent5.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent5.putExtra("EXTRA_KEY_JUMP_FROM_WHERE", "INTENT_EXTRA_WIDGET_VOICE_CLICK");
            intent5.setData(Uri.parse(intent5.toUri(Intent.URI_INTENT_SCHEME)));
            PendingIntent activity5 = PendingIntent.getActivity(context, i + 2, intent5, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            Drawable drawable5 = context.getResources().getDrawable(R.drawable.ya, null);
            if (drawable5 != null) {
                drawable5 = drawable5.mutate();
                drawable5.setTint(defaultThemeColor);
            }
            remoteViews.setImageViewBitmap(R.id.aq5, FileUtils.drawableToBitmap(drawable5));
            remoteViews.setOnClickPendingIntent(R.id.aq6, activity5);
            // updateAppWidget sends the full layout with all five click bindings, so a button not
            // set here would have no click.
            appWidgetManager.updateAppWidget(i, remoteViews);
        }
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Posts a WidgetUpdateTask tagged 6 with the context passed first, which keeps layout work
        // out of this callback.
        ActiveServiceManager.postToHandler(new WidgetUpdateTask(context, appWidgetManager, appWidgetIds, 6));
    }
}

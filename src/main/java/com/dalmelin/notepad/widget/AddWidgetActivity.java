/*
 * A screen that previews the home-screen widgets with theme-tinted icons and lets the user ask the
 * launcher to pin one. onCreate builds the previews and wires seven option rows to
 * OptionClickListener with indices 0 to 6. When pinning is available, it also schedules
 * timeoutTask after 500 ms. requestPinWidget cancels pending work and counts repeated taps per
 * RequestType. It then either shows a manual-steps bottom sheet or registers a
 * WidgetSuccessReceiver for the broadcast sent through the pin request's callback. onDestroy
 * unregisters that receiver and clears the handler and the pending task.
 */
package com.dalmelin.notepad.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.TimedRunnable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.dalmelin.notepad.NotepadApplication;
import com.dalmelin.notepad.easy.fast.note.pro.R;

import app.base.BaseActivity;
import dispatch.WidgetPinner;
import app.lock.DispatchRunnable;
import app.notedetail.listeners.ScrollChangeListener;
import app.signin.DialogDismissClickListener;
import theme.FileUtils;
import theme.ThemeUtils;

import androidx.core.content.res.ResourcesCompat;

import analytics.AnalyticsLogger;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import widgets.ConfigTasks;
import widgets.ItemAdapter;
import widgets.ListItem;
import widgets.OptionClickListener;
import widgets.RequestType;
import widgets.WidgetSuccessReceiver;

import promote.AdInstance;

public class AddWidgetActivity extends BaseActivity {
    /**
     * The theme color from ThemeUtils, applied to most preview icons; in night mode the list
     * previews use the color resource s3 instead.
     */
    public int tintColor;
    /**
     * At most one receiver is registered at a time: each pin request replaces it, and onDestroy
     * unregisters the last one.
     */
    public WidgetSuccessReceiver widgetReceiver;
    /**
     * Both timeoutTask and the DispatchRunnable are posted here, so
     * removeCallbacksAndMessages(null) drops every queued task at once.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The most recent pin request; when a request of a different type arrives, this one's count is
     * reset.
     */
    public RequestType currentRequest;
    /**
     * Cancelled before each pin request and again in onDestroy.
     */
    public AdInstance pendingTask;
    /**
     * One request object per widget option, typed 0 to 6, each keeping its own count of
     * consecutive pin attempts.
     */
    public final RequestType requestType0 = new RequestType(0);
    public final RequestType requestType1 = new RequestType(1);
    public final RequestType requestType2 = new RequestType(2);
    public final RequestType requestType5 = new RequestType(5);
    public final RequestType requestType6 = new RequestType(6);
    public final RequestType requestType3 = new RequestType(3);
    public final RequestType requestType4 = new RequestType(4);
    /**
     * Posted 500 ms after creation only when pinning is available, and removed as soon as a pin
     * request starts.
     */
    public final TimedRunnable timeoutTask = new TimedRunnable(this, 20);
    public static final int defaultOption = 0;
    /**
     * Set from the "from_home_promote" extra; when true, an extra analytics event is logged.
     */
    public boolean fromHome;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.gn);
        Toolbar toolbar = (Toolbar) findViewById(R.id.aod);
        toolbar.setTitle(getString(R.string.a3w));
        this.tintColor = ThemeUtils.getThemeColor(this);
        setSupportActionBar(toolbar);
        setTranslucentStatusBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Each drawable is mutated before tinting, so the tint does not change the shared state of
        // other drawables loaded from the same resource.
        Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.xz, null);
        if (drawable != null) {
            drawable = drawable.mutate();
            drawable.setTint(this.tintColor);
        }
        ((ImageView) findViewById(R.id.aai)).setImageBitmap(FileUtils.drawableToBitmap(drawable));
        Drawable drawable2 = getResources().getDrawable(R.drawable.y6);
        if (drawable2 != null) {
            drawable2 = drawable2.mutate();
            drawable2.setTint(this.tintColor);
        }
        ((ImageView) findViewById(R.id.a0x)).setImageBitmap(FileUtils.drawableToBitmap(drawable2));
        Drawable drawable3 = getResources().getDrawable(R.drawable.y7);
        if (drawable3 != null) {
            drawable3 = drawable3.mutate();
            drawable3.setTint(this.tintColor);
        }
        ((ImageView) findViewById(R.id.a3w)).setImageBitmap(FileUtils.drawableToBitmap(drawable3));
        Drawable drawable4 = getResources().getDrawable(R.drawable.yb);
        if (drawable4 != null) {
            drawable4 = drawable4.mutate();
            drawable4.setTint(this.tintColor);
        }
        ((ImageView) findViewById(R.id.a4u)).setImageBitmap(FileUtils.drawableToBitmap(drawable4));
        Drawable drawable5 = getResources().getDrawable(R.drawable.ya);
        if (drawable5 != null) {
            drawable5 = drawable5.mutate();
            drawable5.setTint(this.tintColor);
        }
        ((ImageView) findViewById(R.id.aq5)).setImageBitmap(FileUtils.drawableToBitmap(drawable5));
        // The first preview row dispatches option 0; the rows wired further down use 1 to 6.
        findViewById(R.id.aog).setOnClickListener(new OptionClickListener(this, 0));
        Drawable drawable6 = ResourcesCompat.getDrawable(getResources(), R.drawable.x1, null);
        // Night mode swaps the tint of the first list preview's icons and header background to the
        // fixed color s3.
        int i7 = this.tintColor;
        if (ThemeUtils.isNightMode(this)) {
            i7 = getColor(R.color.s3);
        }
        if (drawable6 != null) {
            drawable6 = drawable6.mutate();
            drawable6.setTint(i7);
        }
        ((ImageView) findViewById(R.id.ao0)).setImageDrawable(drawable6);
        Drawable drawable7 = ResourcesCompat.getDrawable(getResources(), R.drawable.x3, null);
        if (drawable7 != null) {
            drawable7 = drawable7.mutate();
            drawable7.setTint(i7);
        }
        ((ImageView) findViewById(R.id.ao4)).setImageDrawable(drawable7);
        ((ImageView) findViewById(R.id.ao2)).setBackgroundColor(i7);
        ((ImageView) findViewById(R.id.aqe)).setImageBitmap(FileUtils.drawableToBitmap(getResources().getDrawable(R.drawable.y7, null)));
        ((ImageView) findViewById(R.id.aqc)).setImageBitmap(FileUtils.drawableToBitmap(getResources().getDrawable(R.drawable.y6, null)));
        ListView listView = (ListView) findViewById(R.id.aqk);
        ItemAdapter itemAdapter = new ItemAdapter();
        // Each list preview shows the same two sample rows built from string resources.
        itemAdapter.items.add(new ListItem(getString(R.string.t1), getString(R.string.si)));
        itemAdapter.items.add(new ListItem(getString(com.wang.avi.R.string.app_name), getString(R.string.a0t)));
        listView.setAdapter(itemAdapter);
        findViewById(R.id.ag5).setOnClickListener(new OptionClickListener(this, 1));
        // Same night-mode color choice as above, applied to the second list preview.
        int i8 = this.tintColor;
        if (ThemeUtils.isNightMode(this)) {
            i8 = getColor(R.color.s3);
        }
        Drawable drawable8 = ResourcesCompat.getDrawable(getResources(), R.drawable.x2, null);
        if (drawable8 != null) {
            drawable8 = drawable8.mutate();
            drawable8.setTint(i8);
        }
        ((ImageView) findViewById(R.id.ao1)).setImageBitmap(FileUtils.drawableToBitmap(drawable8));
        Drawable drawable9 = ResourcesCompat.getDrawable(getResources(), R.drawable.x4, null);
        if (drawable9 != null) {
            drawable9 = drawable9.mutate();
            drawable9.setTint(i8);
        }
        ((ImageView) findViewById(R.id.ao5)).setImageBitmap(FileUtils.drawableToBitmap(drawable9));
        ((ImageView) findViewById(R.id.ao3)).setBackgroundColor(i8);
        ((ImageView) findViewById(R.id.aqf)).setImageBitmap(FileUtils.drawableToBitmap(getResources().getDrawable(R.drawable.y7, null)));
        ((ImageView) findViewById(R.id.aqd)).setImageBitmap(FileUtils.drawableToBitmap(getResources().getDrawable(R.drawable.y6, null)));
        ListView listView2 = (ListView) findViewById(R.id.aky);
        ItemAdapter itemAdapter2 = new ItemAdapter(null);
        itemAdapter2.items.add(new ListItem(getString(R.string.t1), getString(R.string.si)));
        itemAdapter2.items.add(new ListItem(getString(com.wang.avi.R.string.app_name), getString(R.string.a0t)));
        listView2.setAdapter(itemAdapter2);
        findViewById(R.id.akw).setOnClickListener(new OptionClickListener(this, 2));
        findViewById(R.id.afy).setOnClickListener(new OptionClickListener(this, 3));
        findViewById(R.id.aks).setOnClickListener(new OptionClickListener(this, 4));
        findViewById(R.id.ag0).setOnClickListener(new OptionClickListener(this, 5));
        findViewById(R.id.akq).setOnClickListener(new OptionClickListener(this, 6));
        // The delayed task is scheduled only when pinning is supported; requestPinWidget removes
        // it before doing anything else.
        if (ConfigTasks.isPinAvailable()) {
            this.handler.postDelayed(this.timeoutTask, 500L);
        }
        // With no intent, fromHome stays false and only the general view event is logged.
        if (getIntent() != null) {
            this.fromHome = getIntent().getBooleanExtra("from_home_promote", false);
        }
        if (this.fromHome) {
            AnalyticsLogger.logEvent("AddWidgetViewedFromHome");
        }
        AnalyticsLogger.logEvent("AddWidgetViewed");
        ((ScrollView) findViewById(R.id.aj5)).setOnScrollChangeListener(new ScrollChangeListener(this, 1));
    }

    /**
     * Asks the launcher to pin the widget class cls, using requestType to count consecutive taps
     * on the same option.
     */
    public final void requestPinWidget(Class<?> cls, RequestType requestType) {
        // Stopping the delayed task and the pending task first keeps either from running during
        // the pin flow.
        this.handler.removeCallbacks(this.timeoutTask);
        AdInstance adInstance = this.pendingTask;
        if (adInstance != null) {
            adInstance.cancel();
        }
        // The pin API exists only from Android 8.0, so older devices or a disabled config go
        // straight to the manual guide.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || !ConfigTasks.isWidgetPinEnabled()) {
            showGuideDialog();
            return;
        }
        // Clearing the whole queue leaves only the DispatchRunnable posted below, so rapid taps do
        // not stack several 2-second tasks.
        this.handler.removeCallbacksAndMessages(null);
        RequestType requestType2 = this.currentRequest;
        // A type change resets the previous type's count. For example, two taps on type 1 and then
        // one on type 2 leaves type 1 at 0 and type 2 at 1.
        if (requestType2 != null && requestType.type != requestType2.type) {
            requestType2.count = 0;
        }
        this.currentRequest = requestType;
        requestType.count++;
        // This is posted before the count check, so it stays queued even when the guide dialog is
        // shown instead of pinning.
        this.handler.postDelayed(new DispatchRunnable(this, 1), 2000L);
        // Fall back to the manual guide after repeated attempts
        if (this.currentRequest.count >= 3 && !ConfigTasks.isPinAvailable()) {
            showGuideDialog();
            return;
        }
        RequestType requestType3 = this.currentRequest;
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(getApplicationContext());
        if (appWidgetManager != null) {
            WidgetSuccessReceiver widgetSuccessReceiver = this.widgetReceiver;
            if (widgetSuccessReceiver != null) {
                // The old receiver is unregistered first, so only one stays registered and it is
                // bound to the latest request type.
                unregisterReceiver(widgetSuccessReceiver);
            }
            this.widgetReceiver = new WidgetSuccessReceiver(this, requestType3);
            IntentFilter intentFilter = new IntentFilter("action_widget_success");
            ContextCompat.registerReceiver(this, this.widgetReceiver, intentFilter, 2);
            Intent intent = new Intent("action_widget_success");
            // Setting the package restricts the callback broadcast to this app.
            intent.setPackage(getPackageName());
            // The fixed request code 10086 with FLAG_UPDATE_CURRENT reuses one callback
            // PendingIntent across requests. FLAG_MUTABLE lets the system fill in extras when it
            // sends the callback.
            WidgetPinner.requestPinAppWidget(appWidgetManager, new ComponentName(getApplicationContext(), cls), PendingIntent.getBroadcast(NotepadApplication.instance, 10086, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE));
        }
    }

    /**
     * Shows a bottom sheet with manual steps that mention the app name, hides one of its views,
     * and lets its button dismiss the sheet.
     */
    public final void showGuideDialog() {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        View inflate = getLayoutInflater().inflate(R.layout.ha, null);
        ((TextView) inflate.findViewById(R.id.a5y)).setText(getString(R.string.a3z, new Object[]{getString(com.wang.avi.R.string.app_name)}));
        inflate.findViewById(R.id.a3y).setVisibility(View.GONE);
        ((TextView) inflate.findViewById(R.id.a5s)).setOnClickListener(new DialogDismissClickListener(bottomSheetDialog, 20));
        bottomSheetDialog.setContentView(inflate);
        bottomSheetDialog.show();
        // The state is set after show so the sheet opens fully expanded, without the user dragging
        // it up.
        bottomSheetDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The receiver exists only after requestPinWidget ran, so it can be null here.
        WidgetSuccessReceiver widgetSuccessReceiver = this.widgetReceiver;
        if (widgetSuccessReceiver != null) {
            unregisterReceiver(widgetSuccessReceiver);
        }
        // Dropping queued tasks keeps the timeout and dispatch runnables from running after the
        // activity is gone.
        this.handler.removeCallbacksAndMessages(null);
        AdInstance adInstance = this.pendingTask;
        if (adInstance != null) {
            adInstance.cancel();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar's up arrow just finishes this screen.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}

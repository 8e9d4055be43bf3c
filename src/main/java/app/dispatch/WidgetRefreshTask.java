/*
 * Runs one of several app maintenance jobs, chosen by the integer action given at construction.
 * Action 0 hands a stored locale tag to the platform's per-app locale setting, at most once, on
 * API 33 and later, and then marks the locale check as done. Actions 1 and 2 update the bound
 * active service, and 3 and 4 show a short toast. Action 5 queues action 7 and refreshes the note
 * widgets, and 6 redraws each home-screen widget kind. Any other value, 7 included, asks the app's
 * toggle content provider to update.
 */
package app.dispatch;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.LocaleList;
import android.widget.Toast;

import androidx.core.os.BuildCompat;

import com.dalmelin.notepad.easy.fast.note.pro.R;
import com.dalmelin.notepad.widget.AppUpdateReceiver;
import com.dalmelin.notepad.widget.NoteWidget;
import com.dalmelin.notepad.widget.smallwidget.NoteSmallWidget;
import com.dalmelin.notepad.widget.widget2x2.SmallWidgetStickers;
import com.dalmelin.notepad.widget.widget2x2.SmallWidgetUprightStickers;
import com.dalmelin.notepad.widget.widget2x2.WidgetStickers;
import com.dalmelin.notepad.widget.widget2x2.WidgetUprightStickers;
import com.dalmelin.notepad.widget.widgettoolbar.WidgetToolBar;

import active.service.ActiveServiceManager;
import app.route.LockChecker;
import localecompat.LocaleListHolder;
import localecompat.LocaleListWrapper;
import theme.FileUtils;

import java.lang.ref.WeakReference;
import java.util.Iterator;

public final class WidgetRefreshTask implements Runnable {

    /**
     * Selects the branch in run; values outside 0 to 6 fall through to the content-provider call.
     */
    public final int action;

    /**
     * Used for system services, resources, widget lookups and the content resolver; held in a
     * final field for the task's lifetime.
     */
    public final Context context;

    public WidgetRefreshTask(Context context, int action) {

        this.action = action;

        this.context = context;

    }

    @Override
    public final void run() {

        int i = this.action;

        Object localeManager = null;

        Context context = this.context;

        switch (i) {

            case 0:

                // On API 33+, hand the app's stored locale over to the system once
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

                    ComponentName componentName = new ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService");

                    // An already enabled component marks the stored locale as handed over, so this
                    // block runs only once.
                    if (context.getPackageManager().getComponentEnabledSetting(componentName) != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {

                        LocaleListWrapper locales;

                        if (BuildCompat.isAtLeastT()) {

                            // Takes the first live delegate whose context is set and fetches the
                            // system locale service through that context. Cleared weak references
                            // and delegates without a context are skipped, and when none qualifies
                            // the locales stay empty.
                            Iterator it = ThemeDelegate.activeDelegates.iterator();

                            while (true) {

                                if (it.hasNext()) {

                                    ThemeDelegate themeDelegate = (ThemeDelegate) ((WeakReference) it.next()).get();

                                    if (themeDelegate != null) {

                                        Context delegateContext = ((ContextBackedDelegate) themeDelegate).context;

                                        if (delegateContext != null) {

                                            localeManager = delegateContext.getSystemService("locale");

                                            break;

                                        }

                                    }
                                } else {

                                    break;

                                }
                            }
                            if (localeManager != null) {

                                // Reads the locales the platform currently holds for this app,
                                // wrapped so the emptiness check below works the same for both
                                // branches.
                                LocaleList localeList = LocaleManagerBridge.getApplicationLocales(localeManager);

                                locales = new LocaleListWrapper(new LocaleListHolder(localeList));

                            } else {

                                locales = LocaleListWrapper.EMPTY;

                            }
                        } else {
                            // On the other branch the locales last requested through the delegate
                            // are used, with null treated as empty.
                            LocaleListWrapper requestedLocales = ThemeDelegate.requestedLocales;
                            if (requestedLocales == null) {

                                locales = LocaleListWrapper.EMPTY;

                            } else {
                                locales = requestedLocales;
                            }
                        }

                        // The stored tag is applied only when the platform holds no app locale
                        // yet, so a locale already set through the system is not overwritten.
                        if (locales.locales.isEmpty()) {

                            String localeTag = FileUtils.loadLocaleTag(context);

                            Object systemService = context.getSystemService("locale");

                            if (systemService != null) {

                                // fromTags turns the stored tag string into the list the locale
                                // service expects. If the service is missing, nothing is set, but
                                // the component is still enabled below, so the hand-over is not
                                // retried.
                                LocaleManagerBridge.setApplicationLocales(systemService, SyncCallback.fromTags(localeTag));

                            }
                        }

                        // Enabling the component (without killing the app)
                        // records that the hand-over is done; the stored tag is not applied again
                        // on later runs.
                        context.getPackageManager().setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);

                    }
                }

                // Set on every path through action 0, including API levels below 33 where nothing
                // else happens, and even when the component was already enabled.
                ThemeDelegate.sCheckedAutoStoreLocales = true;

                return;

            case 1:
                // Actions 1 and 2 run the same call, as do actions 3 and 4 further down.
                ActiveServiceManager.updateBindActiveService(context);
                return;

            case 2:
                ActiveServiceManager.updateBindActiveService(context);
                return;
            case 3:
                // Shown through the application context with a message taken from a string
                // resource.
                Toast.makeText(context.getApplicationContext(), context.getString(R.string.a1s), Toast.LENGTH_SHORT).show();
                return;

            case 4:
                Toast.makeText(context.getApplicationContext(), context.getString(R.string.a1s), Toast.LENGTH_SHORT).show();
                return;

            case 5:
                int receiverFlag = AppUpdateReceiver.receiverFlag;
                // Action 7 has no case of its own, so the queued task takes the default branch and
                // calls the toggle content provider. The note widgets are refreshed directly here,
                // without waiting for that task.
                ActiveServiceManager.postToHandler(new WidgetRefreshTask(context, 7));
                NoteWidget.refreshWidgets(context.getApplicationContext());
                return;

            case 6:
                int widgetFlag = NoteWidget.widgetFlag;
                AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                // If this first lookup yields no manager, no widget kind is refreshed. The four
                // sticker variants are redrawn only when the third lookup succeeds, while the
                // small-widget and toolbar refreshes depend on their own lookups.
                if (appWidgetManager != null) {
                    NoteWidget.updateWidgets(context, appWidgetManager, appWidgetManager.getAppWidgetIds(new ComponentName(context, NoteWidget.class)));
                    AppWidgetManager appWidgetManager2 = AppWidgetManager.getInstance(context);
                    if (appWidgetManager2 != null) {
                        NoteSmallWidget.refreshSmallWidgets(context, appWidgetManager2, appWidgetManager2.getAppWidgetIds(new ComponentName(context, NoteSmallWidget.class)));
                    }
                    AppWidgetManager appWidgetManager3 = AppWidgetManager.getInstance(context);
                    if (appWidgetManager3 != null) {
                        // Each sticker variant is redrawn id by id through the same helper, each
                        // with its own layout; a kind with no placed widgets gives an empty id
                        // array and the loop does nothing.
                        for (int appWidgetId : appWidgetManager3.getAppWidgetIds(new ComponentName(context, WidgetStickers.class))) {
                            LockChecker.updateWidgetLayout(context, appWidgetManager3, appWidgetId, R.layout.widget_stickers_layout);
                        }
                        AppWidgetManager appWidgetManager4 = AppWidgetManager.getInstance(context);
                        if (appWidgetManager4 != null) {
                            for (int appWidgetId : appWidgetManager4.getAppWidgetIds(new ComponentName(context, WidgetUprightStickers.class))) {
                                LockChecker.updateWidgetLayout(context, appWidgetManager4, appWidgetId, R.layout.widget_stickers_upright_layout);
                            }
                        }
                        AppWidgetManager appWidgetManager5 = AppWidgetManager.getInstance(context);
                        if (appWidgetManager5 != null) {
                            for (int appWidgetId : appWidgetManager5.getAppWidgetIds(new ComponentName(context, SmallWidgetStickers.class))) {
                                LockChecker.updateWidgetLayout(context, appWidgetManager5, appWidgetId, R.layout.small_widget_stickers_layout);
                            }
                        }
                        AppWidgetManager appWidgetManager6 = AppWidgetManager.getInstance(context);
                        if (appWidgetManager6 != null) {
                            for (int appWidgetId : appWidgetManager6.getAppWidgetIds(new ComponentName(context, SmallWidgetUprightStickers.class))) {
                                LockChecker.updateWidgetLayout(context, appWidgetManager6, appWidgetId, R.layout.small_widget_stickers_upright_layout);
                            }
                        }
                    }
                    AppWidgetManager appWidgetManager7 = AppWidgetManager.getInstance(context);
                    if (appWidgetManager7 != null) {
                        WidgetToolBar.refreshToolBarWidgets(context, appWidgetManager7, appWidgetManager7.getAppWidgetIds(new ComponentName(context, WidgetToolBar.class)));
                    }
                    return;
                }
                return;
            default:
                try {
                    context.getContentResolver().call(Uri.parse("content://" + context.getPackageName() + ".ToggleData"), "METHOD_UPDATE_TOGGLE", null, null);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
                return;
        }

    }

}

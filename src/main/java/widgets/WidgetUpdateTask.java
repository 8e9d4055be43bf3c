package widgets;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import com.dalmelin.notepad.easy.fast.note.pro.R;
import com.dalmelin.notepad.widget.NoteWidget;
import com.dalmelin.notepad.widget.smallwidget.NoteSmallWidget;
import com.dalmelin.notepad.widget.widgettoolbar.WidgetToolBar;

import app.route.LockChecker;

/**
 * One widget update posted by a provider's onUpdate. kind picks the widget type: 0 note list,
 * 1 small note list, 2 small sticker, 3 small upright sticker, 4 sticker, 5 upright sticker,
 * 6 toolbar.
 */
public class WidgetUpdateTask implements Runnable {
    public final Context context;
    public final AppWidgetManager appWidgetManager;
    public final int[] appWidgetIds;
    public final int kind;

    public WidgetUpdateTask(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds, int kind) {
        this.context = context;
        this.appWidgetManager = appWidgetManager;
        this.appWidgetIds = appWidgetIds;
        this.kind = kind;
    }

    public WidgetUpdateTask(int[] appWidgetIds, Context context, AppWidgetManager appWidgetManager, int kind) {
        this(context, appWidgetManager, appWidgetIds, kind);
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                NoteWidget.updateWidgets(this.context, this.appWidgetManager, this.appWidgetIds);
                return;
            case 1:
                NoteSmallWidget.refreshSmallWidgets(this.context, this.appWidgetManager, this.appWidgetIds);
                return;
            case 2:
                updateStickers(R.layout.small_widget_stickers_layout);
                return;
            case 3:
                updateStickers(R.layout.small_widget_stickers_upright_layout);
                return;
            case 4:
                updateStickers(R.layout.widget_stickers_layout);
                return;
            case 5:
                updateStickers(R.layout.widget_stickers_upright_layout);
                return;
            default:
                WidgetToolBar.refreshToolBarWidgets(this.context, this.appWidgetManager, this.appWidgetIds);
        }
    }

    private void updateStickers(int layout) {
        if (this.appWidgetIds == null) {
            return;
        }
        for (int appWidgetId : this.appWidgetIds) {
            LockChecker.updateWidgetLayout(this.context, this.appWidgetManager, appWidgetId, layout);
        }
    }
}

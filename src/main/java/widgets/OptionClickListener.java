package widgets;

import android.view.View;

import com.dalmelin.notepad.widget.AddWidgetActivity;
import com.dalmelin.notepad.widget.NoteWidget;
import com.dalmelin.notepad.widget.smallwidget.NoteSmallWidget;
import com.dalmelin.notepad.widget.widget2x2.SmallWidgetStickers;
import com.dalmelin.notepad.widget.widget2x2.SmallWidgetUprightStickers;
import com.dalmelin.notepad.widget.widget2x2.WidgetStickers;
import com.dalmelin.notepad.widget.widget2x2.WidgetUprightStickers;
import com.dalmelin.notepad.widget.widgettoolbar.WidgetToolBar;

/**
 * "Add" button of one widget on the add-widget screen: 0 toolbar, 1 note list, 2 small note list,
 * 3 sticker, 4 upright sticker, 5 small sticker, 6 small upright sticker.
 */
public final class OptionClickListener implements View.OnClickListener {
    public final AddWidgetActivity activity;
    public final int option;

    public OptionClickListener(AddWidgetActivity activity, int option) {
        this.activity = activity;
        this.option = option;
    }

    @Override
    public void onClick(View view) {
        AddWidgetActivity activity = this.activity;
        switch (this.option) {
            case 0:
                activity.requestPinWidget(WidgetToolBar.class, activity.requestType0);
                return;
            case 1:
                activity.requestPinWidget(NoteWidget.class, activity.requestType1);
                return;
            case 2:
                activity.requestPinWidget(NoteSmallWidget.class, activity.requestType2);
                return;
            case 3:
                activity.requestPinWidget(WidgetStickers.class, activity.requestType3);
                return;
            case 4:
                activity.requestPinWidget(WidgetUprightStickers.class, activity.requestType4);
                return;
            case 5:
                activity.requestPinWidget(SmallWidgetStickers.class, activity.requestType5);
                return;
            default:
                activity.requestPinWidget(SmallWidgetUprightStickers.class, activity.requestType6);
        }
    }
}

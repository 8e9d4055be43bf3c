package widgets;

import android.content.Context;

/**
 * The small list widget's rows; the same factory as the big widget's, on the small widget's list.
 */
public final class SmallListViewsFactory extends WidgetRemoteViewsFactory {

    public SmallListViewsFactory(Context context, int kind) {
        super(context, kind);
    }
}

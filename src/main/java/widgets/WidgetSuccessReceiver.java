package widgets;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.dalmelin.notepad.easy.fast.note.pro.R;
import com.dalmelin.notepad.widget.AddWidgetActivity;

/**
 * Receives the launcher's "widget pinned" callback for one request: the request's attempt count
 * starts over and the user is told the widget was added.
 */
public final class WidgetSuccessReceiver extends BroadcastReceiver {
    public final AddWidgetActivity activity;
    public final RequestType request;

    public WidgetSuccessReceiver(AddWidgetActivity activity, RequestType request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.request.count = 0;
        Toast.makeText(this.activity.getApplicationContext(), R.string.widget_added, Toast.LENGTH_SHORT).show();
    }
}

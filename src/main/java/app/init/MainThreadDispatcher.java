/*
 * A base for objects that post work to the main thread; dispatch posts a runnable built around
 * this instance.
 */
package app.init;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public abstract class MainThreadDispatcher {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public volatile boolean dispatched = false;
    public final ArrayList queue = new ArrayList<>();

    public final void dispatch() {
        // The flag is set before posting, so it already reads true while the runnable is still
        // waiting in the main queue.
        dispatched = true;
        handler.post(new androidx.activity.PostedRunnable(this, 15));
    }
}

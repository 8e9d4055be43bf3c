// Stand-in for kotlinx-coroutines-android's HandlerContext, renamed into this package: holds the
// main-thread handler and posts work to it.
package app.mainhandler;

import android.os.Handler;

public class HandlerWrapper {
    public final Handler handler;

    public HandlerWrapper(Handler handler) {
        this.handler = handler;
    }

    public void dispatch(Runnable block) {
        handler.post(block);
    }
}

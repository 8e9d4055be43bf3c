package threads;

import android.os.Handler;
import android.os.Looper;

/**
 * The process's main-thread handler, shared.
 */
public final class HandlerProvider {
    private static final HandlerProvider INSTANCE = new HandlerProvider();

    private final Handler handler = new Handler(Looper.getMainLooper());

    public static HandlerProvider getInstance() {
        return INSTANCE;
    }

    public final Handler getHandler() {
        return handler;
    }
}

// Stand-in for ARouter's internal _ARouter (arouter-api) renamed into this package: the state its
// init publishes.
package router;

import android.content.Context;
import android.os.Handler;

import com.alibaba.android.arouter.facade.service.InterceptorService;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import logging.Logger;

/**
 * Holds only the fields; unlike ARouter's _ARouter, it has no init to fill them.
 */
public final class RouterCore {
    public static final Logger logger = new Logger();
    public static final ThreadPoolExecutor executor =
            new ThreadPoolExecutor(1, 4, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue<>(64));
    public static volatile Context context;
    public static volatile boolean initialized;
    public static volatile Handler mainHandler;
    public static volatile InterceptorService interceptorService;
}

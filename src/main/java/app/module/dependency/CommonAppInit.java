/*
 * Module init that starts analytics once and initializes the router once, each guarded by its own
 * static flag.
 */
package app.module.dependency;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.android.arouter.facade.service.InterceptorService;

import analytics.AnalyticsLogger;

import logging.Logger;

import modules.AppModule;
import modules.ModuleAnnotation;

import checks.Checks;

import active.service.ActiveServiceManager;

import app.tasks.DeferredTask;

import app.route.LockChecker;

import router.ArouterLogHolder;
import router.RouterCore;

@ModuleAnnotation(name = "CommonApp")
public final class CommonAppInit extends AppModule {
    @Override
    public final void init(Application application) {
        Checks.checkParameterNotNull(application, "application");
        // started is set before the DeferredTask is posted, so a later init call skips this block;
        // the block is also skipped while analytics is blocked.
        if (!AnalyticsLogger.started && !AnalyticsLogger.blocked) {
            AnalyticsLogger.started = true;
            ActiveServiceManager.postToHandler(new DeferredTask(0, application, false));
        }
        if (!ArouterLogHolder.hasInit) {
            Logger logger = RouterCore.logger;
            ArouterLogHolder.logger = logger;
            logger.info("ARouter::", "ARouter init start.");
            // The context, the LockChecker setup with the router's executor, the initialized flag
            // and the main-looper Handler are all set while holding the RouterCore class lock.
            synchronized (RouterCore.class) {
                RouterCore.context = application;
                LockChecker.init(
                        application,
                        RouterCore.executor);
                logger.info("ARouter::", "ARouter init success!");
                RouterCore.initialized = true;
                RouterCore.mainHandler = new Handler(
                        Looper.getMainLooper());
            }
            // hasInit is set before the interceptor lookup, so the check below passes and the
            // service found at /arouter/service/interceptor is stored on RouterCore.
            ArouterLogHolder.hasInit = true;
            if (ArouterLogHolder.hasInit) {
                ArouterLogHolder.getInstance().getClass();
                Object navigation = (InterceptorService) ArouterLogHolder.build("/arouter/service/interceptor").navigation();
                RouterCore.interceptorService = (InterceptorService) navigation;
            }
            logger.info("ARouter::", "ARouter init over.");
        }
    }
}

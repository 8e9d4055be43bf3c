/*
 * Holds the application, a main-looper handler and two services. The constructor rejects a null
 * application and registers this object with ArouterLogHolder. The service fields are not set
 * here; they are filled by IABStrategy$$ARouter$$Autowired.inject.
 */
package com.dalmelin.iab.strategy;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.dalmelin.iab.api.IABService;
import com.dalmelin.session.api.SessionService;

import checks.Checks;

import router.ArouterLogHolder;

public final class IABStrategy {
    public final Application application;
    /**
     * Null until the Autowired injector assigns it.
     */
    public IABService iabService;
    public final Handler mainHandler;
    public SessionService sessionService;

    public IABStrategy(Application application) {
        Checks.checkNotNullParameter(application, "mApp");
        this.application = application;
        ArouterLogHolder.getInstance().getClass();
        ArouterLogHolder.register(this);
        this.mainHandler = new Handler(Looper.getMainLooper());
    }
}

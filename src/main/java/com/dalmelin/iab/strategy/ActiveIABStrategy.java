/*
 * Holds the application and a Handler bound to the main looper; the constructor rejects a null
 * application through Checks before storing it.
 */
package com.dalmelin.iab.strategy;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import checks.Checks;

public final class ActiveIABStrategy {
    public final Application application;
    public final Handler mainHandler;

    public ActiveIABStrategy(Application application) {
        Checks.checkNotNullParameter(application, "mApp");
        this.application = application;
        this.mainHandler = new Handler(Looper.getMainLooper());
    }
}

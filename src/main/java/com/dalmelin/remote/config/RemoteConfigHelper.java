package com.dalmelin.remote.config;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.dalmelin.session.api.SessionService;

/**
 * The remote config module's helper: its session service (filled by the router) and the main
 * handler the refresh after each resume is posted on.
 */
public final class RemoteConfigHelper {
    @Autowired
    public SessionService sessionService;

    public final Handler handler = new Handler(Looper.getMainLooper());
}

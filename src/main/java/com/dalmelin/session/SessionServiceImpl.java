package com.dalmelin.session;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalmelin.session.api.SessionService;

import session.SessionHolder;

/**
 * Adds listeners to the session state that SessionInitializer feeds from the activity lifecycle.
 */
@Route(path = "/session/service", name = "SessionService")
public class SessionServiceImpl implements SessionService {

    @Override
    public void init(Context context) {
    }

    @Override
    public void addCallback(lifecycle.ActivityCallbacks callbacks) {
        SessionHolder.sessionState.activityCallbacks.add(callbacks);
    }

    @Override
    public void addActivityCallbacks(lifecycle.ActivityCallbacks callbacks) {
        SessionHolder.sessionState.activityCallbacks.add(callbacks);
    }

    @Override
    public void addActivityCallbacks(session.ActivityCallbacks callbacks) {
        SessionHolder.sessionState.sessionCallbacks.add(callbacks);
        // Added while a session runs (the ad strategy, after consent at the splash): told of it at once.
        if (SessionHolder.sessionState.inSession && SessionHolder.sessionState.resumed != null) {
            callbacks.onSessionStart(SessionHolder.sessionState.resumed);
        }
    }
}

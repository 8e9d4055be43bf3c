package com.dalmelin.session.api;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * ARouter service: lets strategies listen to the app's session and to each activity's resume and
 * pause.
 */
public interface SessionService extends IProvider {
    void addCallback(lifecycle.ActivityCallbacks callbacks);

    void addActivityCallbacks(lifecycle.ActivityCallbacks callbacks);

    void addActivityCallbacks(session.ActivityCallbacks callbacks);
}

// Stand-in for ARouter's Postcard (arouter-api): a path looked up among the provider routes.
package com.alibaba.android.arouter.facade;

import com.alibaba.android.arouter.launcher.ARouter;

public final class Postcard {
    private final String path;

    public Postcard(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public Object navigation() {
        return ARouter.getInstance().navigation(path);
    }
}

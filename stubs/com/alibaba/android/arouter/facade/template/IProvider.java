// Stand-in for ARouter's IProvider (arouter-api): a service the router hands out.
package com.alibaba.android.arouter.facade.template;

import android.content.Context;

public interface IProvider {
    void init(Context context);
}

// Stand-in for ARouter's InterceptorService (arouter-api); no route uses interceptors here.
package com.alibaba.android.arouter.facade.service;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface InterceptorService extends IProvider {
}

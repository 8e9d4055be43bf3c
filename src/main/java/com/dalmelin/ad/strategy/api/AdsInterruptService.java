package com.dalmelin.ad.strategy.api;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * ARouter service: a one-shot request that the next session app-open ad is not shown.
 */
public interface AdsInterruptService extends IProvider {
    void requestInterrupt();

    boolean consumeInterrupt();
}

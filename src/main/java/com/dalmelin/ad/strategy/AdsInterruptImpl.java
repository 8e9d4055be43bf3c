/*
 * One-shot flag that lets other code cancel the next session-start app-open ad.
 */
package com.dalmelin.ad.strategy;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalmelin.ad.strategy.api.AdsInterruptService;

@Route(path = "/open/ads/interrupt", name = "AdsInterruptService")
public class AdsInterruptImpl implements AdsInterruptService {

    public boolean interruptPending = false;

    @Override
    public void init(Context context) {
    }

    @Override
    public void requestInterrupt() {
        interruptPending = true;
    }

    @Override
    public boolean consumeInterrupt() {
        boolean wasInterrupted = interruptPending;
        interruptPending = false;
        return wasInterrupted;
    }
}

/*
 * ARouter provider contract for billing: register a listener, read the current product list, and
 * request a product refresh.
 */
package com.dalmelin.iab.api;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.dalmelin.ad.strategy.AdStrategyListener;

import java.util.ArrayList;

public interface IABService extends IProvider {
    void addListener(AdStrategyListener adStrategyListener);

    ArrayList getProducts();

    void refreshProducts();
}

package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

/**
 * ARouter's provider table of the app module: service interface name to its @Route provider. A
 * provider class that is not in this build is left out.
 */
public class ARouter$$Providers$$app implements IProviderGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> providers) {
        put(providers, "com.dalmelin.ad.manager.api.AdService", "com.dalmelin.ad.manager.AdServiceImpl", "/ad/manager", "ad");
        put(providers, "com.dalmelin.ad.strategy.api.AdsInterruptService", "com.dalmelin.ad.strategy.AdsInterruptImpl", "/open/ads/interrupt", "open");
        put(providers, "com.dalmelin.iab.api.IABService", "com.dalmelin.iab.IABServiceImpl", "/iab/service", "iab");
        put(providers, "com.dalmelin.session.api.SessionService", "com.dalmelin.session.SessionServiceImpl", "/session/service", "session");
    }

    private static void put(Map<String, RouteMeta> providers, String service, String provider, String path, String group) {
        try {
            providers.put(service, RouteMeta.build(RouteType.PROVIDER, Class.forName(provider), path, group, null, -1, -2147483648));
        } catch (ClassNotFoundException e) {
            // Not in this build.
        }
    }
}

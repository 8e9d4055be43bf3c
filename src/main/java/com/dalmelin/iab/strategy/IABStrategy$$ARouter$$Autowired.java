/*
 * ARouter injector for IABStrategy. inject looks up providers by interface through
 * MathUtil.getService, assigns the session and billing services to the target's fields, and also
 * stores the serialization service.
 */
package com.dalmelin.iab.strategy;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.dalmelin.iab.api.IABService;
import com.dalmelin.session.api.SessionService;

import common.MathUtil;

public class IABStrategy$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override // com.alibaba.android.arouter.facade.template.ISyringe
    public void inject(Object obj) {
        this.serializationService = (SerializationService) MathUtil.getService(SerializationService.class);
        // The cast means inject only accepts an IABStrategy; any other object throws
        // ClassCastException.
        IABStrategy iABStrategy = (IABStrategy) obj;
        iABStrategy.sessionService = (SessionService) MathUtil.getService(SessionService.class);
        iABStrategy.iabService = (IABService) MathUtil.getService(IABService.class);
    }
}

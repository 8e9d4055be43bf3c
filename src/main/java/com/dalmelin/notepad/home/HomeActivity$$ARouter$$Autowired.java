/*
 * Field injector for HomeActivity: inject looks up a SerializationService for its own field and an
 * AdsInterruptService for the activity's field, each through MathUtil.navigation by class. obj
 * must be a HomeActivity, or the cast fails.
 */
package com.dalmelin.notepad.home;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.dalmelin.ad.strategy.api.AdsInterruptService;

import common.MathUtil;

public class HomeActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object obj) {
        this.serializationService = (SerializationService) MathUtil.navigation(SerializationService.class);
        ((HomeActivity) obj).adsInterruptService = (AdsInterruptService) MathUtil.navigation(AdsInterruptService.class);
    }
}

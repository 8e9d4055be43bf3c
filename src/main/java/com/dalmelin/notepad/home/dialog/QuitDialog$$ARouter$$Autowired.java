/*
 * Fills a QuitDialog's adsInterruptService through the service lookup in MathUtil. inject casts
 * its argument to QuitDialog, so any other target throws ClassCastException. The
 * SerializationService it fetches is kept in this object.
 */
package com.dalmelin.notepad.home.dialog;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.dalmelin.ad.strategy.api.AdsInterruptService;

import util.MathUtil;

public class QuitDialog$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = (SerializationService) MathUtil.getService(SerializationService.class);
        QuitDialog substitute = (QuitDialog)target;
        substitute.adsInterruptService = (AdsInterruptService) MathUtil.getService(AdsInterruptService.class);
    }
}

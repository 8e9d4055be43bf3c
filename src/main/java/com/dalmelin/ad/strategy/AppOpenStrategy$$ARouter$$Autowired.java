/*
 * Field injector for AppOpenStrategy. inject resolves the session, interrupt, IAB and ad services
 * by interface class and stores each in the matching public field of the target. The target must
 * be an AppOpenStrategy for the cast to succeed. The lookups happen on every call, so calling it
 * again refreshes the fields.
 */
package com.dalmelin.ad.strategy;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import util.MathUtil;

public class AppOpenStrategy$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = (SerializationService) MathUtil.getService(SerializationService.class);
    AppOpenStrategy substitute = (AppOpenStrategy)target;
    substitute.sessionService = (com.dalmelin.session.api.SessionService) MathUtil.getService(com.dalmelin.session.api.SessionService.class);
    substitute.adsInterruptService = (com.dalmelin.ad.strategy.api.AdsInterruptService) MathUtil.getService(com.dalmelin.ad.strategy.api.AdsInterruptService.class);
    substitute.iabService = (com.dalmelin.iab.api.IABService) MathUtil.getService(com.dalmelin.iab.api.IABService.class);
    substitute.adService = (com.dalmelin.ad.manager.api.AdService) MathUtil.getService(com.dalmelin.ad.manager.api.AdService.class);
  }
}

/*
 * Field injector for AdStrategy. inject looks up the session, ad and IAB services by their
 * interface class and writes them into the target's public fields. The target must be an
 * AdStrategy or the cast throws ClassCastException.
 */
package com.dalmelin.ad.strategy;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import util.MathUtil;

public class AdStrategy$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = (SerializationService) MathUtil.getService(SerializationService.class);
    AdStrategy substitute = (AdStrategy)target;
    substitute.sessionService = (com.dalmelin.session.api.SessionService) MathUtil.getService(com.dalmelin.session.api.SessionService.class);
    substitute.adService = (com.dalmelin.ad.manager.api.AdService) MathUtil.getService(com.dalmelin.ad.manager.api.AdService.class);
    substitute.iabService = (com.dalmelin.iab.api.IABService) MathUtil.getService(com.dalmelin.iab.api.IABService.class);
  }
}

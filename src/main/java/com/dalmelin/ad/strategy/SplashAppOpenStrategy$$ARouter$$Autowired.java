/*
 * Field injector for SplashAppOpenStrategy. inject resolves the ad and IAB services by interface
 * class and assigns them to the target, which must be a SplashAppOpenStrategy. Both must be set
 * before checkTask runs, since it reads them.
 */
package com.dalmelin.ad.strategy;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import util.MathUtil;

public class SplashAppOpenStrategy$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = (SerializationService) MathUtil.getService(SerializationService.class);
    SplashAppOpenStrategy substitute = (SplashAppOpenStrategy)target;
    substitute.adService = (com.dalmelin.ad.manager.api.AdService) MathUtil.getService(com.dalmelin.ad.manager.api.AdService.class);
    substitute.iabService = (com.dalmelin.iab.api.IABService) MathUtil.getService(com.dalmelin.iab.api.IABService.class);
  }
}

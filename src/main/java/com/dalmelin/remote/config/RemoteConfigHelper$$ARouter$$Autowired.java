/*
 * Fills the @Autowired field of a RemoteConfigHelper: inject looks up the SessionService through
 * MathUtil.getService and stores it on the target.
 */
package com.dalmelin.remote.config;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import util.MathUtil;

public class RemoteConfigHelper$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = (SerializationService) MathUtil.getService(SerializationService.class);
    // The target must be a RemoteConfigHelper; any other object makes this cast throw
    // ClassCastException.
    RemoteConfigHelper substitute = (RemoteConfigHelper)target;
    substitute.sessionService = (com.dalmelin.session.api.SessionService) MathUtil.getService(com.dalmelin.session.api.SessionService.class);
  }
}

/*
 * Billing module for the main package process, started after CommonAppInit and SessionInitializer.
 * After the base init it builds an IABStrategy. It adds an ActivityLifecycleHandler with tag 0 as
 * a session callback, but only when d_2.k of the strategy's application equals the package name
 * and the strategy has a session service.
 */
package app.lifecycle.runnable;

import android.app.Application;
import android.content.Context;

import app.billing.BillingModuleBase;
import app.lifecycle.ActivityLifecycleHandler;
import app.module.dependency.CommonAppInit;
import app.module.dependency2.SessionInitializer;

import checks.Checks;

import com.dalmelin.iab.strategy.IABStrategy;
import com.dalmelin.session.api.SessionService;

import iabhost.IabHost;

import modules.ModuleAnnotation;

@ModuleAnnotation(name = "IAB", process = "package", dependent = {
    CommonAppInit.class,
    SessionInitializer.class
})
public final class IabModule extends BillingModuleBase {
  public IabModule() {
    super(new IabHost());
  }

  @Override
  public final void init(Application application) {
    super.init(application);
    IABStrategy strategy = new IABStrategy(application);
    Context context = strategy.application;
    if (Checks.areEqual(com.bumptech.glide.d_2.k(context), context.getPackageName())) {
      SessionService service = strategy.sessionService;
      if (service != null) {
        service.addCallback(new ActivityLifecycleHandler(strategy, 0));
      }
    }
  }
}

/*
 * Billing module for the ":active" process, started after CommonAppInit and built on an IabHost.
 * After the base init it creates an ActiveIABStrategy. It registers that strategy with tag 0 in
 * ActiveProcessEvents.listeners, but only when d_2.k of the strategy's application equals the
 * package name plus ":active".
 */
package app.lifecycle.runnable;

import android.app.Application;
import android.content.Context;

import activeprocess.ActiveProcessEvents;

import app.billing.BillingModuleBase;
import app.lifecycle.TaggedValue;
import app.module.dependency.CommonAppInit;

import checks.Checks;

import com.dalmelin.iab.strategy.ActiveIABStrategy;

import iabhost.IabHost;

import modules.ModuleAnnotation;

import registry.ListenerRegistry;

@ModuleAnnotation(name = "ActiveIAB", process = ":active", dependent = CommonAppInit.class)
public final class ActiveIabModule extends BillingModuleBase {
  public ActiveIabModule() {
    super(new IabHost());
  }

  @Override
  public final void init(Application application) {
    super.init(application);
    ActiveIABStrategy strategy = new ActiveIABStrategy(application);
    Context context = strategy.application;
    if (Checks.areEqual(com.bumptech.glide.d_2.k(context), context.getPackageName() + ":active")) {
      try {
        ListenerRegistry registry = ActiveProcessEvents.listeners;
        TaggedValue task = new TaggedValue(strategy, 0);
        // The registry's own monitor guards items, as in BackupModule's registration. Any
        // Throwable here is printed, so module init still completes.
        synchronized (registry) {
          registry.items.add(task);
        }
      } catch (Throwable e) {
        e.printStackTrace();
      }
    }
  }
}

/*
 * Password module for the main package process, started after CommonAppInit. init only reads
 * AppLock.manager, which makes the JVM initialize AppLock if it was not yet initialized.
 */
package app.lifecycle.runnable;

import android.app.Application;

import app.lock.AppLock;
import app.lock.PasswordLockManager;
import app.module.dependency.CommonAppInit;

import modules.AppModule;
import modules.ModuleAnnotation;

@ModuleAnnotation(
    process = "package",
    name = "Password",
    dependent = CommonAppInit.class)
public class PasswordModule extends AppModule {
  @Override
  public final void init(Application application) {
    PasswordLockManager manager = AppLock.manager;
  }
}

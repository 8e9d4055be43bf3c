/*
 * Settings module for the main package process, started after SessionInitializer. init keeps the
 * application and queues an ActivityLifecycleHandler with tag 3 on IdleTasks.
 */
package app.lifecycle.runnable;

import android.app.Application;

import app.lifecycle.ActivityLifecycleHandler;
import app.module.dependency2.SessionInitializer;

import idle.IdleTasks;

import modules.AppModule;
import modules.ModuleAnnotation;

@ModuleAnnotation(
    process = "package",
    name = "Settings",
    dependent = SessionInitializer.class)
public class SettingsModule extends AppModule {
  public Application app;

  @Override
  public final void init(Application application) {
    app = application;
    IdleTasks.INSTANCE.add(new ActivityLifecycleHandler(this, 3));
  }
}

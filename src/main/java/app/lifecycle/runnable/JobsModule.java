/*
 * Jobs module for the main package process, started after IabModule. init adds a DefaultJobHandler
 * to the job dispatcher's handler list. It then runs BootTask 0, which enqueues the periodic user
 * tip job when the ad cache is empty.
 */
package app.lifecycle.runnable;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import app.bitmap.TaggedHolder;

import dispatch.JobDispatcher;

import jobhandlers.DefaultJobHandler;

import modules.AppModule;
import modules.ModuleAnnotation;

@ModuleAnnotation(
    process = {"package"},
    name = "Jobs",
    dependent = {IabModule.class})
public class JobsModule extends AppModule {

  public JobsModule() {
    new Handler(Looper.getMainLooper());
  }

  @Override
  public final void init(Application application) {
    JobDispatcher dispatcher = JobDispatcher.getInstance(application);
    dispatcher.registry.handlers.add(new DefaultJobHandler());
    TaggedHolder.executeOnPrimary(new BootTask(application, 0));
  }
}

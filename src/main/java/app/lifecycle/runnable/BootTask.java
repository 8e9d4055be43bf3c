/*
 * Runnable that performs one of two startup jobs, picked by taskId. Id 0 enqueues a periodic
 * UserTipWorker job, but only while AdCacheManager has no entries. Any other id starts a remote
 * config fetch-and-activate chain whose success and failure go to callbacks on the app.
 */
package app.lifecycle.runnable;

import android.app.Application;

import adcache.AdCacheManager;

import listeners.JsonAction;

import app.iab.model.AdSettingsHolder;

import appcallbacks.AppTask;

import callbacks.EmptyCallback;

import checks.Checks;

import com.dalmelin.notepad.job.usertip.UserTipWorker;

import config.ActivateStep;
import config.ConfigManager;

import configstore.FetchSettings;
import configstore.JsonKeys;

import listeners.Callback;

import ranges.Ranges;

import remotefetch.FetchStep;

import settings.AdSettings;

import tasks.PendingTask;
import tasks.Task2;
import tasks.TaskThreads;

import work.PeriodicRequest;
import work.PeriodicRequestBuilder;
import work.RequestBuilder;
import work.WorkLogger;

import workimpl.FailureHandler;
import workimpl.JobManager;

import workspec.JobSpec;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class BootTask implements Runnable {
  public final Application app;
  public final int taskId;

  public BootTask(Application app, int taskId) {
    this.taskId = taskId;
    this.app = app;
  }

  @Override
  public final void run() {
    int id = taskId;
    Application app = this.app;
    switch (id) {
      case 0:
        AdSettings settings = AdSettingsHolder.current;
        if (AdCacheManager.getInstance().getEntries().isEmpty()) {
          // Example: 150 minutes is 9,000,000 ms, above the 900,000 ms (15 minute) floor, so the
          // logger check below is skipped.
          long intervalDuration = 150;
          TimeUnit intervalUnit = TimeUnit.MINUTES;

          Checks.checkParameter(intervalUnit, "repeatIntervalTimeUnit");
          RequestBuilder builder = new PeriodicRequestBuilder(UserTipWorker.class);
          JobSpec workSpec = builder.spec;
          long intervalDurationMS = intervalUnit.toMillis(intervalDuration);
          if (intervalDurationMS < 900000L)
            WorkLogger.get().getClass();
          workSpec.setPeriod(Ranges.atLeast(intervalDurationMS, 900000L), Ranges.atLeast(intervalDurationMS, 900000L));
          // The first run waits 5 seconds. An enqueue failure is printed and does not stop
          // startup.
          PeriodicRequest workRequest = (PeriodicRequest) ((PeriodicRequestBuilder) builder.setInitialDelay(5L, TimeUnit.SECONDS)).build();

          try {
            JobManager.getInstance(app).enqueue(workRequest);
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
        break;
      default:
        Checks.checkParameter(app, "$app");
        ConfigManager instance = ConfigManager.getInstance();
        Checks.checkValue(instance, "getInstance(...)");
        JsonKeys jsonKeys = instance.fetcher;
        FetchSettings fetcher = jsonKeys.settings;
        fetcher.getClass();
        long cacheExpirySeconds = JsonKeys.defaultFetchInterval;
        // The minimum fetch interval comes from prefs and defaults to
        // JsonKeys.defaultFetchInterval when never stored.
        long val = fetcher.prefs.getLong("minimum_fetch_interval_in_seconds", cacheExpirySeconds);
        Map headers = jsonKeys.headers;
        // Headers are copied into a new HashMap, so adding the fetch-type header leaves the shared
        // map unchanged.
        Map requestHeaders = new HashMap(headers);
        requestHeaders.put("X-Firebase-RC-Fetch-Type", "BASE/1");
        PendingTask fetcchAsinTask = jsonKeys.fetchedCache.load();
        FetchStep getRealFetechAsycTask = new FetchStep(jsonKeys, val, requestHeaders);
        // Chain order: load the fetched cache, run FetchStep on the JsonKeys executor, then
        // JsonAction, then ActivateStep on the ConfigManager executor.
        Task2 task = fetcchAsinTask.continueWithTask(jsonKeys.executor, getRealFetechAsycTask)
            .onSuccessTask(EmptyCallback.INSTANCE, new JsonAction(5)).onSuccessTask(instance.executor, new ActivateStep(instance));
        // Success is handled on the main thread.
        task.addOnSuccessListener(TaskThreads.MAIN, new Callback(new AppTask(app, 2), 1));
        task.addOnFailureListener(new FailureHandler(app));
        break;
    }
  }
}

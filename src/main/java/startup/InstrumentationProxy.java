/*
 * Wraps one Instrumentation and passes each overridden call to it with the same arguments,
 * returning its result unchanged. Creation, the activity lifecycle dispatch, the sync helpers,
 * exception handling and the context getters all behave exactly as the wrapped object's do.
 * Methods that are not overridden run Instrumentation's inherited code on this object itself, not
 * on base.
 */
package startup;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Put in place of ActivityThread's instrumentation by NotepadApplication.onCreate. It adds
 * nothing of its own: the lifecycle calls, its contexts and finish go on to the instrumentation
 * it replaced; activity starts go through Instrumentation's own code.
 */
public class InstrumentationProxy extends Instrumentation {
    /**
     * Never null: it is either the thread's instrumentation or a fresh one.
     */
    public final Instrumentation base;

    /**
     * Captures whatever instrumentation the thread holds at construction time. It must therefore
     * be built before it is installed in the thread's place, or it could not wrap the one it
     * replaces. With no current thread, or no instrumentation on it, it falls back to a plain
     * Instrumentation.
     */
    public InstrumentationProxy() {
        ActivityThread thread = ActivityThread.currentActivityThread();
        Instrumentation current = thread == null ? null : thread.getInstrumentation();
        this.base = current != null ? current : new Instrumentation();
    }

    @Override
    public void onCreate(Bundle arguments) {
        base.onCreate(arguments);
    }

    @Override
    public void finish(int resultCode, Bundle results) {
        base.finish(resultCode, results);
    }

    @Override
    public Context getContext() {
        return base.getContext();
    }

    @Override
    public Context getTargetContext() {
        return base.getTargetContext();
    }

    @Override
    public void waitForIdleSync() {
        base.waitForIdleSync();
    }

    @Override
    public void runOnMainSync(Runnable runner) {
        base.runOnMainSync(runner);
    }

    @Override
    public Activity startActivitySync(Intent intent) {
        return base.startActivitySync(intent);
    }

    /**
     * The wrapped object's answer decides whether the exception counts as handled, exactly as it
     * would without the wrapper.
     */
    @Override
    public boolean onException(Object obj, Throwable e) {
        return base.onException(obj, e);
    }

    /**
     * Application and activity lifecycle calls reach the app only through base, so anything base
     * does around them still happens.
     */
    @Override
    public void callApplicationOnCreate(Application app) {
        base.callApplicationOnCreate(app);
    }

    @Override
    public void callActivityOnCreate(Activity activity, Bundle icicle) {
        base.callActivityOnCreate(activity, icicle);
    }

    @Override
    public void callActivityOnStart(Activity activity) {
        base.callActivityOnStart(activity);
    }

    @Override
    public void callActivityOnRestart(Activity activity) {
        base.callActivityOnRestart(activity);
    }

    @Override
    public void callActivityOnResume(Activity activity) {
        base.callActivityOnResume(activity);
    }

    @Override
    public void callActivityOnPause(Activity activity) {
        base.callActivityOnPause(activity);
    }

    @Override
    public void callActivityOnStop(Activity activity) {
        base.callActivityOnStop(activity);
    }

    @Override
    public void callActivityOnDestroy(Activity activity) {
        base.callActivityOnDestroy(activity);
    }
}

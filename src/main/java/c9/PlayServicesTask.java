/*
 * Runs one of many small jobs, chosen by the integer kind `m`. Each job reads its inputs from the
 * untyped fields `n` and `o`, which it casts to the types that kind expects. The jobs cover
 * several areas: forwarding an event over a binder, loading a banner ad, and connecting and timing
 * out requests on a service connection. Others run the two-phase startup of the measurement
 * runtime (build the components, then apply consent, preferences and service setup), apply consent
 * and session updates, pass continuation results and listener callbacks between tasks, detach text
 * watchers from input fields, and finish trigger-URI registration. Because the fields are final, a
 * built instance never changes, and kind 4 reposts the same object to run again later.
 */
package c9;

import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import bb.b1_2;
import bb.b3_2;
import bb.c3_2;
import bb.d2_2;
import bb.e0_2;
import bb.e2_2;
import bb.f0_2;
import bb.f1_2;
import bb.g1_2;
import bb.i0_2;
import bb.i1_2;
import bb.j3_2;
import bb.k0_2;
import bb.k3_2;
import bb.n1_2;
import bb.n2_2;
import bb.o1_2;
import bb.o2_2;
import bb.p0_2;
import bb.p1_2;
import bb.q0_2;
import bb.q1_2;
import bb.q3_2;
import bb.r2_2;
import bb.s0_2;
import bb.s2_2;
import bb.t1_2;
import bb.u0_2;
import bb.u1_2;
import bb.v3_2;
import bb.w0_2;
import bb.x1_2;
import bb.x3_2;
import bb.y1_2;
import bb.y2_2;
import bb.z3_2;

import com.google.android.gms.internal.ads.zzbwj;
import com.google.android.gms.internal.measurement.zzdg;
import com.google.android.gms.internal.measurement.zzdo;
import com.google.android.gms.internal.measurement.zzne;
import com.google.android.gms.internal.measurement.zzpg;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import k9.g2_2;
import k9.i3_2;

import n9.g0_2;

public final class PlayServicesTask implements Runnable {
    /**
     * Kinds 0 to 28 have their own case; any other value falls to the default case, which hands
     * `o` and `n` to `hd.r_2.a`.
     */
    public final int m; // selects the task run by run()
    /**
     * Every case casts without checking the type, so a kind paired with wrongly typed arguments
     * throws ClassCastException when `run()` executes, not when the object is built.
     */
    public final Object n; // first argument, its type depends on m
    public final Object o; // second argument, its type depends on m

    /**
     * Stores the arguments as given without checking them; the caller must pair `kind` with a
     * target and payload of the types that case casts to.
     */
    public PlayServicesTask(int kind, Object target, Object payload) {
        this.m = kind;
        this.n = target;
        this.o = payload;
    }

    @Override
    public final String toString() {
        // Only kind 28 builds a custom string; every other kind uses Object's default form.
        switch (m) {
            case 28: {
                // Builds a g0_2 helper labelled with this class's simple name, then appends a
                // holder that carries the pending v4.e_2 state before rendering it.
                g0_2 tsh = new g0_2(PlayServicesTask.class.getSimpleName(), 0);
                v4.e_2 job = (v4.e_2) o;
                nc.a_2 valueHolder = new nc.a_2();
                ((nc.a_2) tsh.f_3).o = valueHolder;
                tsh.f_3 = valueHolder;
                valueHolder.n = job;
                return tsh.toString();
            }
            default:
                return super.toString();
        }
    }

    @Override
    public final void run() {
        switch (m) {
            case 0: {
                f_2 placesSink = (f_2) n;
                g2_2 event = (g2_2) o;
                // `getClass()` dereferences the sink, so a null sink throws NullPointerException
                // before any remote work starts.
                placesSink.getClass();
                try {
                    // Converts the event together with the sink's `a` through `i3_2.a`, then
                    // passes the result to the sink's binder `b`.
                    placesSink.b.zzg(i3_2.a(placesSink.a, event));
                } catch (RemoteException e) {
                    // A RemoteException is not rethrown; the case calls `o9.g_2.d()` and ends, so
                    // the event is not retried.
                    o9.g_2.d();
                }
                return;
            }
            case 1: {
                l_2 bannerAd = (l_2) n;
                h_2 request = (h_2) o;
                try {
                    // Starts the load with the request's `a` on the view's `m`.
                    bannerAd.m.b(request.a);
                    return;
                } catch (IllegalStateException e) {
                    // An IllegalStateException from the load is passed to `zzh` with the label
                    // "BaseAdView.loadAd" and does not propagate out of `run()`.
                    zzbwj.zza(bannerAd.getContext()).zzh(e, "BaseAdView.loadAd");
                    return;
                }
            }
            case 2: {
                la.k_2 connection = (la.k_2) n;
                IBinder service = (IBinder) o;
                // Holds the connection's monitor so that setting `o` and the state `m` is
                // serialized with other code that locks the same connection, such as the timeout
                // in kind 3.
                synchronized (connection) {
                    if (service != null) {
                        try {
                            // Wrapping the binder can throw RemoteException; in that case the
                            // connection is failed with the exception message and the state is
                            // left unchanged.
                            connection.o = new r2.e_2(service);
                        } catch (RemoteException e) {
                            connection.a(0, e.getMessage());
                            return;
                        }
                        // The state is set to 2 only after the wrapper exists; then `la.j_2` is
                        // posted to the scheduled executor at `r.c`.
                        connection.m = 2;
                        ((ScheduledExecutorService) connection.r.c).execute(new la.j_2(connection, 0));
                        return;
                    }
                    // A null binder fails the connection with a fixed message instead of wrapping
                    // it.
                    connection.a(0, "Null service connection");
                }
                return;
            }
            case 3: {
                la.k_2 connection = (la.k_2) n;
                // The pending request is looked up by its key `a` in the connection's `q` table
                // while holding the connection's lock.
                int key = ((la.m_2) o).a;
                synchronized (connection) {
                    la.m_2 pending = (la.m_2) connection.q.get(key);
                    // Acts only if the request is still pending, so a request that was already
                    // answered is left alone.
                    if (pending != null) {
                        // The entry is removed before the request is failed, so a second timeout
                        // for the same key finds null and does nothing.
                        connection.q.remove(key);
                        pending.a(new fe.u_2("Timed out waiting for response", null));
                        // After the timeout is delivered, `c()` runs on the connection while the
                        // lock is still held.
                        connection.c();
                    }
                }
                return;
            }
            case 4: {
                n1_2 host = (n1_2) n;
                host.zzd();
                // When `d4.o_2.m()` is true, the same task object is posted through `zzl().w` and
                // this run stops, so the work happens on a later run.
                if (d4.o_2.m()) {
                    host.zzl().w(this);
                    return;
                }
                bb.m_2 scheduled = (bb.m_2) o;
                // Reads and clears the timestamp `c` before calling `c()`. For example, `c`=1500
                // becomes 0 and `c()` runs; if `c` is already 0, nothing is called.
                boolean wasScheduled = scheduled.c != 0L;
                scheduled.c = 0L;
                if (wasScheduled) {
                    scheduled.c();
                }
                return;
            }
            case 5: {
                // First phase: builds and initializes the components of the g1_2 instance in `o`,
                // using the parameters in `n`.
                g1_2 appMeasurementImpl = (g1_2) o;
                u1_2 initParams = (u1_2) n;
                b1_2 scheduler = appMeasurementImpl.v;
                g1_2.d(scheduler);
                scheduler.m();
                bb.o_2 firstComponent = new bb.o_2(appMeasurementImpl);
                firstComponent.p();
                appMeasurementImpl.H = firstComponent;
                // The `f` value from the init parameters is copied into the identity component's
                // `u` before `v()` runs on it.
                long initValue = initParams.f;
                f0_2 appIdentity = new f0_2(appMeasurementImpl);
                appIdentity.B = 0L;
                appIdentity.C = null;
                appIdentity.u = initValue;
                appIdentity.v();
                // Identity, local store and service client are each set up through `v()` and then
                // stored on the instance, so later steps can read them from there.
                appMeasurementImpl.I = appIdentity;
                e0_2 localStore = new e0_2(appMeasurementImpl);
                localStore.v();
                appMeasurementImpl.F = localStore;
                r2_2 serviceClient = new r2_2(appMeasurementImpl);
                serviceClient.v();
                appMeasurementImpl.G = serviceClient;
                v3_2 utils = appMeasurementImpl.x;
                // Each of the three components below follows the same guard: throw if its `o` flag
                // is already set, run its setup, add one to the shared counter `S`, then set the
                // flag. A second run on the same instance therefore throws here.
                if (utils.o) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                utils.f0();
                ((g1_2) utils.n).S.incrementAndGet();
                utils.o = true;
                q0_2 prefs = appMeasurementImpl.t;
                if (prefs.o) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                prefs.u();
                ((g1_2) prefs.n).S.incrementAndGet();
                prefs.o = true;
                f0_2 installedIdentity = appMeasurementImpl.I;
                if (installedIdentity.o) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                installedIdentity.A();
                ((g1_2) installedIdentity.n).S.incrementAndGet();
                installedIdentity.o = true;
                i0_2 measurementLogger = appMeasurementImpl.u;
                g1_2.d(measurementLogger);
                k0_2 infoLog = measurementLogger.y;
                // The version number is logged as a literal value.
                infoLog.d("App measurement initialized, version", Long.valueOf(97001L));
                g1_2.d(measurementLogger);
                infoLog.c("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE");
                String appId = appIdentity.x();
                // The debug-mode hint is logged only when the instance's `n` is empty; `p0` on the
                // app id and `s.p` chooses between the "enabled" message and the "how to enable"
                // message.
                if (TextUtils.isEmpty(appMeasurementImpl.n)) {
                    if (utils.p0(appId, appMeasurementImpl.s.p)) {
                        g1_2.d(measurementLogger);
                        infoLog.c("Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none.");
                    } else {
                        g1_2.d(measurementLogger);
                        infoLog.c("To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app ".concat(String.valueOf(appId)));
                    }
                }
                g1_2.d(measurementLogger);
                measurementLogger.z.c("Debug-level message logging enabled");
                int expectedComponents = appMeasurementImpl.Q;
                AtomicInteger initializedComponents = appMeasurementImpl.S;
                // Compares the expected component count `Q` with the counter `S` that the setups
                // above added to; a mismatch is only logged and startup continues.
                if (expectedComponents != initializedComponents.get()) {
                    g1_2.d(measurementLogger);
                    measurementLogger.s.b(Integer.valueOf(appMeasurementImpl.Q), "Not all components initialized", Integer.valueOf(initializedComponents.get()));
                }
                // `J` is set even when the count check above failed.
                appMeasurementImpl.J = true;

                // Second phase: works on the same instance and parameters, using the `zzdo`
                // parameters `g` for the consent that came in the bundle.
                g1_2 appMeasurementImpl2 = (g1_2) o;
                zzdo initializationParams = ((u1_2) n).g;
                b1_2 scheduler2 = appMeasurementImpl2.v;
                g1_2.d(scheduler2);
                scheduler2.m();
                boolean triggersSupported = zzpg.zza();
                v3_2 utils2 = appMeasurementImpl2.x;
                bb.f_2 config = appMeasurementImpl2.s;
                // The app receiver is registered only when `zzpg.zza()` is true, flag A0 is on and
                // `u0()` returns 1; the same test gates the trigger thread near the end.
                if (triggersSupported && config.z(null, bb.v_2.A0)) {
                    g1_2.c(utils2);
                    utils2.m();
                    if (utils2.u0() == 1L) {
                        utils2.m();
                        IntentFilter intentFilter = new IntentFilter();
                        intentFilter.addAction("com.google.android.gms.measurement.TRIGGERS_AVAILABLE");
                        g1_2 receiverHost = (g1_2) utils2.n;
                        f.f0_2 receiver = new f.f0_2(receiverHost, 7, 0);
                        ContextCompat.registerReceiver(utils2.zza(), receiver, intentFilter, 2);
                        utils2.zzj().z.c("Registered app receiver");
                    }
                }
                q0_2 prefs2 = appMeasurementImpl2.t;
                g1_2.c(prefs2);
                // `storedConsent` starts as the saved consent; it is replaced below only if a new
                // consent is chosen, and either way it is passed to `recorder.A`.
                q1_2 storedConsent = prefs2.z();
                boolean consentDefaultsSupported = zzne.zza();
                p1_2 analyticsStorage = p1_2.ANALYTICS_STORAGE;
                o1_2 uninitialized = o1_2.UNINITIALIZED;
                long startTime = appMeasurementImpl2.T;
                x1_2 recorder = appMeasurementImpl2.B;
                int storedSource = storedConsent.b;
                q1_2 consentToApply;
                // Storage consent defaults from the manifest
                if (consentDefaultsSupported && config.z(null, bb.v_2.Q0)) {
                    o1_2 adStorage = config.v("google_analytics_default_allow_ad_storage", false);
                    o1_2 analyticsStorageDefault = config.v("google_analytics_default_allow_analytics_storage", false);
                    // Manifest defaults win when either key has a value and `prefs2.s(-10)`
                    // accepts source -10.
                    if ((adStorage != uninitialized || analyticsStorageDefault != uninitialized) && prefs2.s(-10)) {
                        EnumMap map = new EnumMap<>(p1_2.class);
                        map.put(p1_2.AD_STORAGE, adStorage);
                        map.put(analyticsStorage, analyticsStorageDefault);
                        consentToApply = new q1_2(map, -10);
                    } else if (TextUtils.isEmpty(appMeasurementImpl2.j().y())
                            || storedSource != 0 && storedSource != 30 && storedSource != 10 && storedSource != 30 && storedSource != 30 && storedSource != 40) {
                        if (!TextUtils.isEmpty(appMeasurementImpl2.j().y()) || initializationParams == null || initializationParams.zzg == null || !prefs2.s(30)) {
                            consentToApply = null;
                        } else {
                            q1_2 bundleConsent = q1_2.d(30, initializationParams.zzg);
                            // Consent from the bundle is used only when `s()` reports it holds
                            // some value; otherwise nothing is applied.
                            consentToApply = bundleConsent.s() ? bundleConsent : null;
                        }
                    } else {
                        g1_2.b(recorder);
                        // The reset records a consent with both values null at source -10
                        // directly, so `consentToApply` stays null and the step at the end of this
                        // block is skipped.
                        q1_2 resetConsent = new q1_2(null, null, -10);
                        recorder.B(resetConsent, startTime, false);
                        consentToApply = null;
                    }
                } else {
                    Boolean adStorage = config.x("google_analytics_default_allow_ad_storage");
                    Boolean analyticsStorageDefault = config.x("google_analytics_default_allow_analytics_storage");
                    // Same order of choices as the tri-state branch, but here an unset manifest
                    // key is read as null.
                    if ((adStorage != null || analyticsStorageDefault != null) && prefs2.s(-10)) {
                        consentToApply = new q1_2(adStorage, analyticsStorageDefault, -10);
                    } else if (TextUtils.isEmpty(appMeasurementImpl2.j().y())
                            || storedSource != 0 && storedSource != 30 && storedSource != 10 && storedSource != 30 && storedSource != 30 && storedSource != 40) {
                        if (!TextUtils.isEmpty(appMeasurementImpl2.j().y()) || initializationParams == null || initializationParams.zzg == null || !prefs2.s(30)) {
                            consentToApply = null;
                        } else {
                            q1_2 bundleConsent = q1_2.d(30, initializationParams.zzg);
                            consentToApply = bundleConsent.s() ? bundleConsent : null;
                        }
                    } else {
                        g1_2.b(recorder);
                        q1_2 resetConsent = new q1_2(null, null, -10);
                        recorder.B(resetConsent, startTime, false);
                        consentToApply = null;
                    }
                }
                // A chosen consent is recorded with flag T0 and then becomes `storedConsent`, so
                // `A()` receives the consent that is now in effect.
                if (consentToApply != null) {
                    g1_2.b(recorder);
                    recorder.B(consentToApply, startTime, config.z(null, bb.v_2.T0));
                    storedConsent = consentToApply;
                }
                g1_2.b(recorder);
                recorder.A(storedConsent);
                prefs2.m();
                // The source of the saved DMA settings is parsed from the "dma_consent_settings"
                // string; it decides below whether defaults may override it.
                int dmaSource = bb.n_2.b(prefs2.x().getString("dma_consent_settings", null)).a;
                boolean dmaDefaultsSupported = zzne.zza();
                i0_2 logger = appMeasurementImpl2.u;
                // DMA consent defaults from the manifest
                applyDmaDefaults: {
                    if (dmaDefaultsSupported && config.z(null, bb.v_2.Q0)) {
                        o1_2 adPersonalization = config.v("google_analytics_default_allow_ad_personalization_signals", true);
                        // The manifest's ad-personalization value is only logged here, never
                        // written.
                        if (adPersonalization != uninitialized) {
                            g1_2.d(logger);
                            logger.A.d("Default ad personalization consent from Manifest", adPersonalization);
                        }
                        o1_2 adUserData = config.v("google_analytics_default_allow_ad_user_data", true);
                        // Example: the manifest sets ad user data and `h(-10, dmaSource)` is true,
                        // so a -10 DMA entry containing only AD_USER_DATA is recorded and the
                        // checks below are skipped.
                        if (adUserData != uninitialized && q1_2.h(-10, dmaSource)) {
                            g1_2.b(recorder);
                            EnumMap map = new EnumMap<>(p1_2.class);
                            map.put(p1_2.AD_USER_DATA, adUserData);
                            recorder.z(new bb.n_2(map, -10, null, null), config.z(null, bb.v_2.T0));
                            break applyDmaDefaults;
                        }
                    } else {
                        Boolean adUserData = config.x("google_analytics_default_allow_ad_user_data");
                        if (adUserData != null && q1_2.h(-10, dmaSource)) {
                            g1_2.b(recorder);
                            recorder.z(new bb.n_2(-10, null, adUserData, null), config.z(null, bb.v_2.T0));
                            break applyDmaDefaults;
                        }
                    }
                    // With an app id present and a saved DMA source of 0 or 30, the DMA settings
                    // are reset to an entry at source -10 with all values null.
                    if (!TextUtils.isEmpty(appMeasurementImpl2.j().y()) && (dmaSource == 0 || dmaSource == 30)) {
                        g1_2.b(recorder);
                        recorder.z(new bb.n_2(-10, null, null, null), config.z(null, bb.v_2.T0));
                    } else {
                        // Without an app id, the bundle's DMA settings are applied at source 30 if
                        // `h(30, dmaSource)` allows it.
                        if (TextUtils.isEmpty(appMeasurementImpl2.j().y()) && initializationParams != null && initializationParams.zzg != null && q1_2.h(30, dmaSource)) {
                            bb.n_2 bundleDma = bb.n_2.a(30, initializationParams.zzg);
                            // Applied only when at least one value is set
                            Iterator values = bundleDma.e.values().iterator();
                            while (values.hasNext()) {
                                if ((o1_2) values.next() != uninitialized) {
                                    g1_2.b(recorder);
                                    recorder.z(bundleDma, config.z(null, bb.v_2.T0));
                                    break;
                                }
                            }
                        }
                        // Separately from the DMA step above, the bundle's personalized-ads value
                        // becomes the "allow_personalized_ads" user property, but only when
                        // `prefs2.A` holds nothing yet.
                        if (TextUtils.isEmpty(appMeasurementImpl2.j().y()) && initializationParams != null && initializationParams.zzg != null && prefs2.A.c() == null) {
                            Boolean allowPersonalizedAds = bb.n_2.c(initializationParams.zzg);
                            if (allowPersonalizedAds != null) {
                                g1_2.b(recorder);
                                recorder.L(initializationParams.zze, "allow_personalized_ads", allowPersonalizedAds.toString(), false);
                            }
                        }
                    }
                }
                Boolean tcfEnabled = config.x("google_analytics_tcf_data_enabled");
                // A missing manifest flag counts as enabled; only an explicit false skips the TCF
                // listener setup.
                if (tcfEnabled == null || tcfEnabled) {
                    g1_2.d(logger);
                    logger.z.c("TCF client enabled.");
                    g1_2.b(recorder);
                    recorder.m();
                    recorder.zzj().z.c("Register tcfPrefChangeListener.");
                    // The listener and the `G` task are created once and kept in `F`, so later
                    // runs register the same listener object again.
                    if (recorder.F == null) {
                        g1_2 listenerHost = (g1_2) recorder.n;
                        recorder.G = new e2_2(recorder, listenerHost, 1);
                        d2_2 prefListener = new d2_2();
                        prefListener.a = recorder;
                        recorder.F = prefListener;
                    }
                    recorder.k().w().registerOnSharedPreferenceChangeListener(recorder.F);
                    g1_2.b(recorder);
                    recorder.Q();
                }
                s0_2 firstOpen = prefs2.t;
                // First open is saved only while the stored value is 0, so a later startup keeps
                // the original time unless the app-id change below resets it.
                if (firstOpen.a() == 0L) {
                    g1_2.d(logger);
                    logger.A.d("Persisting first open", Long.valueOf(startTime));
                    firstOpen.b(startTime);
                }
                g1_2.b(recorder);
                y1_2 tcfHelper = recorder.C;
                // When both helper checks pass, the helper's `K` preference is cleared.
                if (tcfHelper.c() && tcfHelper.d()) {
                    q0_2 helperPrefs = tcfHelper.a.t;
                    g1_2.c(helperPrefs);
                    helperPrefs.K.d(null);
                }
                enabledSetup: {
                    // When `f()` is false, nothing is set up; if `e()` is true, only warnings
                    // about permissions, receiver and service registration are logged.
                    if (!appMeasurementImpl2.f()) {
                        if (appMeasurementImpl2.e()) {
                            g1_2.c(utils2);
                            if (!utils2.q0("android.permission.INTERNET")) {
                                g1_2.d(logger);
                                logger.s.c("App is missing INTERNET permission");
                            }
                            if (!utils2.q0("android.permission.ACCESS_NETWORK_STATE")) {
                                g1_2.d(logger);
                                logger.s.c("App is missing ACCESS_NETWORK_STATE permission");
                            }
                            Context context = appMeasurementImpl2.m;
                            // The receiver and service registration checks are skipped when
                            // `ta.b_2.a(context).e()` or `config.D()` is true.
                            if (!ta.b_2.a(context).e() && !config.D()) {
                                if (!v3_2.U(context)) {
                                    g1_2.d(logger);
                                    logger.s.c("AppMeasurementReceiver not registered/enabled");
                                }
                                if (!v3_2.e0(context)) {
                                    g1_2.d(logger);
                                    logger.s.c("AppMeasurementService not registered/enabled");
                                }
                            }
                            g1_2.d(logger);
                            logger.s.c("Uploading is not possible. App measurement disabled");
                        }
                    } else {
                        boolean noGmpAppId = TextUtils.isEmpty(appMeasurementImpl2.j().y());
                        s3.b_2 storedIdPref = prefs2.u;
                        // Skipped when there is neither a GMP app id nor an identity `z` value;
                        // otherwise both ids are compared with the stored ones and then saved
                        // again.
                        checkAppId: {
                            if (noGmpAppId) {
                                f0_2 identity = appMeasurementImpl2.j();
                                identity.u();
                                if (TextUtils.isEmpty(identity.z)) {
                                    break checkAppId;
                                }
                            }
                            appMeasurementImpl2.m();
                            String gmpAppId = appMeasurementImpl2.j().y();
                            prefs2.m();
                            String storedGmpAppId = prefs2.x().getString("gmp_app_id", null);
                            f0_2 identity = appMeasurementImpl2.j();
                            identity.u();
                            String admobAppId = identity.z;
                            prefs2.m();
                            // `v3_2.Z` compares current and stored ids; a reported change resets
                            // the stored state before the new ids are written.
                            if (v3_2.Z(gmpAppId, storedGmpAppId, admobAppId, prefs2.x().getString("admob_app_id", null))) {
                                g1_2.d(logger);
                                logger.y.c("Rechecking which service to use due to a GMP App Id change");
                                prefs2.m();
                                prefs2.m();
                                Boolean measurementEnabled;
                                // "measurement_enabled" is read before the clear and written back
                                // after it, so it is the only preference kept. Because it is
                                // rewritten only if it existed, a key that was absent stays
                                // absent.
                                if (prefs2.x().contains("measurement_enabled")) {
                                    measurementEnabled = prefs2.x().getBoolean("measurement_enabled", true);
                                } else {
                                    measurementEnabled = null;
                                }
                                SharedPreferences.Editor edit = prefs2.x().edit();
                                edit.clear();
                                edit.apply();
                                if (measurementEnabled != null) {
                                    prefs2.m();
                                    SharedPreferences.Editor edit2 = prefs2.x().edit();
                                    edit2.putBoolean("measurement_enabled", measurementEnabled);
                                    edit2.apply();
                                }
                                // After the preference wipe, the local store and service client
                                // are also reset, first open is set to this startup's time, and
                                // the stored id in `u` is cleared.
                                g1_2.b(appMeasurementImpl2.F);
                                appMeasurementImpl2.F.z();
                                appMeasurementImpl2.G.D();
                                appMeasurementImpl2.G.C();
                                firstOpen.b(startTime);
                                storedIdPref.d(null);
                            }
                            // The current ids are written whether or not they changed, so the next
                            // startup compares against them.
                            String currentGmpAppId = appMeasurementImpl2.j().y();
                            prefs2.m();
                            SharedPreferences.Editor edit3 = prefs2.x().edit();
                            edit3.putString("gmp_app_id", currentGmpAppId);
                            edit3.apply();
                            f0_2 currentIdentity = appMeasurementImpl2.j();
                            currentIdentity.u();
                            String currentAdmobAppId = currentIdentity.z;
                            prefs2.m();
                            SharedPreferences.Editor edit4 = prefs2.x().edit();
                            edit4.putString("admob_app_id", currentAdmobAppId);
                            edit4.apply();
                        }
                        // Without analytics-storage consent, the stored id is cleared first, so
                        // `U` receives the cleared value.
                        if (!prefs2.z().i(analyticsStorage)) {
                            storedIdPref.d(null);
                        }
                        g1_2.b(recorder);
                        recorder.U(storedIdPref.c());
                        g1_2.c(utils2);
                        try {
                            // A failed class lookup is how a missing remote-config library is
                            // detected; only then are stored active rollouts cleared.
                            utils2.zza().getClassLoader().loadClass("com.google.firebase.remoteconfig.FirebaseRemoteConfig");
                        } catch (ClassNotFoundException e) {
                            s3.b_2 rollouts = prefs2.J;
                            if (!TextUtils.isEmpty(rollouts.c())) {
                                g1_2.d(logger);
                                logger.v.c("Remote config removed with active feature rollouts");
                                rollouts.d(null);
                            }
                        }
                        // Repeats the missing-id check; with no ids, collection settings, session
                        // start and the service call below are skipped.
                        if (TextUtils.isEmpty(appMeasurementImpl2.j().y())) {
                            f0_2 identity = appMeasurementImpl2.j();
                            identity.u();
                            if (TextUtils.isEmpty(identity.z)) {
                                break enabledSetup;
                            }
                        }
                        boolean enabled = appMeasurementImpl2.e();
                        SharedPreferences sharedPreferences = prefs2.p;
                        // "deferred_analytics_collection" is written only when the preferences do
                        // not already hold it and the manifest does not set collection as
                        // deactivated. Example: `e()` false with no stored key stores `v(true)`.
                        if (sharedPreferences == null || !sharedPreferences.contains("deferred_analytics_collection")) {
                            Boolean deactivated = config.x("firebase_analytics_collection_deactivated");
                            if (deactivated == null || !deactivated) {
                                prefs2.v(!enabled);
                            }
                        }
                        if (enabled) {
                            g1_2.b(recorder);
                            recorder.N();
                        }
                        c3_2 sessionTracker = appMeasurementImpl2.w;
                        g1_2.b(sessionTracker);
                        sessionTracker.r.o();
                        // The session tracker is touched, then the client's `A` receives a new
                        // empty AtomicReference.
                        appMeasurementImpl2.l().A(new AtomicReference<>());
                        r2_2 client = appMeasurementImpl2.l();
                        Bundle bundle = prefs2.M.f();
                        client.m();
                        client.u();
                        x3_2 appInfo = client.J(false);
                        // Sends the bundle stored in `M`, with app info from `J(false)`, to the
                        // service through a `k0.a_2` task queued by `z`.
                        client.z(new k0.a_2(client, appInfo, bundle, 24));
                    }
                }
                if (zzpg.zza() && config.z(null, bb.v_2.A0)) {
                    g1_2.c(utils2);
                    utils2.m();
                    if (utils2.u0() == 1L) {
                        g1_2.b(recorder);
                        f1_2 triggerTask = new f1_2(recorder, 0);
                        // Trigger registration runs on a new thread, so `run()` does not wait for
                        // it.
                        new Thread(triggerTask).start();
                    }
                }
                // `C` is set to true only after every step above finishes without throwing.
                prefs2.C.a(true);
                return;
            }
            case 6: {
                i1_2 service = (i1_2) o;
                bb.e_2 entry = (bb.e_2) n;
                service.m.U();
                // Chooses between the worker's `h` and `C` by whether `entry.o.b()` is null; both
                // need app info for the entry key.
                if (entry.o.b() == null) {
                    q3_2 worker = service.m;
                    worker.getClass();
                    String entryKey = entry.m;
                    r2.f_2.o(entryKey);
                    x3_2 appInfo = worker.F(entryKey);
                    // When the worker has no app info for the key, the entry is dropped without
                    // any call.
                    if (appInfo != null) {
                        worker.h(entry, appInfo);
                    }
                } else {
                    q3_2 worker = service.m;
                    worker.getClass();
                    String entryKey = entry.m;
                    r2.f_2.o(entryKey);
                    x3_2 appInfo = worker.F(entryKey);
                    if (appInfo != null) {
                        worker.C(entry, appInfo);
                    }
                }
                return;
            }
            case 7: {
                x1_2 recorder = (x1_2) n;
                List list = (List) o;
                recorder.m();
                // Does nothing below API 30. On API 30 and above, the saved map from trigger key
                // to timestamp filters the incoming list.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    SparseArray registered = recorder.k().y();
                    for (j3_2 trigger : (List<j3_2>) list) {
                        // Skip triggers already registered with the same or a newer timestamp
                        if (registered.contains(trigger.o) && (Long) registered.get(trigger.o) >= trigger.n) {
                            continue;
                        }
                        recorder.M().add(trigger);
                    }
                    // `R()` runs once after every new trigger is queued, not once per trigger.
                    recorder.R();
                }
                return;
            }
            case 8: {
                x1_2 recorder = ((AppMeasurementDynamiteService) o).m.B;
                g1_2.b(recorder);
                r2.k_2 interceptor = (r2.k_2) n;
                recorder.m();
                recorder.u();
                if (interceptor != null) {
                    t1_2 current = recorder.q;
                    // Passing the same interceptor again, or null, skips the check; a different
                    // one calls `p` with the message and whether no interceptor is set yet.
                    if (interceptor != current) {
                        r2.f_2.p("EventInterceptor already set.", current == null);
                    }
                }
                // The interceptor is stored in every case, so passing null clears the current one.
                recorder.q = interceptor;
                return;
            }
            case 9: {
                bb.y_2 component = (x1_2) n;
                String value = (String) o;
                f0_2 identity = component.o();
                String previous = identity.C;
                // `z()` runs only when a previous non-null value is replaced by a different one.
                // For example, "a" then "b" calls it, while null then "b" does not.
                boolean changed = previous != null && !previous.equals(value);
                identity.C = value;
                if (changed) {
                    component.o().z();
                }
                return;
            }
            case 10: {
                l0.k_2 sessionManager = ((x1_2) o).t();
                Long sessionId;
                // The session id stays null when analytics-storage consent is denied, when
                // `prefs.t(now)` is true, or when the stored `E` is 0.
                if (!sessionManager.k().z().i(p1_2.ANALYTICS_STORAGE)) {
                    sessionManager.zzj().x.c("Analytics storage consent denied; will not get session id");
                    sessionId = null;
                } else {
                    q0_2 prefs = sessionManager.k();
                    ((sa.b_2) sessionManager.zzb()).getClass();
                    if (!prefs.t(System.currentTimeMillis()) && sessionManager.k().E.a() != 0L) {
                        sessionId = sessionManager.k().E.a();
                    } else {
                        sessionId = null;
                    }
                }
                if (sessionId != null) {
                    v3_2 utils = ((g1_2) ((x1_2) o).n).x;
                    g1_2.c(utils);
                    // A known id goes through the utils' `K`; without one, `zza(null)` is sent
                    // directly, and a RemoteException from that call is logged instead of thrown.
                    utils.K((zzdg) n, sessionId);
                } else {
                    try {
                        ((zzdg) n).zza(null);
                    } catch (RemoteException e) {
                        i0_2 logger = ((g1_2) ((x1_2) o).n).u;
                        g1_2.d(logger);
                        logger.s.d("getSessionId failed with exception", e);
                    }
                }
                return;
            }
            case 11: {
                q0_2 prefs = ((x1_2) o).k();
                bb.n_2 proposed = (bb.n_2) n;
                prefs.m();
                prefs.m();
                bb.n_2 stored = bb.n_2.b(prefs.x().getString("dma_consent_settings", null));
                // The proposed DMA settings replace the stored ones only when `q1_2.h` accepts
                // their source against the stored source; otherwise the proposed source is logged
                // and nothing changes.
                if (q1_2.h(proposed.a, stored.a)) {
                    SharedPreferences.Editor edit = prefs.x().edit();
                    edit.putString("dma_consent_settings", proposed.b);
                    edit.apply();
                    i0_2 logger = ((x1_2) o).zzj();
                    logger.A.d("Setting DMA consent(FE)", (bb.n_2) n);
                    r2_2 client = ((x1_2) o).s();
                    client.m();
                    client.u();
                    // When `G()` is false or `s0()` is at least 241200, an `s2_2` task is queued
                    // on the client; otherwise the client's `B(false)` is called instead.
                    if (!client.G() || client.l().s0() >= 241200) {
                        r2_2 client2 = ((x1_2) o).s();
                        client2.m();
                        client2.u();
                        client2.z(new s2_2(client2, 0));
                    } else {
                        ((x1_2) o).s().B(false);
                    }
                } else {
                    i0_2 logger = ((x1_2) o).zzj();
                    logger.y.d("Lower precedence consent source ignored, proposed source", Integer.valueOf(((bb.n_2) n).a));
                }
                return;
            }
            case 12:
                ((x1_2) o).E((Boolean) n, true);
                return;
            case 13: {
                r2_2 client = (r2_2) o;
                bb.c0_2 service = client.q;
                // Without a connected service, the failure is logged and nothing is sent.
                if (service == null) {
                    client.zzj().s.c("Failed to send current screen to service");
                    return;
                }
                try {
                    o2_2 screen = (o2_2) n;
                    // A null screen is sent as zero and two nulls, always with this app's package
                    // name.
                    if (screen == null) {
                        service.E(0L, null, null, ((r2_2) o).zza().getPackageName());
                    } else {
                        service.E(screen.c, screen.a, screen.b, ((r2_2) o).zza().getPackageName());
                    }
                    ((r2_2) o).I();
                    return;
                } catch (RemoteException e) {
                    ((r2_2) o).zzj().s.d("Failed to send current screen to the service", e);
                    return;
                }
            }
            case 14: {
                r2_2 client = ((y2_2) o).o;
                ComponentName componentName = (ComponentName) n;
                client.m();
                // Acts only while connected. Clearing `q` before `C()` means kind 13 sees no
                // service afterwards and logs instead of sending.
                if (client.q != null) {
                    client.q = null;
                    client.zzj().A.d("Disconnected from device MeasurementService", componentName);
                    client.m();
                    client.C();
                }
                return;
            }
            case 15: {
                ((q3_2) n).U();
                q3_2 worker = (q3_2) n;
                Runnable runnable = (Runnable) o;
                worker.zzl().m();
                // The pending list is created on first use, after the `zzl().m()` check.
                if (worker.B == null) {
                    worker.B = new ArrayList<>();
                }
                worker.B.add(runnable);
                ((q3_2) n).W();
                return;
            }
            case 16: {
                q3_2 worker = (q3_2) o;
                worker.zzl().m();
                // Builds the worker's components in this order; each is stored on the worker only
                // after its `s()` returns, and the config's `q` is set from the worker's `m`.
                worker.w = new u0_2(worker);
                bb.j_2 database = new bb.j_2(worker);
                database.s();
                worker.o = database;
                bb.f_2 config = worker.L();
                w0_2 configSource = worker.m;
                r2.f_2.o(configSource);
                config.q = configSource;
                b3_2 uploadState = new b3_2(worker);
                uploadState.s();
                worker.u = uploadState;
                z3_2 thirdComponent = new z3_2(worker);
                thirdComponent.s();
                worker.r = thirdComponent;
                n2_2 fourthComponent = new n2_2(worker);
                fourthComponent.s();
                worker.t = fourthComponent;
                k3_2 fifthComponent = new k3_2(worker);
                fifthComponent.s();
                worker.q = fifthComponent;
                worker.p = new p0_2(worker);
                // A mismatch between the counts `D` and `E` is only logged; setup continues and
                // `y` is set anyway.
                if (worker.D != worker.E) {
                    i0_2 logger = worker.zzj();
                    logger.s.b(Integer.valueOf(worker.D), "Not all upload components initialized", Integer.valueOf(worker.E));
                }
                worker.y = true;
                q3_2 worker2 = (q3_2) o;
                worker2.zzl().m();
                bb.j_2 firstDatabase = worker2.o;
                q3_2.k(firstDatabase);
                // Second part: works on the database built above.
                firstDatabase.r0();
                bb.j_2 secondDatabase = worker2.o;
                q3_2.k(secondDatabase);
                secondDatabase.m();
                secondDatabase.r();
                // Trigger cleanup runs only when the database file exists and the configured age
                // `g0` is non-zero, so 0 turns it off.
                if (secondDatabase.zza().getDatabasePath("google_app_measurement.db").exists()) {
                    bb.b0_2 maxAge = bb.v_2.g0;
                    if (((Long) maxAge.a(null)).longValue() != 0L) {
                        SQLiteDatabase sqlite = secondDatabase.u();
                        ((sa.b_2) secondDatabase.zzb()).getClass();
                        // `abs` removes rows too far from now in either direction. Example: with
                        // age 1000 and now 5000, timestamps 3900 and 6100 are deleted and 4500 is
                        // kept.
                        int delete = sqlite.delete("trigger_uris",
                                "abs(timestamp_millis - ?) > cast(? as integer)",
                                new String[]{String.valueOf(System.currentTimeMillis()), String.valueOf(maxAge.a(null))});
                        if (delete > 0) {
                            secondDatabase.zzj().A.d("Deleted stale trigger uris. rowsDeleted", Integer.valueOf(delete));
                        }
                    }
                }
                // The first-run time is recorded only while it is still 0.
                if (worker2.u.t.a() == 0L) {
                    s0_2 firstRun = worker2.u.t;
                    ((sa.b_2) worker2.zzb()).getClass();
                    firstRun.b(System.currentTimeMillis());
                }
                worker2.z();
                return;
            }
            case 17: {
                // When the source task's `d` flag is set, the result task `p` receives `o()` and
                // the continuation is never called.
                if (((fb.r_2) (fb.j_2) n).d) {
                    ((fb.o_2) o).p.o();
                    return;
                }
                Object then;
                try {
                    then = ((fb.o_2) o).o.then((fb.j_2) n);
                } catch (fb.h_2 e) {
                    // A fb.h_2 whose cause is an Exception fails `p` with that cause; any other
                    // fb.h_2 is passed on as it is.
                    if (e.getCause() instanceof Exception) {
                        ((fb.o_2) o).p.m((Exception) e.getCause());
                    } else {
                        ((fb.o_2) o).p.m(e);
                    }
                    return;
                } catch (Exception e) {
                    ((fb.o_2) o).p.m(e);
                    return;
                }
                ((fb.o_2) o).p.n(then);
                return;
            }
            case 18: {
                fb.j_2 then2;
                try {
                    // This continuation returns another task; that task's outcome, not a direct
                    // value, completes the listener.
                    then2 = (fb.j_2) ((fb.o_2) o).o.then((fb.j_2) n);
                } catch (fb.h_2 e) {
                    if (e.getCause() instanceof Exception) {
                        ((fb.o_2) o).p.m((Exception) e.getCause());
                    } else {
                        ((fb.o_2) o).p.m(e);
                    }
                    return;
                } catch (Exception e) {
                    ((fb.o_2) o).p.m(e);
                    return;
                }
                // A null task is reported as a NullPointerException through the listener's
                // `onFailure`.
                if (then2 == null) {
                    ((fb.o_2) o).onFailure(new NullPointerException("Continuation returned null"));
                } else {
                    fb.o_2 listener = (fb.o_2) o;
                    f.s0_2 executor = fb.l_2.b;
                    // The listener registers itself three times, through `d`, `c` and `a`, on the
                    // returned task using the shared executor `fb.l_2.b`, so however that task
                    // ends reaches the listener.
                    then2.d(executor, listener);
                    then2.c(executor, (fb.o_2) o);
                    then2.a(executor, (fb.o_2) o);
                }
                return;
            }
            case 19: {
                fb.p_2 wrapper = (fb.p_2) o;
                // The callback runs while holding `wrapper.o`. A null `p` means there is no
                // listener to call, and the call is skipped.
                synchronized (wrapper.o) {
                    Object listener = wrapper.p;
                    if (listener != null) {
                        ((fb.e_2) listener).onComplete((fb.j_2) n);
                    }
                }
                return;
            }
            case 20: {
                fb.p_2 wrapper = (fb.p_2) o;
                synchronized (wrapper.o) {
                    Object listener = wrapper.p;
                    if (listener != null) {
                        fb.f_2 failureListener = (fb.f_2) listener;
                        // The task's `g()` result is handed to `onFailure`.
                        Exception failure = ((fb.j_2) n).g();
                        r2.f_2.o(failure);
                        failureListener.onFailure(failure);
                    }
                }
                return;
            }
            case 21: {
                fb.p_2 wrapper = (fb.p_2) o;
                synchronized (wrapper.o) {
                    Object listener = wrapper.p;
                    if (listener != null) {
                        ((fb.g_2) listener).onSuccess(((fb.j_2) n).h());
                    }
                }
                return;
            }
            case 22: {
                fb.r_2 then3;
                try {
                    // Applies the success continuation in the wrapper's `o` to the source task's
                    // `h()` result.
                    then3 = ((fb.i_2) ((fb.p_2) o).o).d(((fb.j_2) n).h());
                } catch (fb.h_2 e) {
                    if (e.getCause() instanceof Exception) {
                        ((fb.p_2) o).onFailure((Exception) e.getCause());
                    } else {
                        ((fb.p_2) o).onFailure(e);
                    }
                    return;
                } catch (CancellationException e) {
                    ((fb.p_2) o).g();
                    return;
                } catch (Exception e) {
                    ((fb.p_2) o).onFailure(e);
                    return;
                }
                // Same chaining as kind 18: a null task fails the wrapper, and otherwise the
                // wrapper registers on the returned task.
                if (then3 == null) {
                    ((fb.p_2) o).onFailure(new NullPointerException("Continuation returned null"));
                } else {
                    fb.p_2 listener = (fb.p_2) o;
                    f.s0_2 executor = fb.l_2.b;
                    then3.d(executor, listener);
                    then3.c(executor, (fb.p_2) o);
                    then3.a(executor, (fb.p_2) o);
                }
                return;
            }
            case 23:
                try {
                    ((fb.r_2) n).n(((Callable) o).call());
                    return;
                } catch (Exception e) {
                    ((fb.r_2) n).m(e);
                    return;
                } catch (Throwable th) {
                    ((fb.r_2) n).m(new RuntimeException(th));
                    return;
                }
            case 24:
                ((EditText) n).removeTextChangedListener(((zb.e_2) ((zb.b_2) o).b).e);
                ((zb.e_2) ((zb.b_2) o).b).e(true);
                return;
            case 25: {
                // Reads the popup state once and uses it for both `g()` and the cached `j`, so the
                // two always agree.
                boolean isPopupShowing = ((AutoCompleteTextView) n).isPopupShowing();
                ((zb.m_2) ((zb.h_2) o).n).g(isPopupShowing);
                ((zb.m_2) ((zb.h_2) o).n).j = isPopupShowing;
                return;
            }
            case 26:
                ((AutoCompleteTextView) n).removeTextChangedListener(((zb.m_2) ((zb.b_2) o).b).e);
                return;
            case 27:
                ((EditText) n).removeTextChangedListener(((zb.s_2) ((zb.b_2) o).b).e);
                return;
            case 28: {
                try {
                    // A failed future is sent to `f` on the state object: an ExecutionException
                    // passes its cause, while a RuntimeException or Error passes itself, and the
                    // success path below is skipped.
                    dh.SharedHelpers.getDone((Future) n);
                } catch (ExecutionException e) {
                    ((v4.e_2) o).f(e.getCause());
                    return;
                } catch (RuntimeException e) {
                    ((v4.e_2) o).f(e);
                    return;
                } catch (Error e) {
                    ((v4.e_2) o).f(e);
                    return;
                }
                v4.e_2 state = (v4.e_2) o;
                ((x1_2) state.n).m();
                // With flag F0 on, the trigger's timestamp is saved under its key and the map is
                // persisted. Kind 7 reads this map and skips triggers whose time is not newer.
                if (((x1_2) state.n).i().z(null, bb.v_2.F0)) {
                    SparseArray registered = ((x1_2) state.n).k().y();
                    j3_2 trigger = (j3_2) state.m;
                    registered.put(trigger.o, trigger.n);
                    ((x1_2) state.n).k().r(registered);
                    x1_2 recorder = (x1_2) state.n;
                    // `v` is cleared and `w` set to 1 before `R()` runs.
                    recorder.v = false;
                    recorder.w = 1;
                    i0_2 logger = recorder.zzj();
                    logger.z.d("Successfully registered trigger URI", ((j3_2) state.m).m);
                    ((x1_2) state.n).R();
                } else {
                    // With flag F0 off, nothing is recorded; `v` is cleared and `R()` runs.
                    x1_2 recorder = (x1_2) state.n;
                    recorder.v = false;
                    recorder.R();
                    i0_2 logger = ((x1_2) state.n).zzj();
                    logger.z.d("registerTriggerAsync ran. uri", ((j3_2) state.m).m);
                }
                return;
            }
            default:
                hd.r_2.a((hd.r_2) o, (i2.i0_2) n);
                return;
        }
    }

    /**
     * Fixes the kind at 15, so running it adds `runnable` to `worker`'s pending list.
     */
    public PlayServicesTask(q3_2 worker, Runnable runnable) {
        m = 15;
        n = worker;
        o = runnable;
    }

    /**
     * Matches the (kind, target, payload) constructor with the order reversed: `new
     * PlayServicesTask(p, t, 7)` stores the same fields as `new PlayServicesTask(7, t, p)`.
     */
    public PlayServicesTask(Object payload, Object target, int kind) {
        this.m = kind;
        this.n = target;
        this.o = payload;
    }
}

/*
 * Runnable with two behaviours, chosen by the constructor used. The AdSettingsHolder constructor
 * sets mode 0, which calls load again with the stored product type, listener and attempt count.
 * The other constructor sets mode 1: if a network is connected, the worker's a method receives the
 * request and the attempt; otherwise the request is recorded with attempt + 1 inside a database
 * transaction whose start is retried while the database is locked. In mode 1 the given runnable
 * runs last on every exit, from a finally block.
 */
package app.iab.model;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;

import java.util.Objects;

import hb.b_2;
import r2.o_2;
import r5.ResultListener;

public final class RetryRunnable implements Runnable {
    public final int mode;
    public final int attempt;
    /**
     * target, type and callback hold different kinds of object in each mode, and run casts them
     * back.
     */
    public final Object target;
    public final Object type;
    public final Object callback;

    public RetryRunnable(int attempt, AdSettingsHolder adSettingsHolder, String productType, ResultListener resultListener) {
        this.mode = 0;
        this.attempt = attempt;
        this.target = adSettingsHolder;
        this.type = productType;
        this.callback = resultListener;
    }

    @Override
    public final void run() {
        int i = this.mode;
        Object callback = this.callback;
        int attempt = this.attempt;
        Object type = this.type;
        Object target = this.target;
        switch (i) {
            case 0:
                AdSettingsHolder adSettingsHolder = (AdSettingsHolder) target;
                String productType = (String) type;
                ResultListener resultListener = (ResultListener) callback;

                b_2.l(adSettingsHolder, "this$0");
                b_2.l(productType, "$type");
                b_2.l(resultListener, "$mListener");

                // The attempt is passed on unchanged from construction.
                adSettingsHolder.load(productType, resultListener, attempt);
                return;
            default:
                x8.h_2 retryWorker = (x8.h_2) target;
                s8.i_2 queryRequest = (s8.i_2) type;
                Runnable runnable = (Runnable) callback;

                x8.j_2 base = retryWorker.d;
                z8.c_2 storeBase = retryWorker.f;

                try {
                    final y8.d_2 appNotesRepository = retryWorker.c;
                    Objects.requireNonNull(appNotesRepository);
                    ((y8.k_2) storeBase).k(new bd.a_2(appNotesRepository, 10));

                    Object systemService = retryWorker.a.getSystemService("connectivity");
                    ConnectivityManager cm = (ConnectivityManager) systemService;

                    // No active network counts as disconnected, which sends the request down the
                    // transaction path.
                    NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
                    boolean isConnected = activeNetworkInfo != null
                            && activeNetworkInfo.isConnected();

                    if (isConnected) {
                        retryWorker.a(queryRequest, attempt);
                    } else {
                        y8.k_2 noteQuery = (y8.k_2) storeBase;
                        SQLiteDatabase database = noteQuery.a();
                        o_2 handler = new o_2(7);

                        a9.c_2 timeSource = (a9.c_2) noteQuery.o;
                        long startTime = timeSource.a();

                        // Keep trying to open the transaction while the database is locked,
                        // handing the failure over once the configured timeout has passed.
                        while (true) {
                            try {
                                database.beginTransaction();
                                break;
                            } catch (SQLiteDatabaseLockedException e) {
                                long currentTime = timeSource.a();
                                // For example, a start of 1000 and a timeout of 200 give endTime
                                // 1200: a lock seen at 1150 sleeps 50 ms and retries, while one
                                // seen at 1250 passes the exception to handler and leaves the
                                // loop.
                                long timeoutMs = noteQuery.p.c;
                                long endTime = startTime + timeoutMs;
                                if (currentTime >= endTime) {
                                    handler.apply(e);
                                    break;
                                }
                                SystemClock.sleep(50);
                            }
                        }

                        // endTransaction in finally commits only when setTransactionSuccessful was
                        // reached, so an exception from the record call rolls the work back.
                        try {
                            ((x8.c_2) base).a(queryRequest, attempt + 1, false);
                            database.setTransactionSuccessful();
                        } finally {
                            database.endTransaction();
                        }
                    }
                } catch (z8.a_2 e2) {
                    ((x8.c_2) base).a(queryRequest, attempt + 1, false);
                } finally {
                    // Runs on every exit, including when an exception escapes the catch above.
                    runnable.run();
                }
                return;
        }
    }

    /**
     * Sets mode 1 for the worker path; the argument order differs from the mode 0 constructor.
     */
    public RetryRunnable(x8.h_2 retryWorker, s8.i_2 queryRequest, int attempt, Runnable runnable) {
        this.mode = 1;
        this.target = retryWorker;
        this.type = queryRequest;
        this.attempt = attempt;
        this.callback = runnable;
    }
}

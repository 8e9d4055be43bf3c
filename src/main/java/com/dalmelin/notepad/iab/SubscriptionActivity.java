/*
 * Full-screen purchase page. onCreate binds the price views and registers an observer with the
 * shared AdSettingsHolder. It then enqueues two QueryTasks, flag 1 with a
 * SubscriptionPricesUpdater and flag 0 with a OneTimePurchaseUpdater, each given the views it
 * fills. addSubResult collects responses and, once a second one arrives with no purchases in any,
 * logs an error kind and shows one toast. onDestroy undoes the registration, drops both listeners
 * and logs when no response ever arrived.
 */
package com.dalmelin.notepad.iab;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Keep;

import homeui.DialogButtonListener;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.d_2;
import com.dalmelin.notepad.easy.fast.note.pro.R;

import adcache.AdCacheManager;

import app.dispatch.TaskRunnable;

import analytics.AnalyticsLogger;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseActivity;

import app.iab.model.AdSettingsHolder;
import app.iab.model.QueryTask;

import app.subscription.OneTimePurchaseUpdater;
import app.subscription.PurchaseUpdate;
import app.subscription.SubscriptionButtonListener;
import app.subscription.SubscriptionPricesUpdater;

import purchase.PurchaseListener;

import window.WindowUtils;

public class SubscriptionActivity extends BaseActivity {

    public static final int SOURCE_NONE = 0;

    public View rootView;
    /**
     * Held only until onDestroy sets both listener fields to null.
     */
    @Keep
    private PurchaseListener mSubListener;//订阅相关的监听
    @Keep
    private PurchaseListener mInAppListener;//内购相关的监听
    /**
     * onPause removes every pending callback and message on this handler.
     */
    public final Handler handler = new Handler();
    /**
     * Added to the holder's observers in onCreate and removed in onDestroy; both steps are needed
     * so the holder never keeps a destroyed page.
     */
    public final DialogButtonListener observer = new DialogButtonListener(this, 2);
    public View loadingView;
    /**
     * Null until the first addSubResult call; if it is still null in onDestroy, the page is logged
     * as left without a response.
     */
    public ArrayList subResults;
    public String fromSource;
    public String fromVipDialog;
    public LottieAnimationView lottieView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lh);
        rootView = findViewById(R.id.aik);

        final View disRoot = getWindow().getDecorView();
        // Lays the content out behind the status bar and hides it; onResume sets the same flags
        // again.
        disRoot.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN);

        View backButton = findViewById(R.id.ao6);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            WindowUtils.applyDisplayCutoutMode(attributes);
            getWindow().setAttributes(attributes);
            // The cutout mode and the posted task are applied only on API 28 and above; the post
            // makes the task run on a later main-loop pass, after the root view is attached.
            rootView.post(new TaskRunnable(22, this, backButton));
        }

        AdCacheManager.getHolder().observers.add(observer);

        findViewById(R.id.a59).setOnClickListener(new SubscriptionButtonListener(this, 0));

        //条目相关的View
        View subGroup = findViewById(R.id.adu);
        TextView sub7DayTv = (TextView) findViewById(R.id.ae2);
        TextView subMonthTv = (TextView) findViewById(R.id.ae0);
        TextView subYearTv = (TextView) findViewById(R.id.ae3);
        View subYearGroup = findViewById(R.id.aqx);
        TextView subYearSaveTv = (TextView) findViewById(R.id.aqy);
        TextView subYearMonthTv = (TextView) findViewById(R.id.ar0);
        TextView subYearFullTv = (TextView) findViewById(R.id.aqz);

        View inAppGroup = findViewById(R.id.a3l);
        TextView inAppLt = (TextView) findViewById(R.id.a3n);
        TextView inAppPro = (TextView) findViewById(R.id.a3m);
        TextView inAppProRaw = (TextView) findViewById(R.id.a_k);
        loadingView = findViewById(R.id.a64);
        lottieView = (LottieAnimationView) findViewById(R.id.a1t);
        subResults = null;

        //加载订阅信息
        AdSettingsHolder subHolder = AdCacheManager.getHolder();
        SubscriptionPricesUpdater subListener = new SubscriptionPricesUpdater(this, subMonthTv, subYearTv, sub7DayTv, subGroup,
                subYearSaveTv, subYearMonthTv, subYearFullTv, subYearGroup);
        mSubListener = subListener;
        // Flag 1 queries subscriptions; the one-time purchase query below uses flag 0.
        subHolder.enqueue(new QueryTask(subHolder, subListener, 1));

        AdSettingsHolder inAppHolder = AdCacheManager.getHolder();
        OneTimePurchaseUpdater inAppListener = new OneTimePurchaseUpdater(this, inAppGroup, inAppLt, inAppPro, inAppProRaw);
        mInAppListener = inAppListener;
        inAppHolder.enqueue(new QueryTask(inAppHolder, inAppListener, 0));

        Intent intent = getIntent();

        if (intent != null) {
            fromSource = intent.getStringExtra("extra_from");
            fromVipDialog = intent.getStringExtra("from_vip_dialog");
        }

        // Both extras only build event names, e.g. extra_from "Home" logs "SubsViewedFromHome".
        if (!TextUtils.isEmpty(fromSource)) {
            AnalyticsLogger.logEvent("SubsViewedFrom" + fromSource);
        }

        if (!TextUtils.isEmpty(fromVipDialog)) {
            AnalyticsLogger.logEvent(fromVipDialog + "SubsViewed");
        }

        // Cancel and refund are shown only while subscribed, and both share one listener built
        // with mode 1.
        if (AdCacheManager.getHolder().isSubscribed()) {
            SubscriptionButtonListener listener = new SubscriptionButtonListener(this, 1);
            //订阅未到期
            {
                View cancelButton = findViewById(R.id.ap7);
                cancelButton.setVisibility(View.VISIBLE);
                cancelButton.setOnClickListener(listener);
            }

            {
                View refundButton = findViewById(R.id.ap8);
                refundButton.setVisibility(View.VISIBLE);
                refundButton.setOnClickListener(listener);
            }
        }

        AnalyticsLogger.logEvent("SubscriptionPageViewed");
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        AdCacheManager.getHolder().observers.remove(observer);
        mSubListener = null;
        mInAppListener = null;

        if (subResults == null) {
            AnalyticsLogger.logEvent("ExitWithoutResponse");
        }

        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        // Checked for null before the call on it; the view is then hidden.
        LottieAnimationView animationView = lottieView;
        if (animationView != null) {
            animationView.c();
            lottieView.setVisibility(View.GONE);
        }
    }

    /**
     * The first call only creates the list with its entry, with no log or toast. Each later call
     * appends and stops if any stored entry has purchases. Otherwise it logs, then toasts by
     * priority: any code 3 first, then any code 6 or 2, else a generic message. Example: entries
     * (6, []) then (3, []) log an error and show the code-3 toast.
     */
    public final void addSubResult(int responseCode, List purchases) {
        if (subResults != null) {
            subResults.add(new PurchaseUpdate(responseCode, purchases));

            for (Object subResult : subResults) {
                PurchaseUpdate u = (PurchaseUpdate) subResult;
                if (!u.purchases.isEmpty()) {
                    return;
                }
            }

            String logType;
            if (d_2.n(this)) {
                //有网络
                logType = "SubRequestError";
            } else {
                //无网络
                logType = "SubsNetworkUnavailable";
            }
            AnalyticsLogger.logEvent(logType);


            for (Object subResult : subResults) {
                PurchaseUpdate u = (PurchaseUpdate) subResult;
                if (u.responseCode == 3) {
                    Toast.makeText(getApplicationContext(), getString(R.string.yv), Toast.LENGTH_SHORT).show();
                    return;
                }
            }

            for (Object subResult : subResults) {
                PurchaseUpdate u = (PurchaseUpdate) subResult;
                if (u.responseCode == 6
                        || u.responseCode == 2) {
                    Toast.makeText(getApplicationContext(), getString(R.string.yu), Toast.LENGTH_SHORT).show();
                    return;
                }
            }

            Toast.makeText(getApplicationContext(), getString(R.string.w2), Toast.LENGTH_SHORT).show();

        } else {
            subResults = new ArrayList();
            subResults.add(new PurchaseUpdate(responseCode, purchases));
        }
    }


    /**
     * Cancelled and cleared in onDestroy when set.
     */
    public ObjectAnimator animator;

    @Override
    public final void onPause() {
        super.onPause();
        // A null token matches everything, so no posted work runs while the page is paused.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void onResume() {
        super.onResume();
        final View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }
}

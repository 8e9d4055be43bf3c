/*
 * Exit dialog for the home screen. It wires two buttons to QuitClickListener, and when the ad
 * cache is empty and an app-open ad is allowed, it places a native ad in the dialog's ad
 * container. dismissAndExit closes the dialog, releases the ad and finishes the hosting activity,
 * and the back key goes through the same path.
 */
package com.dalmelin.notepad.home.dialog;

import app.media.AdLoadListener;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import quit.Callback;

import com.dalmelin.ad.api.nativead.view.NativeAdContainerLayout;
import com.dalmelin.ad.strategy.AdStrategy;
import com.dalmelin.ad.strategy.api.AdsInterruptService;
import com.dalmelin.notepad.easy.fast.note.pro.R;
import com.dalmelin.notepad.home.HomeActivity;
import com.google.android.gms.common.annotation.KeepName;

import adcache.AdCacheManager;

import app.listener.QuitClickListener;

import analytics.AnalyticsLogger;

import app.dialog.ThemedDialog;

import settings.AdSettings;

import app.notelist.fragment.NoteListFragment;

import app.iab.model.AdSettingsHolder;

import app.init.AppInitializer;

import nativead.NativeAd;

import router.ArouterLogHolder;

@KeepName()
public class QuitDialog extends ThemedDialog {

    public static final int DEFAULT_STYLE = 0;

    public final Activity activity;

    public final Callback host; //nullable

    public AdsInterruptService adsInterruptService;

    /**
     * The ad currently bound into the dialog; it is destroyed and cleared before a reload and on
     * exit.
     */
    public NativeAd nativeAd;

    public QuitDialog(Activity activity, Callback exit) {
        super(activity, DEFAULT_STYLE);
        this.activity = activity;
        this.host = exit;
    }


    /**
     * Closes the dialog, stops the note list refresh, clears the shared filter, releases the ad
     * and finishes the activity. host.target must be a HomeActivity, or the cast throws.
     */
    public final void dismissAndExit() {
        dismiss();
        if (host != null) {
            NoteListFragment fragment = ((HomeActivity) host.target).noteListFragment;
            if (fragment != null) {
                // Removing the pending refreshTask keeps the list from refreshing after the
                // activity finishes.
                fragment.handler.removeCallbacks(fragment.refreshTask);
                NoteListFragment.currentFilter = null;
            }
        }
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
        activity.finish();
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        ArouterLogHolder.getInstance();
        // Injection runs first, so any fields it fills are set before the rest of onCreate reads
        // them.
        ArouterLogHolder.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kw);
        findViewById(R.id.a3y).setOnClickListener(new QuitClickListener(this, 0));
        findViewById(R.id.a5s).setOnClickListener(new QuitClickListener(this, 1));

        AdSettings adSettings = AdSettingsHolder.settings;
        // Ads are attempted only when the cache holds no items and AdStrategy allows an app-open
        // ad; otherwise onCreate returns with only the buttons wired.
        if (AdCacheManager.getInstance().getItems().isEmpty() && AdStrategy.canShowAppOpen(activity)) {
            AnalyticsLogger.logEvent("QuitShouldShowAds");
        } else {
            return;
        }
        // A leftover ad from an earlier onCreate is destroyed before a new one replaces the
        // reference.
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
        // The "SplashNative" placement is tried first, with "NoteListAd" as the fallback; if
        // neither loads, no ad view is added.
        nativeAd = AppInitializer.loadAdapter(getContext(), "SplashNative", false);
        if (nativeAd == null) {
            nativeAd = AppInitializer.loadAdapter(getContext(), "NoteListAd", false);
        }
        if (nativeAd == null) {
            return;
        }
        this.nativeAd.listener = new AdLoadListener(this, 7);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.gm, null);
        NativeAdContainerLayout nativeLayout = view.findViewById(R.id.aey);
        ViewGroup adChoices = view.findViewById(R.id.a0j);
        ViewGroup nativeMediaContainer = view.findViewById(R.id.a2s);
        ViewGroup nativeIcon = view.findViewById(R.id.a0o);
        TextView nativeHeadline = view.findViewById(R.id.a0v);
        TextView nativeBody = view.findViewById(R.id.a0m);
        Button nativeCta = view.findViewById(R.id.a0h);
        // The slot views are handed to the layout before bindAd is called with the ad.
        nativeLayout.adChoicesContainer = adChoices;
        nativeLayout.iconContainer = nativeIcon;
        nativeLayout.titleView = nativeHeadline;
        nativeLayout.bodyView = nativeBody;
        nativeLayout.callToActionButton = nativeCta;
        nativeLayout.mediaContainer = nativeMediaContainer;
        nativeLayout.bindAd(this.nativeAd);
        ViewGroup container = findViewById(R.id.a0l);
        container.setVisibility(View.VISIBLE);
        // Clearing the container first keeps a single ad view in it.
        container.removeAllViews();
        container.setBackgroundColor(getContext().getColor(R.color.uu));
        container.addView(view);
        AnalyticsLogger.logEvent("QuitAdsShowed");
    }

    @Override
    public final void onBackPressed() {
        // Back goes straight to dismissAndExit, so it finishes the activity rather than only
        // closing the dialog.
        dismissAndExit();
    }
}

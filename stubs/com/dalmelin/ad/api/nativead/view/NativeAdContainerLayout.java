// Stand-in for the ad wrapper's native ad view (vendor ad library): holds the views an ad is
// bound into; binding shows nothing since no native ad is ever loaded here. The app's files reach
// the same slots under two sets of names (headlineView/titleView, callToActionView/
// callToActionButton, adChoicesView/adChoicesContainer, iconView/iconContainer,
// mediaView/mediaContainer, bindNativeAd/bindAd).
package com.dalmelin.ad.api.nativead.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import nativead.NativeAd;

public class NativeAdContainerLayout extends FrameLayout {
    public ViewGroup mediaContainer;
    public ViewGroup mediaView;
    public ViewGroup iconContainer;
    public ViewGroup iconView;
    public TextView titleView;
    public TextView headlineView;
    public TextView bodyView;
    public Button callToActionButton;
    public Button callToActionView;
    public ViewGroup adChoicesContainer;
    public ViewGroup adChoicesView;
    public NativeAd boundAd;

    public NativeAdContainerLayout(Context context) {
        super(context);
    }

    public NativeAdContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindNativeAd(NativeAd ad) {
        this.boundAd = ad;
        setVisibility(View.VISIBLE);
    }

    public void bindAd(NativeAd ad) {
        bindNativeAd(ad);
    }
}

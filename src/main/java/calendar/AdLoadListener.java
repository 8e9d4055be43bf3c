/*
 * Reacts to the result of one native ad request for the calendar screen. A loaded ad is shown at
 * the stored position through CalendarActivity.showAd and logged. A failed request is acted on
 * only for ad type 2, which tries other ad adapters and shows the first one found at the same
 * position.
 */
package calendar;

import com.dalmelin.notepad.home.calendar.CalendarActivity;

import nativead.NativeAd;
import app.init.AppInitializer;
import ads.NativeAdListener;
import analytics.AnalyticsLogger;

public final class AdLoadListener implements NativeAdListener {
    public final CalendarActivity activity;
    public final int adPosition;
    /**
     * Compared only in onError; onAdLoaded shows the ad whatever the type.
     */
    public final int adType;

    public AdLoadListener(CalendarActivity calendarActivity, int adPosition, int adType) {
        this.activity = calendarActivity;
        this.adPosition = adPosition;
        this.adType = adType;
    }

    // For ad type 2 a failed load falls back to the list scroll placements.
    @Override
    public final void onError(int errorCode) {
        if (this.adType == 2) {
            int initial = CalendarActivity.initialValue;
            CalendarActivity calendarActivity = this.activity;
            calendarActivity.getClass();
            // The "ListScrollMiddle" adapter is tried only when "ListScrollHigh" returns null, so
            // High wins when both are available. If both are null, nothing is shown or logged. The
            // errorCode argument is never examined.
            NativeAd nativeAdLoadAdapter = AppInitializer.loadAdapter(calendarActivity, "ListScrollHigh", true);
            if (nativeAdLoadAdapter == null) {
                nativeAdLoadAdapter = AppInitializer.loadAdapter(calendarActivity, "ListScrollMiddle", true);
            }
            if (nativeAdLoadAdapter != null) {
                calendarActivity.showAd(nativeAdLoadAdapter, this.adPosition);
                AnalyticsLogger.logEvent("CalendarAdShowListScroll");
            }
        }
    }

    @Override
    public final void onAdLoaded(NativeAd nativeAd) {
        int initial = CalendarActivity.initialValue;
        this.activity.showAd(nativeAd, this.adPosition);
        AnalyticsLogger.logEvent("CalendarAdShowLittlePlace");
    }
}

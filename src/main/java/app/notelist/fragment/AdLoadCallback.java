package app.notelist.fragment;

import android.content.Context;

import analytics.AnalyticsLogger;
import app.init.AppInitializer;
import ads.NativeAdListener;
import nativead.NativeAd;

/**
 * Receives the "NoteListAd" native ad the note list asked for and puts it at the row chosen when
 * the load started; type is the reason of the load (0 loaded, 2 scroll, other update). A failed
 * scroll load falls back to a cached list-scroll ad.
 */
public final class AdLoadCallback implements NativeAdListener {
    public final NoteListFragment fragment;
    public final int type;
    public final int position;
    public final Context context;

    public AdLoadCallback(NoteListFragment fragment, int type, int position, Context context) {
        this.fragment = fragment;
        this.type = type;
        this.position = position;
        this.context = context;
    }

    @Override
    public final void onAdLoaded(NativeAd nativeAd) {
        fragment.attachAd(nativeAd, type, position);
    }

    @Override
    public final void onError(int errorCode) {
        if (type != 2) {
            return;
        }
        NativeAd nativeAd = AppInitializer.loadAdapter(context, "ListScrollHigh", true);
        if (nativeAd == null) {
            nativeAd = AppInitializer.loadAdapter(context, "ListScrollMiddle", true);
        }
        if (nativeAd != null) {
            fragment.attachAd(nativeAd, type, position);
            AnalyticsLogger.logEvent("NoteListAdShowListScroll");
        }
    }
}

// Stand-in for Google Mobile Ads' full-screen ad (renamed into this package): shows nothing here.
package fullscreen;

import android.app.Activity;

import app.measurement.tasks.m_2;

public class FullScreenAd extends adformat.ShowableAd {
    public m_2 fullScreenContentCallback;

    public void setFullScreenContentCallback(m_2 callback) {
        this.fullScreenContentCallback = callback;
    }

    @Override
    public void show(Activity activity) {
    }
}

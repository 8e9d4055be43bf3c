// Stand-in for the ad wrapper's full-screen ad events (vendor ad library) renamed into this
// package (also reached as y4.AdCloseCallback).
package adevents;

public interface AdCloseCallback {
    void onAdClicked();

    void onAdClosed();

    void scheduleNextShow();
}

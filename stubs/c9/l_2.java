// Stand-in for Google Mobile Ads' BaseAdView: its context and ad-view delegate.
package c9;

import android.content.Context;

public class l_2 {
    public Context context;
    public Delegate m = new Delegate();

    public Context getContext() {
        return context;
    }

    public static class Delegate {
        public void b(Object request) {
        }
    }
}

package callbacks;

import app.gesture.TapTarget;

/**
 * Tap on a gallery image: delegate is the gallery's page adapter, whose screen shows or hides its
 * top bar.
 */
public final class Callback implements TapTarget {
    public final Object delegate;

    public Callback(Object delegate) {
        this.delegate = delegate;
    }
}

// Stand-in for the ad wrapper's app-open request queue (vendor ad library, renamed into this
// package): callers waiting for an ad, ads loaded with nobody waiting, and whether a load runs.
// With no ad network here nothing is ever loaded, so startNext and complete have nothing to do.
package d5;

import android.content.Context;

import java.util.ArrayList;

import z4.AppOpenLoadCallback;

public class RequestQueue {
    public boolean busy;
    public final ArrayList<AppOpenLoadCallback> callbacks = new ArrayList<>();
    public final ArrayList<Object> results = new ArrayList<>();

    public void startNext(Context context) {
    }

    public void complete(Context context) {
    }
}

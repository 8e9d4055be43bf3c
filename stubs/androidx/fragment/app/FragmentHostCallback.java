// Stands in for AndroidX FragmentHostCallback: what a fragment knows of its host.
// R8 name the app reads: u = the host activity.
package androidx.fragment.app;

public class FragmentHostCallback {
    public final FragmentActivity u;

    public FragmentHostCallback(FragmentActivity activity) {
        this.u = activity;
    }
}

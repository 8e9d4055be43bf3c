// Stands in for AndroidX FragmentManager: keeps the host's fragments, runs committed
// transactions (adding a fragment's view into its container) and moves every fragment along with
// the host activity's lifecycle. R8 name the app reads: field H = the retained-fragment holder
// (H.c(fragment) = removeRetainedFragment).
package androidx.fragment.app;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs committed transactions from a main-thread post and steps every fragment through four states
 * with the host, with no back stack, child managers or saved fragment state.
 */
public class FragmentManager {
    final FragmentActivity activity;
    final FragmentHostCallback host;
    final ArrayList<Fragment> added = new ArrayList<>();
    final ArrayList<FragmentTransaction> pending = new ArrayList<>();
    int hostState = Fragment.INITIALIZING;
    boolean stateSaved;
    boolean destroyed;
    public final Retained H = new Retained();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable execRunnable = this::executePendingTransactions;

    public FragmentManager(FragmentActivity activity) {
        this.activity = activity;
        this.host = new FragmentHostCallback(activity);
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    public Fragment findFragmentById(int id) {
        for (int i = added.size() - 1; i >= 0; i--) {
            if (added.get(i).containerId == id) {
                return added.get(i);
            }
        }
        return null;
    }

    public Fragment findFragmentByTag(String tag) {
        for (int i = added.size() - 1; i >= 0; i--) {
            if (tag != null && tag.equals(added.get(i).tag)) {
                return added.get(i);
            }
        }
        return null;
    }

    public List<Fragment> getFragments() {
        return new ArrayList<>(added);
    }

    public boolean isStateSaved() {
        return stateSaved;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    void enqueue(FragmentTransaction transaction, boolean allowStateLoss) {
        // Throws only for saved state, where AndroidX also throws once the manager is destroyed.
        if (stateSaved && !allowStateLoss) {
            throw new IllegalStateException("Can not perform this action after onSaveInstanceState");
        }
        pending.add(transaction);
        handler.removeCallbacks(execRunnable);
        handler.post(execRunnable);
    }

    public boolean executePendingTransactions() {
        boolean any = !pending.isEmpty();
        while (!pending.isEmpty()) {
            pending.remove(0).run();
        }
        return any;
    }

    void addFragment(Fragment fragment, int containerId, String tag) {
        // Ignores a fragment that is already added, where AndroidX throws IllegalStateException.
        if (added.contains(fragment)) {
            return;
        }
        fragment.containerId = containerId;
        fragment.tag = tag;
        fragment.D = this;
        fragment.E = host;
        added.add(fragment);
        moveToState(fragment, hostState);
    }

    void removeFragment(Fragment fragment) {
        if (added.remove(fragment)) {
            moveToState(fragment, Fragment.INITIALIZING);
            fragment.D = null;
            fragment.E = null;
        }
    }

    /**
     * Never checks Q after a callback, where AndroidX throws SuperNotCalledException when an
     * override skips its super call.
     */
    void moveToState(Fragment f, int target) {
        while (f.state < target) {
            switch (f.state) {
                case Fragment.INITIALIZING:
                    f.onAttach(activity);
                    f.A(null);
                    f.handle(Lifecycle.Event.ON_CREATE);
                    // An id with no view gives a null container and leaves the view unattached,
                    // where AndroidX throws IllegalArgumentException.
                    ViewGroup container = f.containerId != 0 ? (ViewGroup) activity.findViewById(f.containerId) : null;
                    View view = f.B(LayoutInflater.from(activity), container);
                    f.view = view;
                    if (view != null) {
                        if (container != null && view.getParent() == null) {
                            container.addView(view);
                        }
                        f.onViewCreated(view, null);
                    }
                    f.state = Fragment.CREATED;
                    break;
                case Fragment.CREATED:
                    f.x();
                    f.handle(Lifecycle.Event.ON_START);
                    f.state = Fragment.STARTED;
                    break;
                default:
                    f.H();
                    f.handle(Lifecycle.Event.ON_RESUME);
                    f.state = Fragment.RESUMED;
                    break;
            }
        }
        while (f.state > target) {
            switch (f.state) {
                case Fragment.RESUMED:
                    f.handle(Lifecycle.Event.ON_PAUSE);
                    f.G();
                    f.state = Fragment.STARTED;
                    break;
                case Fragment.STARTED:
                    f.handle(Lifecycle.Event.ON_STOP);
                    f.onStop();
                    f.state = Fragment.CREATED;
                    break;
                default:
                    f.onDestroyView();
                    if (f.view != null && f.view.getParent() instanceof ViewGroup) {
                        ((ViewGroup) f.view.getParent()).removeView(f.view);
                    }
                    f.view = null;
                    f.handle(Lifecycle.Event.ON_DESTROY);
                    f.C();
                    f.onDetach();
                    f.state = Fragment.INITIALIZING;
                    break;
            }
        }
    }

    void dispatchState(int state) {
        hostState = state;
        if (state >= Fragment.STARTED) {
            executePendingTransactions();
        }
        for (Fragment f : new ArrayList<>(added)) {
            moveToState(f, state);
        }
    }

    /** Stand-in for the FragmentManagerViewModel that keeps retained fragments. */
    public static class Retained {
        final ArrayList<Fragment> retained = new ArrayList<>();

        public void c(Fragment fragment) {
            retained.remove(fragment);
        }
    }
}

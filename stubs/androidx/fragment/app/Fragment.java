// Stands in for AndroidX Fragment: a piece of a FragmentActivity with its own view and lifecycle,
// driven by the FragmentManager stand-in. Many members keep their R8 names because the app's
// fragment overrides and reads them: A(Bundle) = onCreate, B(inflater, container) = onCreateView,
// x() = onStart, H() = onResume, G() = onPause, C() = onDestroy; fields Q = mCalled,
// U = mUserVisibleHint, O = mHasMenu, K = mHidden, M = mRetainInstance,
// N = mRetainInstanceChangedWhileDetached, D = mFragmentManager, E = mHost.
package androidx.fragment.app;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public class Fragment implements LifecycleOwner, View.OnCreateContextMenuListener {
    static final int INITIALIZING = 0;
    static final int CREATED = 1;
    static final int STARTED = 2;
    static final int RESUMED = 3;

    int state = INITIALIZING;
    int containerId;
    String tag;
    View view;
    Bundle arguments;
    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);

    public boolean Q;
    public boolean U = true;
    public boolean O;
    public boolean K;
    public boolean M;
    public boolean N;
    public FragmentManager D;
    public FragmentHostCallback E;

    public Fragment() {
    }

    /**
     * Empty body, where AndroidX hands the call to the host activity's onCreateContextMenu.
     */
    @Override
    public void onCreateContextMenu(android.view.ContextMenu menu, View v, android.view.ContextMenu.ContextMenuInfo menuInfo) {
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    public void onAttach(Context context) {
        Q = true;
    }

    public void A(Bundle savedInstanceState) {
        Q = true;
        onCreate(savedInstanceState);
    }

    public void onCreate(Bundle savedInstanceState) {
        Q = true;
    }

    public View B(LayoutInflater inflater, ViewGroup container) {
        return onCreateView(inflater, container, null);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void x() {
        Q = true;
        onStart();
    }

    public void onStart() {
        Q = true;
    }

    public void H() {
        Q = true;
        onResume();
    }

    public void onResume() {
        Q = true;
    }

    public void G() {
        Q = true;
        onPause();
    }

    public void onPause() {
        Q = true;
    }

    public void onStop() {
        Q = true;
    }

    public void onDestroyView() {
        Q = true;
    }

    public void C() {
        Q = true;
        onDestroy();
    }

    public void onDestroy() {
        Q = true;
    }

    public void onDetach() {
        Q = true;
    }

    public final FragmentActivity getActivity() {
        return E == null ? null : E.u;
    }

    public final FragmentActivity requireActivity() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return activity;
    }

    public Context getContext() {
        return E == null ? null : E.u;
    }

    public final Context requireContext() {
        Context context = getContext();
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }

    public final Resources getResources() {
        return requireContext().getResources();
    }

    public final String getString(int resId) {
        return getResources().getString(resId);
    }

    public final boolean isAdded() {
        return E != null;
    }

    public final boolean isResumed() {
        return state >= RESUMED;
    }

    public final boolean isHidden() {
        return K;
    }

    public View getView() {
        return view;
    }

    public final String getTag() {
        return tag;
    }

    public final int getId() {
        return containerId;
    }

    public void setArguments(Bundle args) {
        arguments = args;
    }

    public final Bundle getArguments() {
        return arguments;
    }

    public final FragmentManager getParentFragmentManager() {
        return D;
    }

    public void setHasOptionsMenu(boolean hasMenu) {
        if (O != hasMenu) {
            O = hasMenu;
            if (isAdded() && !K) {
                E.u.invalidateOptionsMenu();
            }
        }
    }

    /**
     * Only stores the flag, where AndroidX also adds the fragment to, or removes it from, its
     * manager's retained set.
     */
    public void setRetainInstance(boolean retain) {
        M = retain;
    }

    void handle(Lifecycle.Event event) {
        lifecycle.handleLifecycleEvent(event);
    }
}

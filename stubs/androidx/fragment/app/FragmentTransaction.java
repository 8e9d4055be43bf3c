// Stands in for AndroidX FragmentTransaction: a list of add/replace/remove operations that the
// FragmentManager stand-in runs once committed.
package androidx.fragment.app;

import java.util.ArrayList;

/**
 * Records operations as arrays and applies them in order when run, with no back stack or
 * animations.
 */
public class FragmentTransaction {
    final FragmentManager manager;
    private final ArrayList<Object[]> ops = new ArrayList<>();
    private boolean committed;

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction add(Fragment fragment, String tag) {
        return add(0, fragment, tag);
    }

    public FragmentTransaction add(int containerId, Fragment fragment) {
        return add(containerId, fragment, null);
    }

    public FragmentTransaction add(int containerId, Fragment fragment, String tag) {
        ops.add(new Object[] {"add", containerId, fragment, tag});
        return this;
    }

    public FragmentTransaction replace(int containerId, Fragment fragment) {
        return replace(containerId, fragment, null);
    }

    public FragmentTransaction replace(int containerId, Fragment fragment, String tag) {
        ops.add(new Object[] {"replace", containerId, fragment, tag});
        return this;
    }

    public FragmentTransaction remove(Fragment fragment) {
        ops.add(new Object[] {"remove", 0, fragment, null});
        return this;
    }

    public int commit() {
        return commit(false);
    }

    public int commitAllowingStateLoss() {
        return commit(true);
    }

    /**
     * Runs at once without checking saved state, where AndroidX throws IllegalStateException after
     * onSaveInstanceState unless the AllowingStateLoss variant is used.
     */
    public void commitNow() {
        checkNotCommitted();
        run();
    }

    public void commitNowAllowingStateLoss() {
        commitNow();
    }

    int commit(boolean allowStateLoss) {
        checkNotCommitted();
        manager.enqueue(this, allowStateLoss);
        return -1;
    }

    private void checkNotCommitted() {
        if (committed) {
            throw new IllegalStateException("commit already called");
        }
        committed = true;
    }

    void run() {
        for (Object[] op : ops) {
            String kind = (String) op[0];
            int containerId = (Integer) op[1];
            Fragment fragment = (Fragment) op[2];
            if (kind.equals("replace")) {
                for (Fragment old : new ArrayList<>(manager.added)) {
                    if (old.containerId == containerId && old != fragment) {
                        manager.removeFragment(old);
                    }
                }
            }
            if (kind.equals("remove")) {
                manager.removeFragment(fragment);
            } else {
                manager.addFragment(fragment, containerId, (String) op[3]);
            }
        }
    }
}

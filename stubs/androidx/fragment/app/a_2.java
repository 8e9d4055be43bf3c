// Stands in for AndroidX BackStackRecord (a FragmentTransaction) under its R8 name:
// e(containerId, fragment, tag, op) = doAddOp (op 1 = add), d(allowStateLoss) = commitInternal.
package androidx.fragment.app;

public class a_2 extends FragmentTransaction {
    public a_2(i0_2 manager) {
        super(manager);
    }

    public void e(int containerId, Fragment fragment, String tag, int op) {
        add(containerId, fragment, tag);
    }

    public int d(boolean allowStateLoss) {
        return commit(allowStateLoss);
    }
}

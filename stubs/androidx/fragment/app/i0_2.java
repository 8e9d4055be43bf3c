// Stands in for AndroidX FragmentManager under its R8 name (the manager a FragmentActivity hands
// out is of this class): x(allowStateLoss) = execPendingActions, D() = the trailing step of
// executePendingTransactions.
package androidx.fragment.app;

public class i0_2 extends FragmentManager {
    public i0_2(FragmentActivity activity) {
        super(activity);
    }

    public boolean x(boolean allowStateLoss) {
        return executePendingTransactions();
    }

    public void D() {
    }
}

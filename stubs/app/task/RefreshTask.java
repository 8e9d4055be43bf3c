// Stands in for Firebase Installations' registration refresh (renamed into the app's package),
// reached only by residue code (DispatchRunnable kind 4); with no Firebase there is nothing to
// refresh.
package app.task;

public class RefreshTask {
    public static final Object LOCK = new Object();

    public void refresh(boolean forceRefresh) {
    }
}

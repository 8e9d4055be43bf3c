/*
 * Holds one process-wide PasswordLockManager, created when this class is first loaded.
 */
package app.lock;

public abstract class AppLock {
    public static final PasswordLockManager manager = new PasswordLockManager();
}

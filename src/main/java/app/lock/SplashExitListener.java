package app.lock;

/**
 * Marks an activity on which coming back to the foreground never shows the lock screen (the
 * splash screen hands on to the home screen, which checks the lock itself).
 */
public interface SplashExitListener {
}

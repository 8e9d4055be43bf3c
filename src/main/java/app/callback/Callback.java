package app.callback;

/**
 * Told when one step of a batch is done (the ad SDK's start-up reports through it).
 */
public interface Callback {
    default void onStepDone() {
    }
}

package callback;

/**
 * A listener the app hands to its services: told when the ad SDK has finished starting
 * (shutdown, as AppInitializer calls it; a finished start-up step arrives as onStepDone).
 * Purchase and process listeners implement it as a marker.
 */
public interface Callback extends app.callback.Callback {
    default void shutdown() {
    }

    @Override
    default void onStepDone() {
        shutdown();
    }
}

package adlistener;

/**
 * Waits for the ad SDK to finish starting; AppInitializer tells its listeners through shutdown.
 */
public interface Callback extends callback.Callback {
    void onInitComplete();

    @Override
    default void shutdown() {
        onInitComplete();
    }
}

// Stand-in for a start-up/ANR monitoring library renamed into this package: it holds the config it
// is given and watches nothing.
package monitor;

public final class Monitor {
    private static final Monitor INSTANCE = new Monitor();

    public MonitorConfig config;

    public static Monitor getInstance() {
        return INSTANCE;
    }
}

// Stand-in for the config of a monitoring library renamed into this package (see Monitor).
package monitor;

public final class MonitorConfig {
    public final boolean enabled;
    public final long warnMillis;
    public final long blockMillis;
    public final boolean flagA;
    public final boolean flagB;
    public final int mode;

    public MonitorConfig(boolean enabled, long warnMillis, long blockMillis, boolean flagA, boolean flagB, int mode) {
        this.enabled = enabled;
        this.warnMillis = warnMillis;
        this.blockMillis = blockMillis;
        this.flagA = flagA;
        this.flagB = flagB;
        this.mode = mode;
    }
}

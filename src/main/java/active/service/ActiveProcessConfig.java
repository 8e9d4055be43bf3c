/*
 * Holds the fixed settings for binding the active service: a debug switch, bind delay and interval
 * times, whether to bind, and a doze switch. Only kind can change after construction.
 */
package active.service;

public final class ActiveProcessConfig {
    public int kind;
    public final long bindDelayTime;
    public final long bindIntervalTime;
    public final boolean bindService;
    public final boolean debug;
    public final boolean enableDoze;

    public ActiveProcessConfig(boolean z, long j, long j2, boolean z2, boolean z3) {
        this.kind = 1;
        this.debug = z;
        this.bindDelayTime = j;
        this.bindIntervalTime = j2;
        this.bindService = z2;
        this.enableDoze = z3;
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 1:
                // The text labels bindService as bindCompanion and enableDoze as account.
                return "ActiveProcessConfig{debug=" + this.debug + ", bindDelayTime=" + this.bindDelayTime + ", bindIntervalTime=" + this.bindIntervalTime + ", bindCompanion=" + this.bindService + ", account=" + this.enableDoze + "}";
            default:
                return super.toString();
        }
    }

    /**
     * The trailing int is ignored, and kind is still 1.
     */
    public ActiveProcessConfig(boolean z, long j, long j2, boolean z2, boolean z3, int i) {
        this(z, j, j2, z2, z3);
    }
}

// Stand-in for the Play-services internal Logger, renamed into this package: logs nowhere.
package app.logging;

public final class Logger2 {
    public final String tag;

    public Logger2(String tag) {
        this.tag = tag;
    }

    public void debug(String message, Object... args) {
    }
}

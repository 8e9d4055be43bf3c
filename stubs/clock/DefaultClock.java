// Stand-in for the Play-services DefaultClock, renamed into this package.
package clock;

public final class DefaultClock {
    public static final DefaultClock INSTANCE = new DefaultClock();

    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}

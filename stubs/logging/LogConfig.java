// Stand-in for the OpenCensus context logger holder (renamed into this package).
package logging;

import java.util.logging.Logger;

public final class LogConfig {
    public static final Logger logger = Logger.getLogger("io.opencensus.trace");

    private LogConfig() {
    }
}

// Stand-in for the Play-services measurement logger, renamed into this package: logs nothing.
package measurement;

public class MeasurementLogger {
    public final Level warning = new Level();
    public final Level verbose = new Level();

    public static class Level {
        public void log(String message) {
        }

        public void log(String message, Object arg) {
        }
    }
}

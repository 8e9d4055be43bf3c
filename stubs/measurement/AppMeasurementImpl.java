// Stand-in for the Play-services measurement service object, renamed into this package: disabled.
package measurement;

public class AppMeasurementImpl {
    public MeasurementLogger logger = new MeasurementLogger();

    public boolean isEnabled() {
        return false;
    }

    public static void ensureInitialized(MeasurementLogger logger) {
        if (logger == null) throw new IllegalStateException("Component not created");
    }
}

// Stand-in for a Play-services measurement component, renamed into this package: does nothing.
package measurement;

public class AppMeasurementHost {
    public Object host = new AppMeasurementImpl();
    private final PrefsHolder prefs = new PrefsHolder();
    private final MeasurementLogger logger = new MeasurementLogger();
    private final EventRecorder recorder = new EventRecorder();
    private final java.util.Map<Object, Object> appState = new java.util.HashMap<>();

    public void checkThread() {
    }

    public void checkInitialized() {
    }

    public PrefsHolder prefs() {
        return prefs;
    }

    public java.util.Map<Object, Object> appState() {
        return appState;
    }

    public MeasurementLogger zzj() {
        return logger;
    }

    public Object zzb() {
        return this;
    }

    public EventRecorder recorder() {
        return recorder;
    }
}

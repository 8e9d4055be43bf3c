package startup;

import android.app.Instrumentation;

/**
 * Put in place of ActivityThread's instrumentation by NotepadApplication.onCreate.
 */
public class InstrumentationProxy extends Instrumentation {
}

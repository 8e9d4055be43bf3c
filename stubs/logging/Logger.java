// Stand-in for ARouter's ILogger / DefaultLogger (arouter-api) renamed into this package; writes
// to android.util.Log.
package logging;

import android.util.Log;

public class Logger {
    public void info(String tag, String message) {
        Log.i(tag, message);
    }

    public void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public void warning(String tag, String message) {
        Log.w(tag, message);
    }

    public void error(String tag, String message) {
        Log.e(tag, message);
    }
}

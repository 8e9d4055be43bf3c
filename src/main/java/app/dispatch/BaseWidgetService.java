/*
 * Abstract Android Service base whose only member is a flags constant, assigned zero in a static
 * initializer.
 */
package app.dispatch;

import android.app.Service;

public abstract class BaseWidgetService extends Service {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }
}

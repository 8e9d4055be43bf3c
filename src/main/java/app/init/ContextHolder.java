/*
 * A base type holding a mutable Context that subclasses fill in; ShutdownCallback reads it when it
 * drains queued tasks.
 */
package app.init;

import android.content.Context;

public abstract class ContextHolder {

    public Context context;

}

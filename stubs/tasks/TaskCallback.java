// Stand-in for a Play-services task filter interface, renamed into this package.
package tasks;

import com.google.android.gms.gcm.Task;

public interface TaskCallback {
    boolean accepts(Task task);
}

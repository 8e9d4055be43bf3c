// Stand-in for a library interface the merged ServiceDispatcher implements, renamed into this
// package: a component-name match.
package lifecycle;

import android.content.ComponentName;

public interface FragmentHost {
    boolean matches(ComponentName componentName, String intentAction);
}

// Stand-in for a Firebase internal callable (renamed into this package) run when data collection
// is switched: nothing to do here.
package callback;

import java.util.concurrent.Callable;

public class EnabledCallback implements Callable<Object> {
    public final Object owner;
    public final Boolean enabled;
    public final int kind;

    public EnabledCallback(Object owner, Boolean enabled, int kind) {
        this.owner = owner;
        this.enabled = enabled;
        this.kind = kind;
    }

    @Override
    public Object call() {
        return null;
    }
}

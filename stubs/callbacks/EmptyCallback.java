// Stand-in for Firebase's direct executor (runs each task at once on the calling thread), renamed
// into this package.
package callbacks;

import java.util.concurrent.Executor;

public final class EmptyCallback implements Executor {
    public static final EmptyCallback INSTANCE = new EmptyCallback();

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}

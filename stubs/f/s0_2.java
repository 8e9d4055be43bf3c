// Stand-in for the Play-services tasks main-thread executor (obfuscated).
package f;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class s0_2 implements Executor {
    @Override
    public void execute(Runnable command) {
        new Handler(Looper.getMainLooper()).post(command);
    }
}

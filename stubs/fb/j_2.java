// Stand-in for the Play-services Task (obfuscated).
package fb;

import java.util.concurrent.Executor;

public abstract class j_2 {
    public abstract Exception g();

    public abstract Object h();

    public abstract j_2 d(Executor executor, Object listener);

    public abstract j_2 c(Executor executor, Object listener);

    public abstract j_2 a(Executor executor, Object listener);
}

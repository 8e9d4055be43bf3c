// Stand-in for the Play-services task implementation (obfuscated): a completed-or-not result.
package fb;

import java.util.concurrent.Executor;

/**
 * d, c and a drop their listener, unlike a Play-services Task, which runs it.
 */
public class r_2 extends j_2 {
    public boolean d;
    public Object result;
    public Exception failure;

    public void n(Object value) {
        result = value;
    }

    public void m(Exception e) {
        failure = e;
    }

    public void o() {
        d = true;
    }

    @Override
    public Exception g() {
        return failure;
    }

    @Override
    public Object h() {
        return result;
    }

    @Override
    public j_2 d(Executor executor, Object listener) {
        return this;
    }

    @Override
    public j_2 c(Executor executor, Object listener) {
        return this;
    }

    @Override
    public j_2 a(Executor executor, Object listener) {
        return this;
    }
}

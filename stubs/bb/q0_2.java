// Stand-in for a Play-services measurement internal (obfuscated name bb.q0_2): holds state, does nothing.
package bb;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.SparseArray;

public class q0_2 {
    public boolean o;
    public Object n;
    public SharedPreferences p;
    public s0_2 t = new s0_2();
    public s0_2 E = new s0_2();
    public final s3.b_2 u = new s3.b_2();
    public final s3.b_2 J = new s3.b_2();
    public final s3.b_2 K = new s3.b_2();
    public final ValueHolder A = new ValueHolder();
    public final BundleHolder M = new BundleHolder();
    public final FlagHolder C = new FlagHolder();
    private q1_2 consent = new q1_2(null, null, 100);
    private SparseArray registered = new SparseArray();

    public void u() {
    }

    public q1_2 z() {
        return consent;
    }

    public boolean s(int source) {
        return false;
    }

    public void m() {
    }

    public SharedPreferences x() {
        return p;
    }

    public SharedPreferences w() {
        return p;
    }

    public boolean t(long now) {
        return true;
    }

    public void v(boolean deferred) {
    }

    public SparseArray y() {
        return registered;
    }

    public void r(SparseArray values) {
        registered = values;
    }

    public static class ValueHolder {
        public Object c() {
            return null;
        }
    }

    public static class BundleHolder {
        public Bundle f() {
            return new Bundle();
        }
    }

    public static class FlagHolder {
        public boolean value;

        public void a(boolean value) {
            this.value = value;
        }
    }
}

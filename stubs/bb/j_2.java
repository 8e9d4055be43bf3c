// Stand-in for a Play-services measurement internal (obfuscated name bb.j_2): holds state, does nothing.
package bb;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class j_2 {
    public final q3_2 worker;
    private final i0_2 logger = new i0_2();

    public j_2(q3_2 worker) {
        this.worker = worker;
    }

    public void s() {
    }

    public void r0() {
    }

    public void m() {
    }

    public void r() {
    }

    public Context zza() {
        return null;
    }

    public SQLiteDatabase u() {
        return null;
    }

    public Object zzb() {
        return new sa.b_2();
    }

    public i0_2 zzj() {
        return logger;
    }
}

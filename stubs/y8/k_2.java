// Stand-in for Google datatransport's upload scheduling internals (shrunk names), reached only by residue code.
package y8;

import android.database.sqlite.SQLiteDatabase;

public class k_2 implements z8.c_2 {
    public Object o = new a9.c_2();
    public final Timeouts p = new Timeouts();

    public static final class Timeouts {
        public long c;
    }

    public Object k(Object work) {
        return null;
    }

    public SQLiteDatabase a() {
        throw new z8.a_2("No event store here.");
    }
}

// Stand-in for Google datatransport's upload scheduling internals (shrunk names), reached only by residue code.
package x8;

import android.content.Context;

public class h_2 {
    public Context a;
    public y8.d_2 c;
    public j_2 d;
    public z8.c_2 f;

    public void a(s8.i_2 request, int attempt) {
    }
}

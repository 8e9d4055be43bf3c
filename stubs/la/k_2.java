// Stand-in for the cloud-messaging MessengerIpcClient connection (obfuscated).
package la;

import android.util.SparseArray;

import r2.e_2;

public class k_2 {
    public int m;
    public e_2 o;
    public final SparseArray q = new SparseArray();
    public final Client r = new Client();

    public void a(int code, String message) {
    }

    public void c() {
    }

    public static class Client {
        public Object c;
    }
}

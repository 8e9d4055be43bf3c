// Stand-in for a Play-services measurement internal (obfuscated name bb.c0_2): holds state, does nothing.
package bb;

import android.os.RemoteException;

public interface c0_2 {
    void E(long id, String name, String className, String packageName) throws RemoteException;
}

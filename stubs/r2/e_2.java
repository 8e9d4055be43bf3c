// Stand-in for a Play-services messenger wrapper (obfuscated).
package r2;

import android.os.IBinder;
import android.os.RemoteException;

public class e_2 {
    public final IBinder binder;

    public e_2(IBinder binder) throws RemoteException {
        this.binder = binder;
    }
}

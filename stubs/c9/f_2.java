// Stand-in for Google Mobile Ads' AdLoader: its context and loader interface.
package c9;

import android.content.Context;
import android.os.RemoteException;

public class f_2 {
    public Context a;
    public Remote b;

    public interface Remote {
        void zzg(Object request) throws RemoteException;
    }
}

/*
 * Binder interface with two calls that start and stop the active service.
 */
package active.service;

import android.os.IInterface;
import android.os.RemoteException;

public interface IActiveService extends IInterface {
    void startService() throws RemoteException;

    void stopService() throws RemoteException;
}

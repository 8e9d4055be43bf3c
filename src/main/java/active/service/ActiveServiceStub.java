/*
 * Binder-side dispatcher for the start and stop calls of IActiveService. It checks the interface
 * token, answers descriptor queries and hands each call to ActiveServiceBinder.
 */
package active.service;

import app.service.ActiveServiceBinder;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class ActiveServiceStub extends Binder implements IActiveService {
    public static final int transactionBase = 0;

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this;
    }

    @Override // android.os.Binder
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Codes from 1 to 16777215 must carry this interface's descriptor token, or else
        // enforceInterface throws.
        if (i >= 1 && i <= 16777215) {
            parcel.enforceInterface("com.dalmelin.active.IActiveService");
        }
        // For this code the stub replies with the descriptor string instead of running a method.
        if (i == 1598968902) {
            parcel2.writeString("com.dalmelin.active.IActiveService");
            return true;
        } else if (i != 1) {
            // Code 1 starts the service and code 2 stops it. Both cast this to
            // ActiveServiceBinder, so a concrete stub must be one, and any other code goes to
            // Binder.
            if (i != 2) {
                return super.onTransact(i, parcel, parcel2, i2);
            }
            ((ActiveServiceBinder) this).stopService();
            parcel2.writeNoException();
            return true;
        } else {
            ((ActiveServiceBinder) this).startService();
            parcel2.writeNoException();
            return true;
        }
    }
}

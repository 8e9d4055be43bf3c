// Stand-in for a Play-services measurement result receiver (obfuscated).
package com.google.android.gms.internal.measurement;

import android.os.RemoteException;

public interface zzdg {
    void zza(Object result) throws RemoteException;
}

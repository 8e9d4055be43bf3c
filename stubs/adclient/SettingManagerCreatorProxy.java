// Stand-in for an ads SDK binder proxy, renamed into this package.
package adclient;

import android.os.IBinder;
import android.os.IInterface;

public class SettingManagerCreatorProxy implements IInterface {
    private final IBinder remote;

    public SettingManagerCreatorProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}

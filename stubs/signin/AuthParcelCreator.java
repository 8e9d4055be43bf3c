// Stand-in for the Play-services sign-in parcelables' merged Parcelable.Creator (kinds 0-8): those
// parcelables only reach this app inside Play services, so nothing is read back here.
package signin;

import android.os.Parcel;
import android.os.Parcelable;

public final class AuthParcelCreator implements Parcelable.Creator {
    public final int kind;

    public AuthParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return null;
    }

    @Override
    public Object[] newArray(int size) {
        return new Parcelable[size];
    }
}

// Stand-in for the Play-services AbstractSafeParcelable, renamed into this package: a Parcelable
// with no special contents.
package parcel;

import android.os.Parcelable;

public abstract class SafeParcelableBase implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}

/*
 * Parcelable wrapper for a single boolean; two instances are equal when their flags match.
 */
package signin;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.SafeParcelableBase;

import java.util.Arrays;

public final class FlagParcel extends SafeParcelableBase {
    public static final Parcelable.Creator<FlagParcel> CREATOR = new AuthParcelCreator(4);
    public final boolean enabled;

    public FlagParcel(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object object) {
        if (!(object instanceof FlagParcel)) {
            return false;
        } else {
            FlagParcel obj = (FlagParcel) object;
            return this.enabled == obj.enabled;
        }
    }

    @Override
    public final int hashCode() {
        // The flag is boxed into the array, so the result comes from Arrays.hashCode over one
        // Boolean.
        Object[] values = new Object[]{this.enabled};
        return Arrays.hashCode(values);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int start = com.bumptech.glide.d_2.beginVariableData(dest, 20293);
        // Field 1 is written as a header followed by a raw int, 1 for true and 0 for false.
        com.bumptech.glide.d_2.writeHeader(dest, 1, 4);
        dest.writeInt(this.enabled ? 1 : 0);
        com.bumptech.glide.d_2.finishVariableData(dest, start);
    }
}

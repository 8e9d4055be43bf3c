/*
 * Parcelable request that bundles a required FlagParcel, required SignInOptions, an optional label
 * and an offline-access boolean. Equality and hashing cover all four fields, and the nested
 * parcelables supply their own equals, hashCode and writeToParcel. writeToParcel lays them out as
 * fields 1 to 4, with the boolean written as a header plus a raw int.
 */
package signin;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.SafeParcelableBase;
import util.ObjectUtils;

import java.util.Arrays;

public final class ResolveRequest extends SafeParcelableBase {
    public static final Parcelable.Creator<ResolveRequest> CREATOR = new AuthParcelCreator(0);
    public final FlagParcel flag;
    public final SignInOptions options;
    public final String label;
    public final boolean offlineAccess;

    public ResolveRequest(FlagParcel flag,
                          SignInOptions options,
                          String label,
                          boolean offlineAccess) {
        // The flag is assigned before options is checked, but a null options still throws, so no
        // half-built instance is returned.
        if (flag == null) {
            throw new NullPointerException("null reference");
        } else {
            this.flag = flag;
            if (options == null) {
                throw new NullPointerException("null reference");
            } else {
                this.options = options;
                // The label is not checked and may be null.
                this.label = label;
                this.offlineAccess = offlineAccess;
            }
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof ResolveRequest)) {
            return false;
        } else {
            ResolveRequest other = (ResolveRequest) o;
            return ObjectUtils.equal(this.flag, other.flag) && ObjectUtils.equal(this.options, other.options) && ObjectUtils.equal(this.label, other.label) && this.offlineAccess == other.offlineAccess;
        }
    }

    @Override
    public final int hashCode() {
        // The boolean is boxed into the array, and the array order fixes the hash; swapping flag
        // and options would give a different value.
        Object[] values = new Object[]{this.flag, this.options, this.label, this.offlineAccess};
        return Arrays.hashCode(values);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int start = com.bumptech.glide.d_2.beginVariableData(dest, 20293);
        // Both nested values receive the caller's flags, and each runs its own writeToParcel
        // inside this one.
        com.bumptech.glide.d_2.writeParcelable(dest, 1, this.flag, flags, false);
        com.bumptech.glide.d_2.writeParcelable(dest, 2, this.options, flags, false);
        com.bumptech.glide.d_2.writeString(dest, 3, this.label, false);
        // Field 4 holds offlineAccess as 1 or 0.
        com.bumptech.glide.d_2.writeHeader(dest, 4, 4);
        dest.writeInt(this.offlineAccess ? 1 : 0);
        com.bumptech.glide.d_2.finishVariableData(dest, start);
    }
}

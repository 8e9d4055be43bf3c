/*
 * Immutable, parcelable set of sign-in choices: whether an ID token is wanted, the server client
 * id, an account name, a refresh-code flag, a hosted domain and a scope list. The constructor
 * requires a server client id whenever an ID token is requested. It stores the scope list as a
 * sorted copy, or as null when the list is absent or empty. This lets equals and hashCode treat
 * the same scopes given in any order as equal. writeToParcel emits six numbered fields, writing
 * each boolean as a header plus an int.
 */
package signin;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.SafeParcelableBase;
import util.ObjectUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public final class SignInOptions extends SafeParcelableBase {
    public static final Parcelable.Creator<SignInOptions> CREATOR = new AuthParcelCreator(3);
    public final boolean idTokenRequested;
    public final String serverClientId;
    public final String accountName;
    public final boolean forceCodeForRefreshToken;
    public final ArrayList scopes;
    public final String hostedDomain;

    public SignInOptions(boolean hasIdToken, String serverClientId,
                  String accountName,
                  boolean forceCodeForRefreshToken,
                  String hostedDomain,
                  ArrayList list) {
        this.idTokenRequested = hasIdToken;
        // A null serverClientId is allowed only when no ID token is requested; for example, (true,
        // null, ...) throws while (false, null, ...) is accepted.
        if (hasIdToken && serverClientId == null) {
            throw new NullPointerException("serverClientId must be provided if Google ID tokens are requested");
        } else {
            this.serverClientId = serverClientId;
            this.accountName = accountName;
            this.forceCodeForRefreshToken = forceCodeForRefreshToken;
            ArrayList arrayList;
            // Empty and null lists both become null, so options built with an empty list equal
            // options built with null.
            if (list != null && !list.isEmpty()) {
                // The list is copied before sorting, so the caller's list is not reordered and
                // later changes to it do not reach this object; [b, a] is stored as [a, b]. The
                // elements must be mutually Comparable or Collections.sort throws.
                arrayList = new ArrayList(list);
                Collections.sort(arrayList);
            } else {
                arrayList = null;
            }

            this.scopes = arrayList;
            this.hostedDomain = hostedDomain;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof SignInOptions)) {
            return false;
        }
        SignInOptions other = (SignInOptions) o;
        // The scopes comparison relies on the sorted form, so two objects built from [x, y] and
        // [y, x] are equal.
        return this.idTokenRequested == other.idTokenRequested && ObjectUtils.equal(this.serverClientId, other.serverClientId) && ObjectUtils.equal(this.accountName, other.accountName) && this.forceCodeForRefreshToken == other.forceCodeForRefreshToken && ObjectUtils.equal(this.hostedDomain, other.hostedDomain) && ObjectUtils.equal(this.scopes, other.scopes);
    }

    @Override
    public final int hashCode() {
        Object[] values = new Object[]{this.idTokenRequested, this.serverClientId, this.accountName, this.forceCodeForRefreshToken, this.hostedDomain, this.scopes};
        return Arrays.hashCode(values);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int start = com.bumptech.glide.d_2.beginVariableData(dest, 20293);
        com.bumptech.glide.d_2.writeHeader(dest, 1, 4);
        dest.writeInt(this.idTokenRequested ? 1 : 0);
        com.bumptech.glide.d_2.writeString(dest, 2, this.serverClientId, false);
        com.bumptech.glide.d_2.writeString(dest, 3, this.accountName, false);
        com.bumptech.glide.d_2.writeHeader(dest, 4, 4);
        dest.writeInt(this.forceCodeForRefreshToken ? 1 : 0);
        com.bumptech.glide.d_2.writeString(dest, 5, this.hostedDomain, false);
        // The scopes are written last as field 6; a list normalized to null is passed to
        // writeStringList as null.
        com.bumptech.glide.d_2.writeStringList(dest, 6, this.scopes);
        com.bumptech.glide.d_2.finishVariableData(dest, start);
    }
}

/*
 * Parcelable request holding a token string plus an optional scope and caller id, with equality
 * and hashing over all three. The token must pass a non-empty check at construction, while the
 * other two are stored as given and may be null. writeToParcel writes the three strings as fields
 * 1 to 3 in declaration order.
 */
package signin;

import android.os.Parcel;
import android.os.Parcelable;

import checks.Checks;
import parcel.SafeParcelableBase;
import util.ObjectUtils;

import java.util.Arrays;

public final class TokenRequest extends SafeParcelableBase {
    public static final Parcelable.Creator<TokenRequest> CREATOR = new AuthParcelCreator(2);
    public final String token;
    public final String scope;
    public final String callerId;

    public TokenRequest(String token,
                        String scope,
                        String callerId) {
        // The token goes through Checks.checkNotEmpty before it is stored; scope and callerId get
        // no check.
        Checks.checkNotEmpty(token);
        this.token = token;
        this.scope = scope;
        this.callerId = callerId;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof TokenRequest)) {
            return false;
        } else {
            TokenRequest other = (TokenRequest) o;
            // The equality check compares the same three fields that hashCode hashes, in the same
            // order.
            return ObjectUtils.equal(this.token, other.token) && ObjectUtils.equal(this.scope, other.scope) && ObjectUtils.equal(this.callerId, other.callerId);
        }
    }

    @Override
    public final int hashCode() {
        Object[] values = new Object[]{this.token, this.scope, this.callerId};
        return Arrays.hashCode(values);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int start = com.bumptech.glide.d_2.beginVariableData(dest, 20293);
        // The numbers 1 to 3 label each string in the parcel, so changing them changes the written
        // layout.
        com.bumptech.glide.d_2.writeString(dest, 1, this.token, false);
        com.bumptech.glide.d_2.writeString(dest, 2, this.scope, false);
        com.bumptech.glide.d_2.writeString(dest, 3, this.callerId, false);
        com.bumptech.glide.d_2.finishVariableData(dest, start);
    }
}

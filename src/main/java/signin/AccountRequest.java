/*
 * Parcelable request that pairs a required AccountInfo with an optional scope string, with
 * equality and hashing over both. writeToParcel nests the account as parcelable field 1, so
 * AccountInfo's own writeToParcel runs inside this one, and then writes the scope as field 2.
 */
package signin;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.SafeParcelableBase;
import util.ObjectUtils;

import java.util.Arrays;

public final class AccountRequest extends SafeParcelableBase {
    public static final Parcelable.Creator<AccountRequest> CREATOR = new AuthParcelCreator(5);
    public final AccountInfo account;
    public final String requestScope;

    public AccountRequest(AccountInfo account, String requestScope) {
        // Only the account is checked; requestScope may be null, and Arrays.hashCode accepts a
        // null element when hashing it.
        if (account == null) {
            throw new NullPointerException("null reference");
        } else {
            this.account = account;
            this.requestScope = requestScope;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof AccountRequest)) {
            return false;
        } else {
            AccountRequest other = (AccountRequest) o;
            return ObjectUtils.equal(this.account, other.account) && ObjectUtils.equal(this.requestScope, other.requestScope);
        }
    }

    @Override
    public final int hashCode() {
        Object[] values = new Object[]{this.account, this.requestScope};
        return Arrays.hashCode(values);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int start = com.bumptech.glide.d_2.beginVariableData(dest, 20293);
        // The incoming flags are passed through to the nested account's write.
        com.bumptech.glide.d_2.writeParcelable(dest, 1, this.account, flags, false);
        com.bumptech.glide.d_2.writeString(dest, 2, this.requestScope, false);
        com.bumptech.glide.d_2.finishVariableData(dest, start);
    }
}

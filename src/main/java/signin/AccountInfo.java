/*
 * Immutable parcelable pair of an account identifier and a scope string, compared and hashed on
 * both fields. The constructor rejects a null identifier, trims it, rejects it if it is then
 * empty, and requires a non-null scope. writeToParcel writes the two strings as fields 1 and 2
 * between a begin call and a finish call.
 */
package signin;

import android.os.Parcel;
import android.os.Parcelable;

import checks.Checks;
import parcel.SafeParcelableBase;
import util.ObjectUtils;

import java.util.Arrays;

public final class AccountInfo extends SafeParcelableBase {
    /**
     * Each signin parcelable passes a different number to AuthParcelCreator; this class uses 8.
     */
    public static final Parcelable.Creator<AccountInfo> CREATOR = new AuthParcelCreator(8);
    public final String accountName;
    public final String scope;

    public AccountInfo(String accountName, String scope) {
        if (accountName == null) {
            throw new NullPointerException("Account identifier cannot be null");
        } else {
            // Trimming comes before the emptiness check, so an identifier of only spaces is
            // rejected and stored identifiers never carry surrounding whitespace.
            accountName = accountName.trim();
            Checks.checkNotEmptyWithMessage("Account identifier cannot be empty", accountName);
            this.accountName = accountName;
            Checks.checkNotNull(scope);
            this.scope = scope;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof AccountInfo)) {
            return false;
        } else {
            AccountInfo other = (AccountInfo) o;
            return ObjectUtils.equal(this.accountName, other.accountName) && ObjectUtils.equal(this.scope, other.scope);
        }
    }

    @Override
    public final int hashCode() {
        Object[] values = new Object[]{this.accountName, this.scope};
        return Arrays.hashCode(values);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The offset returned here must be handed to finishVariableData after the last field is
        // written.
        int start = com.bumptech.glide.d_2.beginVariableData(dest, 20293);
        com.bumptech.glide.d_2.writeString(dest, 1, this.accountName, false);
        com.bumptech.glide.d_2.writeString(dest, 2, this.scope, false);
        com.bumptech.glide.d_2.finishVariableData(dest, start);
    }
}

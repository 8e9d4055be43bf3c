/*
 * Parcelable holder for a non-null PendingIntent with value equality: two results are equal when
 * their intents are equal, and the hash comes from the intent alone. The intent is written as the
 * single parcelable field 1, with the caller's flags passed through.
 */
package signin;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import parcel.SafeParcelableBase;
import util.ObjectUtils;

import java.util.Arrays;

public final class PendingIntentResult extends SafeParcelableBase {
    public static final Parcelable.Creator<PendingIntentResult> CREATOR = new AuthParcelCreator(6);
    public final PendingIntent pendingIntent;

    public PendingIntentResult(PendingIntent pendingIntent) {
        // Rejecting null here guarantees that equals, hashCode and writeToParcel always see an
        // intent.
        if (pendingIntent == null) {
            throw new NullPointerException("null reference");
        } else {
            this.pendingIntent = pendingIntent;
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (!(object instanceof PendingIntentResult)) {
            return false;
        } else {
            PendingIntentResult other = (PendingIntentResult) object;
            // PendingIntent's own equals decides the result, and the platform treats two
            // PendingIntents as equal when they refer to the same underlying token.
            return ObjectUtils.equal(this.pendingIntent, other.pendingIntent);
        }
    }

    @Override
    public final int hashCode() {
        // Hashing the same single field that equals compares keeps equal results at equal hashes.
        Object[] values = new Object[]{this.pendingIntent};
        return Arrays.hashCode(values);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int start = com.bumptech.glide.d_2.beginVariableData(dest, 20293);
        com.bumptech.glide.d_2.writeParcelable(dest, 1, this.pendingIntent, flags, false);
        com.bumptech.glide.d_2.finishVariableData(dest, start);
    }
}

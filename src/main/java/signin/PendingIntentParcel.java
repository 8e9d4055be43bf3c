/*
 * Parcelable holder for a non-null PendingIntent, written as parcelable field 1; unlike
 * PendingIntentResult, it declares no equals or hashCode of its own.
 */
package signin;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import parcel.SafeParcelableBase;

public final class PendingIntentParcel extends SafeParcelableBase {
    public static final Parcelable.Creator<PendingIntentParcel> CREATOR = new AuthParcelCreator(1);
    public final PendingIntent pendingIntent;

    public PendingIntentParcel(PendingIntent pendingIntent) {
        // Null is rejected here, so writeToParcel always has an intent to write.
        if (pendingIntent == null) {
            throw new NullPointerException("null reference");
        } else {
            this.pendingIntent = pendingIntent;
        }
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int start = com.bumptech.glide.d_2.beginVariableData(dest, 20293);
        com.bumptech.glide.d_2.writeParcelable(dest, 1, this.pendingIntent, flags, false);
        com.bumptech.glide.d_2.finishVariableData(dest, start);
    }
}

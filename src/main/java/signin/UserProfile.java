/*
 * Immutable parcelable profile of a user: an id that must be non-null, plus an optional email,
 * display name, given name, photo Uri, family name and locale. equals and hashCode cover all seven
 * fields, so two profiles with the same id but a different locale are different values.
 * writeToParcel writes the fields as numbers 1 to 7, with the photo Uri nested as a parcelable at
 * 5.
 */
package signin;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import checks.Checks;
import parcel.SafeParcelableBase;
import util.ObjectUtils;

import java.util.Arrays;

public final class UserProfile extends SafeParcelableBase {
    public static final Parcelable.Creator<UserProfile> CREATOR = new AuthParcelCreator(7);
    public final String profileId;
    public final String email;
    public final String displayName;
    public final String givenName;
    public final Uri photoUri;
    public final String familyName;
    public final String locale;

    public UserProfile(String profileId,
                       String email,
                       String displayName,
                       String givenName,
                       Uri photoUri,
                       String familyName,
                       String locale) {
        // Only profileId is checked; every other field may be null.
        Checks.checkNotNull(profileId);
        this.profileId = profileId;
        this.email = email;
        this.displayName = displayName;
        this.givenName = givenName;
        this.photoUri = photoUri;
        this.familyName = familyName;
        this.locale = locale;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof UserProfile)) {
            return false;
        } else {
            UserProfile other = (UserProfile) o;
            // Each field goes through ObjectUtils.equal, so a difference in any optional field,
            // such as a changed photo Uri, makes the profiles unequal.
            return ObjectUtils.equal(this.profileId, other.profileId) && ObjectUtils.equal(this.email, other.email) && ObjectUtils.equal(this.displayName, other.displayName) && ObjectUtils.equal(this.givenName, other.givenName) && ObjectUtils.equal(this.photoUri, other.photoUri) && ObjectUtils.equal(this.familyName, other.familyName) && ObjectUtils.equal(this.locale, other.locale);
        }
    }

    @Override
    public final int hashCode() {
        // The array lists the same fields in the same order that equals compares, and
        // Arrays.hashCode accepts the null entries that absent optional fields leave.
        Object[] values = new Object[]{this.profileId, this.email, this.displayName, this.givenName, this.photoUri, this.familyName, this.locale};
        return Arrays.hashCode(values);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int start = com.bumptech.glide.d_2.beginVariableData(dest, 20293);
        com.bumptech.glide.d_2.writeString(dest, 1, this.profileId, false);
        com.bumptech.glide.d_2.writeString(dest, 2, this.email, false);
        com.bumptech.glide.d_2.writeString(dest, 3, this.displayName, false);
        com.bumptech.glide.d_2.writeString(dest, 4, this.givenName, false);
        // Uri is parcelable, so it is written as a nested value with the caller's flags rather
        // than as a string.
        com.bumptech.glide.d_2.writeParcelable(dest, 5, this.photoUri, flags, false);
        com.bumptech.glide.d_2.writeString(dest, 6, this.familyName, false);
        com.bumptech.glide.d_2.writeString(dest, 7, this.locale, false);
        com.bumptech.glide.d_2.finishVariableData(dest, start);
    }
}

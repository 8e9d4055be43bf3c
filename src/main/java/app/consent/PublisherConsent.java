/*
 * Turns a publisher consent string into five boolean permissions and carries them through Parcels.
 * The string constructor treats null as "" and starts every flag as true. For a non-empty string
 * it clears flags unless specific character positions hold '1'. The Parcel constructor and
 * writeToParcel must keep the same field order. equals compares the string and all flags, while
 * hashCode uses only the string.
 */
package app.consent;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * Helper class to handle the Publisher Consent string.
 */

public final class PublisherConsent implements Parcelable {

    /**
     * Never null after the string constructor, because null input is replaced with "".
     */
    public final String publisherConsent;

    /**
     * Each field starts with {@code true} and is only changed if the consent string restricts it.
     */
    public boolean enableAnalytics = true;
    public boolean enableAnalyticsStorage = true;
    public boolean enableAdStorage = true;
    public boolean enableAdUserData = true;
    public boolean enableAdPersonalization = true;

    public PublisherConsent(String consent) {
        if (consent == null) {
            consent = "";
        }

        this.publisherConsent = consent;

        // An empty string keeps all five flags true, so an empty consent is not treated as a
        // refusal.
        if (!TextUtils.isEmpty(consent)) {
            // Adjust parameters if restrictions are found.
            if (!String.valueOf(consent.charAt(0)).equals("1")) {
                enableAnalyticsStorage = false;
                enableAdStorage = false;
            }
            // The length test short-circuits before charAt(9), so strings shorter than 10
            // characters clear enableAnalytics instead of throwing
            // StringIndexOutOfBoundsException.
            if (consent.length() < 10 ||
                !String.valueOf(consent.charAt(9)).equals("1")) {
                enableAnalytics = false;
            }
            // Ad data and personalization need '1' at indices 2, 3, 6, 8 and 9. For "1111111110",
            // index 9 fails, so these two flags and enableAnalytics are false, while the storage
            // flags stay true. The length guard also covers indices 2 to 8.
            if (consent.length() < 10 ||
                !String.valueOf(consent.charAt(2)).equals("1") ||
                !String.valueOf(consent.charAt(3)).equals("1") ||
                !String.valueOf(consent.charAt(6)).equals("1") ||
                !String.valueOf(consent.charAt(8)).equals("1") ||
                !String.valueOf(consent.charAt(9)).equals("1")) {
                enableAdUserData = false;
                enableAdPersonalization = false;
            }
        }
    }

    /**
     * Reads the values in exactly the order writeToParcel writes them; reordering either side
     * would mix up the flags.
     */
    public PublisherConsent(Parcel in) {
        publisherConsent = in.readString();
        enableAnalytics = in.readByte() != 0;
        enableAnalyticsStorage = in.readByte() != 0;
        enableAdStorage = in.readByte() != 0;
        enableAdUserData = in.readByte() != 0;
        enableAdPersonalization = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The string comes first, followed by one byte per flag in declaration order, 1 for true
        // and 0 for false.
        dest.writeString(publisherConsent);
        dest.writeByte((byte) (enableAnalytics ? 1 : 0));
        dest.writeByte((byte) (enableAnalyticsStorage ? 1 : 0));
        dest.writeByte((byte) (enableAdStorage ? 1 : 0));
        dest.writeByte((byte) (enableAdUserData ? 1 : 0));
        dest.writeByte((byte) (enableAdPersonalization ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (obj instanceof PublisherConsent) {
            PublisherConsent p2 = (PublisherConsent) obj;
            // Two objects built from the same string have the same flags, but a Parcel copy is
            // compared field by field as well.
            return publisherConsent.equals(p2.publisherConsent) &&
                enableAnalytics == p2.enableAnalytics &&
                enableAnalyticsStorage == p2.enableAnalyticsStorage &&
                enableAdStorage == p2.enableAdStorage &&
                enableAdUserData == p2.enableAdUserData &&
                enableAdPersonalization == p2.enableAdPersonalization;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Consistent with equals, because equal objects always have equal strings.
        return publisherConsent.hashCode();
    }

    @Override
    public String toString() {
        return "PublisherConsent{" +
            "mPublisherConsent='" + publisherConsent + '\'' +
            ", enableAnalytics=" + enableAnalytics +
            ", enableAnalyticsStorage=" + enableAnalyticsStorage +
            ", enableAdStorage=" + enableAdStorage +
            ", enableAdUserData=" + enableAdUserData +
            ", enableAdPersonalization=" + enableAdPersonalization +
            '}';
    }

    /**
     * Android finds this static CREATOR field when it rebuilds a PublisherConsent from a Parcel.
     */
    public static final Creator<PublisherConsent> CREATOR =
        new android.support.v4.media.ParcelableCreator(26);
}

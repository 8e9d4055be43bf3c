// Stand-in for Firebase Remote Config's FirebaseRemoteConfigSettings.Builder under a shrunk name:
// a the fetch timeout, b the minimum fetch interval, in seconds.
package androidx.emoji2.text;

public final class w_2 {
    public long a;
    public long b;
}

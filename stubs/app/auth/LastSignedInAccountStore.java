// Stand-in for the Play-services sign-in Storage (last signed-in account), renamed into this
// package. Like Play services it keeps the account in the app's shared preferences: the sign-in
// stand-in screen saves it, sign-out clears it, and each getInstance reads it back.
package app.auth;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class LastSignedInAccountStore {
    private static LastSignedInAccountStore instance;

    public GoogleSignInAccount account;
    private SharedPreferences prefs;

    private LastSignedInAccountStore() {
    }

    public static synchronized LastSignedInAccountStore getInstance(Context context) {
        if (instance == null) {
            instance = new LastSignedInAccountStore();
        }
        synchronized (instance) {
            instance.prefs = context.getApplicationContext().getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
            String email = instance.prefs.getString("defaultGoogleSignInAccount", null);
            instance.account = email == null ? null : new GoogleSignInAccount(email);
        }
        return instance;
    }

    public synchronized void save(GoogleSignInAccount signedIn) {
        account = signedIn;
        prefs.edit().putString("defaultGoogleSignInAccount", signedIn.p).commit();
    }

    public synchronized void clear() {
        account = null;
        prefs.edit().remove("defaultGoogleSignInAccount").commit();
    }
}

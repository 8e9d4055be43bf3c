// Stand-in for the Play-services sign-in Storage (last signed-in account), renamed into this
// package. Nothing is stored until a test's own call saves an account; sign-out clears it.
package app.auth;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class LastSignedInAccountStore {
    private static LastSignedInAccountStore instance;

    public GoogleSignInAccount account;

    private LastSignedInAccountStore() {
    }

    public static synchronized LastSignedInAccountStore getInstance(Context context) {
        if (instance == null) {
            instance = new LastSignedInAccountStore();
        }
        return instance;
    }

    public synchronized void save(GoogleSignInAccount signedIn) {
        account = signedIn;
    }

    public synchronized void clear() {
        account = null;
    }
}

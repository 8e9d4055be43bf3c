// Stand-in for the Play-services sign-in intent factory, renamed into this package: an intent for
// the sign-in hub that nothing here answers, so sign-in completes only when a test delivers the
// result.
package app.auth;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import app.logging.Logger2;

public final class SignInIntents {
    public static final Logger2 logger = new Logger2("GoogleSignInCommon");

    private SignInIntents() {
    }

    public static Intent createSignInIntent(Context context, GoogleSignInOptions options) {
        Intent intent = new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
        intent.setPackage(context.getPackageName());
        return intent;
    }
}

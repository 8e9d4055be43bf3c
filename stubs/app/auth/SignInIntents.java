// Stand-in for the Play-services sign-in intent factory, renamed into this package: the sign-in
// request goes to the sign-in hub activity, here the plain stand-in screen of this app.
package app.auth;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

import app.logging.Logger2;

public final class SignInIntents {
    public static final Logger2 logger = new Logger2("GoogleSignInCommon");

    private SignInIntents() {
    }

    public static Intent createSignInIntent(Context context, GoogleSignInOptions options) {
        Intent intent = new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
        intent.setClass(context, SignInHubActivity.class);
        return intent;
    }
}

// Stand-in for the Play-services sign-in hub activity (a type only here).
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;

public class SignInHubActivity extends Activity {
}

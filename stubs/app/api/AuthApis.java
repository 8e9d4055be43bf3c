// Stand-in for the Play-services Auth API table (Auth.GOOGLE_SIGN_IN_API), renamed into this
// package: a token only.
package app.api;

public final class AuthApis {
    public static final Object signInApi = new Object();

    private AuthApis() {
    }
}

// Stand-in for Crashlytics' user metadata type (a constructor argument only), renamed into this
// package.
package appcontext;

public class AppContextHolder {
}

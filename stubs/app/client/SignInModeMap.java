// Stand-in for the Play-services sign-in mode switch table, renamed into this package: maps
// client mode 1..3 to the intent kind (1 fallback, 2 Play services, 3 none).
package app.client;

public final class SignInModeMap {
    public static final int[] modes = {1, 2, 3};

    private SignInModeMap() {
    }
}

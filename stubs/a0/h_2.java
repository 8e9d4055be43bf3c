// Stand-in for an AndroidX core holder class under its R8 name; callers only read its static
// field a (which loads the class).
package a0;

public final class h_2 {
    public static int a;

    private h_2() {
    }
}

// Stand-in for Google Mobile Ads' debug-logging state (GMA internal, shrunk name).
package o9;

public final class f_2 {
    public static final Object b = new Object();
    public static boolean c;
    public static boolean d;
}

// Stand-in for an unidentified library callback (obfuscated): does nothing.
package hd;

public class r_2 {
    public static void a(r_2 target, i2.i0_2 value) {
    }
}

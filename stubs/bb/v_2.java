// Stand-in for a Play-services measurement internal (obfuscated name bb.v_2): holds state, does nothing.
package bb;

public final class v_2 {
    public static final b0_2 A0 = new b0_2(Boolean.FALSE);
    public static final b0_2 F0 = new b0_2(Boolean.FALSE);
    public static final b0_2 Q0 = new b0_2(Boolean.FALSE);
    public static final b0_2 T0 = new b0_2(Boolean.FALSE);
    public static final b0_2 g0 = new b0_2(Long.valueOf(0L));

    private v_2() {
    }
}

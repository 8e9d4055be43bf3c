// Stand-in for a Play-services measurement internal (obfuscated name bb.c3_2): holds state, does nothing.
package bb;

public class c3_2 {
    public final Tracker r = new Tracker();

    public static class Tracker {
        public void o() {
        }
    }
}

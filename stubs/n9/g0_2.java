// Stand-in for Guava's MoreObjects.ToStringHelper (obfuscated; f_3 = the last value holder).
package n9;

/**
 * Prints only each holder's value, whereas Guava writes name= before named values.
 */
public class g0_2 {
    public final String className;
    public final nc.a_2 head = new nc.a_2();
    public Object f_3 = head;

    public g0_2(String className, int unused) {
        this.className = className;
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder(className).append('{');
        String sep = "";
        for (nc.a_2 h = (nc.a_2) head.o; h != null; h = (nc.a_2) h.o) {
            b.append(sep).append(h.n);
            sep = ", ";
        }
        return b.append('}').toString();
    }
}

// Stand-in for Glide's SourceGenerator under an obfuscated name: the fields its data callback
// reads.
package app.text;

public class i0_2 {
    public Object r;
    public f_2 s;
    public g_2 n;
    public Helper m = new Helper();
    public Object q;

    public static class Helper {
        public p_2 p = p_2.a;
    }
}

// Stand-in for one of Glide's DiskCacheStrategy constants under an obfuscated name (d = its kind).
package app.text;

public class o_2 extends p_2 {
    public final int d;

    public o_2(int d) {
        this.d = d;
    }
}

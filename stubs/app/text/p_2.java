// Stand-in for Glide's DiskCacheStrategy under an obfuscated name: a = ALL.
package app.text;

public class p_2 {
    public static final p_2 a = new o_2(1);
}

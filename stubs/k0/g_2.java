// Stand-in for the AndroidX font request result under an obfuscated name: a = typeface,
// b = result code.
package k0;

public class g_2 {
    public Object a;
    public int b;
}

// Stand-in for a Material end-icon delegate wrapper (obfuscated).
package zb;

public class h_2 {
    public Object n;
}

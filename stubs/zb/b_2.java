// Stand-in for a Material text-field end-icon delegate holder (obfuscated).
package zb;

public class b_2 {
    public Object b;
}

// Stand-in for Guava's ToStringHelper.ValueHolder (obfuscated: n = value, o = next).
package nc;

public class a_2 {
    public Object n;
    public Object o;
}

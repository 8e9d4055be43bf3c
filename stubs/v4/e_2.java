// Stand-in for a Guava future callback (obfuscated).
package v4;

public class e_2 {
    public Object m;
    public Object n;

    public void f(Throwable th) {
    }
}

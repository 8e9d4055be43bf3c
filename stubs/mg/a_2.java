// Stand-in for a dependency-injection Provider under an obfuscated name.
package mg;

public class a_2 {
    public Object value;

    public Object get() {
        return value;
    }
}

// Stand-in for a dependency-injection Provider interface under an obfuscated name.
package r9;

public interface b_2 {
    Object get();
}

// Stand-in for a dependency-injection Provider interface under an obfuscated name.
package u8;

public interface b_2 {
    Object get();
}

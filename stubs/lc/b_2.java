// Stand-in for a library component type under an obfuscated name (a constructor argument only).
package lc;

public class b_2 {
}

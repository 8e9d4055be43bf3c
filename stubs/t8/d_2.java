// Stand-in for a datatransport component type under an obfuscated name.
package t8;

public class d_2 {
}

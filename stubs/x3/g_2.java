// Stand-in for Glide's ArrayPool under an obfuscated name.
package x3;

public interface g_2 {
}

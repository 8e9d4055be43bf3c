// Stand-in for Glide's BitmapPool under an obfuscated name.
package x3;

public interface c_2 {
}

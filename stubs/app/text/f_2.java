// Stand-in for Glide's cache Key interface under an obfuscated name.
package app.text;

public interface f_2 {
}

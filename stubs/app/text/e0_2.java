// Stand-in for Glide's Resource interface under an obfuscated name.
package app.text;

public interface e0_2 {
    Object get();
}

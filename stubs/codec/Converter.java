// Stand-in for Glide's Encoder interface, renamed into this package.
package codec;

public interface Converter {
}

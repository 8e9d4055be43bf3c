// Stand-in for Glide's DecodeFormat enum, renamed into this package.
package load;

public enum DecodeFormat {
    PREFER_ARGB_8888, PREFER_RGB_565
}

// Stand-in for Glide's PreferredColorSpace enum, renamed into this package.
package load;

public enum PreferredColorSpace {
    SRGB, DISPLAY_P3
}

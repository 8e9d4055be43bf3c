// Stand-in for Glide's DrawableCrossFadeFactory under its obfuscated name (duration, enabled).
package l4;

public class a_2 {
    public final int duration;
    public final boolean crossFadeEnabled;

    public a_2(int duration, boolean crossFadeEnabled) {
        this.duration = duration;
        this.crossFadeEnabled = crossFadeEnabled;
    }
}

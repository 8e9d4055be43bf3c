// Stand-in for Glide's GIF bitmap provider, renamed into this package: its two pools.
package app.common;

public class StrategyCache {
    public Object byteArrayPool;
    public Object bitmapCallback;
}

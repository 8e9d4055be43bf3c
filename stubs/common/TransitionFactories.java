// Stand-in for Glide's DownsampleStrategy, renamed into this package: fit centre.
package common;

public class TransitionFactories {
    public float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
        return Math.min((float) requestedWidth / sourceWidth, (float) requestedHeight / sourceHeight);
    }
}

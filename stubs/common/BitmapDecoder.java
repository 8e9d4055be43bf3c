// Stand-in for Glide's Downsampler, renamed into this package: its hardware-config state only.
package common;

public class BitmapDecoder {
    public final HardwareConfigState hardwareConfig = new HardwareConfigState();

    public static class HardwareConfigState {
        public boolean isHardwareConfigAllowed(int width, int height, boolean allowed, boolean known) {
            return false;
        }
    }
}

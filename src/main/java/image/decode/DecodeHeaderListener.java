/*
 * Configures an ImageDecoder once the image header is known. It picks hardware or software
 * allocation, optionally a low-memory policy, the output size from the requested dimensions and a
 * downsample strategy, and the target color space. The decoder calls onHeaderDecoded before it
 * decodes pixels, so every setting made here applies to that decode.
 */
package image.decode;

import android.graphics.ColorSpace;
import android.graphics.ImageDecoder;
import android.os.Build;
import android.util.Log;
import android.util.Size;

import common.BitmapDecoder;
import common.TransitionFactories;

import compat.ImageDecoderCompat;

import load.DecodeFormat;
import load.PreferredColorSpace;

public final class DecodeHeaderListener implements ImageDecoder.OnHeaderDecodedListener {
    public final BitmapDecoder bitmapPool;
    public final int targetHeight;
    public final int targetWidth;
    public final boolean allowHardware;
    public final DecodeFormat decodeFormat;
    public final TransitionFactories downsampleStrategy;
    public final PreferredColorSpace colorSpace;

    public DecodeHeaderListener(BitmapDecoder bitmapPool, int width, int height, boolean hardware, DecodeFormat format, TransitionFactories downsampleStrategy, PreferredColorSpace preferredColorSpace) {
        this.bitmapPool = bitmapPool;
        targetWidth = width;
        targetHeight = height;
        allowHardware = hardware;
        decodeFormat = format;
        this.downsampleStrategy = downsampleStrategy;
        colorSpace = preferredColorSpace;
    }

    public final void onHeaderDecoded(ImageDecoder imageDecoder, ImageDecoder.ImageInfo imageInfo, ImageDecoder.Source source) {
        // Hardware allocation is used only when the pool's hardware config allows it for the
        // requested size; otherwise decoding is forced into software memory.
        if (bitmapPool.hardwareConfig.isHardwareConfigAllowed(targetWidth, targetHeight, allowHardware, false)) {
            ImageDecoderCompat.useHardwareAllocator(imageDecoder);
        } else {
            ImageDecoderCompat.useSoftwareAllocator(imageDecoder);
        }
        // Only PREFER_RGB_565 asks for the low-memory policy; other formats keep the default.
        if (decodeFormat == DecodeFormat.PREFER_RGB_565) {
            ImageDecoderCompat.useLowMemoryPolicy(imageDecoder);
        }
        imageDecoder.setOnPartialImageListener(new PartialImageListener());
        Size size = imageInfo.getSize();
        // Integer.MIN_VALUE means no size was requested on that side, so the image's own dimension
        // is used instead.
        int width = targetWidth == Integer.MIN_VALUE ? size.getWidth() : targetWidth;
        int height = targetHeight == Integer.MIN_VALUE ? size.getHeight() : targetHeight;
        // The strategy returns one factor that is applied to both sides, which keeps the aspect
        // ratio. Example: a 4000×3000 image with a factor of 0.25 gives a target of 1000×750.
        float f = downsampleStrategy.getScaleFactor(
                size.getWidth(),
                size.getHeight(),
                width,
                height);
        int resizedWidth =
                Math.round(f * (float) size.getWidth());
        int resizedHeight =
                Math.round(f * (float) size.getHeight());
        // This branch reads the sizes but logs nothing.
        if (Log.isLoggable("ImageDecoder", Log.VERBOSE)) {
            size.getWidth();
            size.getHeight();
        }
        imageDecoder.setTargetSize(resizedWidth, resizedHeight);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Display P3 is chosen only when it was requested and the source color space is
            // wide-gamut; every other case decodes to sRGB.
            ColorSpace.Named named =
                    colorSpace == PreferredColorSpace.DISPLAY_P3
                            && imageInfo.getColorSpace() != null
                            && imageInfo.getColorSpace().isWideGamut()
                            ? ColorSpace.Named.DISPLAY_P3
                            : ColorSpace.Named.SRGB;
            imageDecoder.setTargetColorSpace(
                    ColorSpace.get(named));
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                imageDecoder.setTargetColorSpace(
                        ColorSpace.get((ColorSpace.Named) ColorSpace.Named.SRGB));
            }
        }
    }
}

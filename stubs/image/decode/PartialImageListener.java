// Stand-in for Glide's partial-image listener of the ImageDecoder path, renamed into this package:
// a partial image is not accepted.
package image.decode;

import android.graphics.ImageDecoder;

public class PartialImageListener implements ImageDecoder.OnPartialImageListener {
    @Override
    public boolean onPartialImage(ImageDecoder.DecodeException e) {
        return false;
    }
}

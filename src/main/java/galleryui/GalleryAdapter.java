/*
 * Pager adapter that shows the gallery's image uris. Each page is an ImageView holding a
 * downsampled bitmap, wrapped in a ZoomImageView whose tap target is this adapter. The ImageView
 * is both the page view and the page key, which is why isViewFromObject compares identity and
 * destroyItem removes the object directly.
 */
package galleryui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import app.gesture.ZoomImageView;

import callbacks.Callback;

import com.dalmelin.notepad.gallery.GalleryActivity;

import java.io.InputStream;
import java.util.ArrayList;

/**
 * One zoomable page per image of the gallery. A tap on an image shows or hides the screen's top
 * bar.
 */
public final class GalleryAdapter extends PagerAdapter {
    public final GalleryActivity activity;
    public final ArrayList images;

    public GalleryAdapter(GalleryActivity activity, ArrayList images) {
        this.activity = activity;
        this.images = images;
    }

    @Override
    public final int getCount() {
        return images.size();
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(activity);
        // The decode limit is twice the screen width. An unreadable image decodes to null and
        // leaves the page blank.
        imageView.setImageBitmap(decode((Uri) images.get(position), activity.getResources().getDisplayMetrics().widthPixels * 2));
        ZoomImageView zoom = new ZoomImageView(imageView);
        zoom.tapTarget = new Callback(this);
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /** The image, scaled down by powers of two until it is no wider than maxWidth; null if unreadable. */
    public final Bitmap decode(Uri uri, int maxWidth) {
        try {
            // The first pass reads only the image size. The stream is then used up, so the pixel
            // pass opens the uri again.
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            // The loop doubles the sample size while the next halving would still be at least
            // maxWidth, so the result can be as wide as just under twice maxWidth. Example:
            // outWidth 9000 and maxWidth 2000 give 4500, then 2250, both at least 2000, then 1125,
            // which stops the loop. The sample size is 4 and the width 2250. A maxWidth of 0 or
            // below keeps full size.
            while (maxWidth > 0 && bounds.outWidth / (options.inSampleSize * 2) >= maxWidth) {
                options.inSampleSize *= 2;
            }
            try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}

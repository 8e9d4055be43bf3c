// Stand-in for Glide's GifFrameLoader, renamed into this package: the state a recycle tears down.
package app.gif;

import android.graphics.Bitmap;

import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

import app.pool.BitmapCallback;

public class GifFrameLoader {
    public Object gifDecoder;
    public int overhead;
    public final List callbacks = new ArrayList();
    public Bitmap firstFrame;
    public BitmapCallback bitmapPool;
    public boolean loadPending;
    public boolean recycled;
    public FrameTarget current;
    public FrameTarget next;
    public FrameTarget pending;
    public RequestManager requestManager;
}

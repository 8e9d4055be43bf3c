package loader;

import android.content.Context;
import android.os.ParcelFileDescriptor;

import dispatch.ClassFactory;

import java.io.InputStream;

/**
 * Factory for InputStream data (category 1) or ParcelFileDescriptor data (any other category).
 */
public final class StreamOrFdFactory extends ClassFactory {

    public StreamOrFdFactory(Context context, int category) {
        // Only category 1 yields InputStream; 0, 2 or any other value yields ParcelFileDescriptor.
        super(context, category != 1 ? ParcelFileDescriptor.class : InputStream.class);
    }
}

/*
 * Builds a ResourceIdLoader over the stored Resources. Type 0 gives it, as inner loader, whatever
 * eventStore.build returns for Uri and ParcelFileDescriptor; any other type gives it
 * NoOpLoader.INSTANCE and leaves the event store unused.
 */
package app.media;

import android.content.res.Resources;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

public final class ResourceUriLoaderFactory implements LoaderFactory {
    public final int type;
    public final Resources resources;

    public ResourceUriLoaderFactory(Resources resources, int type) {
        this.type = type;
        this.resources = resources;
    }
    @Override
    public final Loader build(EventStore eventStore) {
        switch (this.type){
            case 0:
                return new ResourceIdLoader(this.resources, eventStore.build(Uri.class, ParcelFileDescriptor.class));
            default:
                return new ResourceIdLoader(this.resources, NoOpLoader.INSTANCE);
        }
    }
}

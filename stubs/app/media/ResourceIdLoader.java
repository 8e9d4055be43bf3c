// Stand-in for Glide's ResourceLoader, renamed into this package: turns a resource id into its
// android.resource uri and asks the uri loader.
package app.media;

import android.content.res.Resources;
import android.net.Uri;

public class ResourceIdLoader implements Loader {
    public final Resources resources;
    public final Loader uriLoader;

    public ResourceIdLoader(Resources resources, Loader uriLoader) {
        this.resources = resources;
        this.uriLoader = uriLoader;
    }

    @Override
    public boolean handles(Object model) {
        return model instanceof Integer;
    }

    @Override
    public LoadData buildLoadData(Object model, int width, int height, loading.Options options) {
        int id = (Integer) model;
        Uri uri;
        try {
            uri = Uri.parse("android.resource://" + resources.getResourcePackageName(id) + '/'
                    + resources.getResourceTypeName(id) + '/' + resources.getResourceEntryName(id));
        } catch (Resources.NotFoundException e) {
            return null;
        }
        // This stub returns null when the uri loader does not handle the uri, while Glide's
        // ResourceLoader passes it straight on.
        return uriLoader.handles(uri) ? uriLoader.buildLoadData(uri, width, height, options) : null;
    }
}

// Stand-in for Glide's LoadPath, renamed into this package.
package load;

import java.util.List;

public class ConversionPath {
    public final Class dataClass;
    public final List decodePaths;

    public ConversionPath(Class dataClass, Class resourceClass, Class transcodeClass, List decodePaths, Object pool) {
        this.dataClass = dataClass;
        this.decodePaths = decodePaths;
    }
}

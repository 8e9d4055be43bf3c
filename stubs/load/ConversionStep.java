// Stand-in for Glide's DecodePath, renamed into this package.
package load;

import java.util.List;

public class ConversionStep {
    public final Class dataClass;
    public final Class resourceClass;
    public final Class transcodeClass;
    public final List decoders;
    public final Object transcoder;

    /**
     * The pool argument is ignored, whereas Glide's DecodePath keeps it.
     */
    public ConversionStep(Class dataClass, Class resourceClass, Class transcodeClass, List decoders, Object transcoder, Object pool) {
        this.dataClass = dataClass;
        this.resourceClass = resourceClass;
        this.transcodeClass = transcodeClass;
        this.decoders = decoders;
        this.transcoder = transcoder;
    }
}

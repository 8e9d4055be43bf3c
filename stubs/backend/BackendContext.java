// Stand-in for the OpenCensus/data-transport backend context (renamed into this package): a name
// and its attributes.
package backend;

import java.util.Map;

public class BackendContext {
    public final String name;
    public final Map attributes;

    public BackendContext(String name, Map attributes) {
        this.name = name;
        this.attributes = attributes;
    }
}

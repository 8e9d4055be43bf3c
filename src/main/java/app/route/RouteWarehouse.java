/*
 * Static registries shared across the process: routes by path, groups by name, providers by class
 * and by name, a list of interceptors, and a StrictTreeMap for interceptor priorities.
 */
package app.route;

import app.collections.StrictTreeMap;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class RouteWarehouse {

    public static final HashMap routesByPath            = new HashMap();
    public static final HashMap groupsByName            = new HashMap();
    public static final HashMap providersByClass        = new HashMap();
    public static final HashMap providersByName         = new HashMap();
    public static final StrictTreeMap priorityError    = new StrictTreeMap();
    public static final ArrayList interceptors         = new ArrayList();

    static {
        // Sets the format string this map uses when a key repeats. The %s is filled by
        // String.format.
        priorityError.duplicateKeyMessage = "More than one interceptors use same priority [%s]";
    }

}

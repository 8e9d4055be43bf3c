// Stand-in for Firebase Remote Config's ConfigGetParameterHandler under a second renamed name
// (see configstore.ParameterReader); cache and defaults are its two value sets.
package remoteconfig;

import configstore.ParameterReader;

public class DialogButtonListener extends ParameterReader {
    public final SizeCallback cache;
    public final SizeCallback defaults;

    public DialogButtonListener(SizeCallback cache, SizeCallback defaults) {
        super(cache, defaults);
        this.cache = cache;
        this.defaults = defaults;
    }

    // Tells personalization listeners that an activated value was read.
    public void remove(Object container, String key) {
        notifyListeners(container, key);
    }
}

// Stand-in for Glide's Options, renamed into this package: values by option, else its default.
package options;

import java.util.HashMap;
import java.util.Map;

public class Options {
    private final Map<Option, Object> values = new HashMap<>();

    public Object get(Option option) {
        return values.containsKey(option) ? values.get(option) : option.defaultValue;
    }

    public Options set(Option option, Object value) {
        values.put(option, value);
        return this;
    }
}

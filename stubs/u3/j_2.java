// Stand-in for Glide's Options under an obfuscated name: c(option) = get(option).
package u3;

import java.util.HashMap;
import java.util.Map;

public class j_2 {
    public final Map<Object, Object> values = new HashMap<>();

    public Object c(Object option) {
        return values.containsKey(option) ? values.get(option) : Boolean.FALSE;
    }
}

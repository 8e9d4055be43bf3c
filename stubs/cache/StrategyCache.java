// Stand-in for Glide's grouped linked map of the bitmap pool, renamed into this package: values
// grouped by key, the least recently used group given up first.
package cache;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StrategyCache {
    private final LinkedHashMap<Object, List<Object>> groups = new LinkedHashMap<>(16, 0.75f, true);

    public StrategyCache(int unused) {
    }

    public synchronized Object get(Object key) {
        List<Object> values = groups.get(key);
        return values == null || values.isEmpty() ? null : values.remove(values.size() - 1);
    }

    public synchronized void put(Object key, Object value) {
        List<Object> values = groups.get(key);
        if (values == null) {
            values = new ArrayList<>();
            groups.put(key, values);
        }
        values.add(value);
    }

    public synchronized Object removeLast() {
        Iterator<Map.Entry<Object, List<Object>>> it = groups.entrySet().iterator();
        while (it.hasNext()) {
            List<Object> values = it.next().getValue();
            if (!values.isEmpty()) return values.remove(values.size() - 1);
            it.remove();
        }
        return null;
    }

    @Override
    public synchronized String toString() {
        return "GroupedLinkedMap( " + groups.keySet() + " )";
    }
}

// Stand-in for Kotlin's collection helpers (CollectionsKt) under an obfuscated name: n0 = toList.
package og;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class m_2 {
    private m_2() {
    }

    public static List n0(Collection values) {
        return new ArrayList(values);
    }
}

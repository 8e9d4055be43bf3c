// Stand-in for the Firebase components LazySet, renamed into this package.
package components;

import java.util.HashSet;
import java.util.Set;

public class LazyProviderSet {
    public Set values;
    public Set pending = new HashSet();
}

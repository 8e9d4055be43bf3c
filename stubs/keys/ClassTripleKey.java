// Stand-in for Glide's MultiClassKey, renamed into this package.
package keys;

import java.util.Objects;

public class ClassTripleKey {
    public final Class first;
    public final Class second;
    public final Class third;

    public ClassTripleKey(Class first, Class second, Class third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ClassTripleKey)) return false;
        ClassTripleKey k = (ClassTripleKey) o;
        return first.equals(k.first) && second.equals(k.second) && Objects.equals(third, k.third);
    }

    @Override
    public int hashCode() {
        // Values differ from Glide's hash, which lacks Objects.hash's seed of 1.
        return Objects.hash(first, second, third);
    }
}

// Stand-in for a dependency-injection provider interface (get()), renamed into this package.
package timing;

public interface ClockProvider {
    Object get();
}

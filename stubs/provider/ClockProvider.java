// Stand-in for a dependency-injection provider interface (get()), renamed into this package.
package provider;

public interface ClockProvider {
    Object get();
}

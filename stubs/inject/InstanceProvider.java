// Stand-in for a dependency-injection provider interface (get()), renamed into this package.
package inject;

public interface InstanceProvider {
    Object get();
}

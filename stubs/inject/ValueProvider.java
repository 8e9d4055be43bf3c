// Stand-in for the Firebase components Provider interface, renamed into this package.
package inject;

public interface ValueProvider {
    Object get();
}

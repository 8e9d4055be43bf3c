// Stand-in for the Firebase components deferred-provider handler interface, renamed into this
// package.
package inject;

public interface ProviderHandler {
    void handle(ValueProvider provider);
}

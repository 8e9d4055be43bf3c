// Stand-in for a library delegate map key (renamed into this package): a type only.
package delegate;

public class DelegateKey {
}

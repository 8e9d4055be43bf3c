// Stand-in for a library delegate holder (renamed into this package): a type only.
package delegate;

public class DelegateHolder {
}

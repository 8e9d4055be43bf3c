// Stand-in for Kotlin's Ref.ObjectRef renamed into this package.
package app.refs;

public final class StateRef {
    public Object value;
}

// Stand-in for Kotlin's Ref.IntRef renamed into this package.
package app.refs;

public final class CountRef {
    public int value;
}

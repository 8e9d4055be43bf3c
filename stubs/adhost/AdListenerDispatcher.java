// Stand-in for the ad wrapper's native ad event listener (vendor ad library) renamed into this
// package: which screen (target) and placement kind the events belong to.
package adhost;

public class AdListenerDispatcher {
    public final Object target;
    public final int kind;

    public AdListenerDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}

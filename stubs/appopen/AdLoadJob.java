// Stand-in for the ad wrapper's load job (vendor ad library) renamed into this package: a load
// that can be cancelled.
package appopen;

public abstract class AdLoadJob {
    public abstract void cancel();
}

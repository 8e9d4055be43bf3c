// Stand-in for a Play-services measurement flag supplier interface, renamed into this package.
package measure;

public interface DefaultSupplier {
    Object zza();
}

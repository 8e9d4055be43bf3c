// Stand-in for an ads remote-creator binder converter interface, renamed into this package.
package binder;

public interface BinderConverter {
    Object zza(Object binder);
}

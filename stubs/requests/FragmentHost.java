// Stand-in for Glide's request-manager tree node interface, renamed into this package.
package requests;

public interface FragmentHost {
}

// Stand-in for Glide's request-manager fragment, renamed into this package (a type only).
package requests;

public class TrackedFragment {
}

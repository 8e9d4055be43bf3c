// Stand-in for Lottie's AnimatablePathValue type, renamed into this package.
package point;

public class PointValue {
}

// Stand-in for a library pair (Lottie's keyframe start and end), renamed into this package.
package util;

public class Pair {
    public final Object first;
    public final Object second;

    public Pair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}

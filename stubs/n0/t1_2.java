// Stand-in for AndroidX WindowInsetsCompat (renamed by the shrinker): system-window insets.
// a is its impl (a.m() = isConsumed); a()/b()/c()/d() = bottom/left/right/top;
// f(l, t, r, b) = replaceSystemWindowInsets.
package n0;

public class t1_2 {
    public final Impl a;
    private final int left;
    private final int top;
    private final int right;
    private final int bottom;

    public t1_2(int left, int top, int right, int bottom, boolean consumed) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.a = new Impl(consumed);
    }

    public int a() {
        return bottom;
    }

    public int b() {
        return left;
    }

    public int c() {
        return right;
    }

    public int d() {
        return top;
    }

    public t1_2 f(int left, int top, int right, int bottom) {
        return new t1_2(left, top, right, bottom, a.consumed);
    }

    public static final class Impl {
        public final boolean consumed;

        Impl(boolean consumed) {
            this.consumed = consumed;
        }

        public boolean m() {
            return consumed;
        }
    }
}

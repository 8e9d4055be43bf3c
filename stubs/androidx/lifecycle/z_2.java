// Stands in for a shrunk library class that R8 parked under androidx.lifecycle (not AndroidX
// lifecycle code): ActiveServiceManager's kind-5 role only constructs it with an int and keeps it.
package androidx.lifecycle;

public final class z_2 {
    public final int kind;

    public z_2(int kind) {
        this.kind = kind;
    }
}

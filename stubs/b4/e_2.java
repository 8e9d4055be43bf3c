// Stand-in for an obfuscated library helper (constructed only).
package b4;

public class e_2 {
    public final int kind;

    public e_2(int kind) {
        this.kind = kind;
    }
}

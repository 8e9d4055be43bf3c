// Stand-in for a Play-services measurement internal (obfuscated name s3.b_2): holds state, does nothing.
package s3;

public class b_2 {
    public String value;

    public String c() {
        return value;
    }

    public void d(String value) {
        this.value = value;
    }
}

// Stand-in for a Play-services task listener wrapper (obfuscated).
package fb;

public class p_2 {
    public Object o = new Object();
    public Object p;

    public void onFailure(Exception e) {
    }

    public void g() {
    }
}

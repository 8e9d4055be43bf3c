// Stand-in for a Play-services task continuation listener (obfuscated).
package fb;

public class o_2 {
    public k_2 o;
    public r_2 p = new r_2();

    public void onFailure(Exception e) {
        p.m(e);
    }
}

// Stand-in for a cloud-messaging pending request (obfuscated).
package la;

public class m_2 {
    public int a;

    public void a(Exception error) {
    }
}

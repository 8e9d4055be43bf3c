// Stand-in for Glide's recyclable buffered input stream, renamed into this package: only its
// buffer and count.
package decode;

public class ByteArrayHolder {
    public int count;
    public byte[] buffer = new byte[0];
}

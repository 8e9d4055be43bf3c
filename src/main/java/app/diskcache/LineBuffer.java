/*
 * Collects the bytes of a line that spans more than one buffer fill of StrictLineReader and turns
 * them into text using that reader's charset.
 */
package app.diskcache;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

public final class LineBuffer extends ByteArrayOutputStream {
    public final StrictLineReader reader;

    public LineBuffer(StrictLineReader strictLineReader, int capacity) {
        super(capacity);
        this.reader = strictLineReader;
    }

    @Override
    public final String toString() {
        int length = this.count;
        // Drops one trailing carriage return (13), so bytes "ab\r" decode as "ab"; the line feed
        // itself is never written into this buffer.
        if (length > 0 && this.buf[length - 1] == 13) {
            length--;
        }
        try {
            byte[] bytes = this.buf;
            StrictLineReader strictLineReader = this.reader;
            return new String(bytes, 0, length, strictLineReader.charset.name());
        } catch (UnsupportedEncodingException e) {
            // The charset name comes from an existing Charset, so the encoding lookup is not
            // expected to fail.
            throw new AssertionError(e);
        }
    }
}

/*
 * Reads lines ended by LF or CRLF from a file stream through an 8192-byte buffer and returns each
 * without its terminator. A line found whole in the buffer is decoded directly, while a line that
 * crosses a refill is gathered in a LineBuffer. readLine and close both synchronize on the stream,
 * and a null buffer marks the reader closed.
 */
package app.diskcache;

import java.io.Closeable;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

public final class StrictLineReader implements Closeable {
    public final Charset charset;
    public byte[] buffer;
    public int limit;
    public int position;
    public final InputStream stream;

    /**
     * Only a charset equal to Encodings.ASCII is accepted; a null charset throws
     * NullPointerException.
     */
    public StrictLineReader(FileInputStream in, Charset charset) {
        if (charset == null) {
            throw null;
        }
        if (!charset.equals(Encodings.ASCII)) {
            throw new IllegalArgumentException("Unsupported encoding");
        }
        this.stream = in;
        this.charset = charset;
        this.buffer = new byte[8192];
    }

    @Override
    public final void close() throws IOException {
        synchronized (this.stream) {
            if (this.buffer != null) {
                this.buffer = null;
                this.stream.close();
            }
        }
    }

    /**
     * Throws EOFException when the stream ends, including when bytes without a final line feed
     * remain, so a trailing unterminated line is never returned.
     */
    public final String readLine() throws IOException {
        synchronized (this.stream) {
            byte[] buffer = this.buffer;
            if (buffer == null) {
                throw new IOException("LineReader is closed");
            }
            // position reaching limit means every buffered byte has been consumed, so the buffer
            // is refilled from the start.
            if (this.position >= this.limit) {
                int read = this.stream.read(buffer, 0, buffer.length);
                if (read == -1) {
                    throw new EOFException();
                }
                this.position = 0;
                this.limit = read;
            }
            for (int i = this.position; i != this.limit; i++) {
                byte[] bytes = this.buffer;
                if (bytes[i] == 10) {
                    int start = this.position;
                    // A CR right before the LF is left out, but only when it lies after position.
                    // For buffer "ab\r\n" the line is "ab" and position moves past the LF.
                    int end = (i == start || bytes[i - 1] != 13) ? i : i - 1;
                    String str = new String(bytes, start, end - start, this.charset.name());
                    this.position = i + 1;
                    return str;
                }
            }
            // No line end in the buffered bytes: collect them and keep reading.
            LineBuffer lineBuffer = new LineBuffer(this, (this.limit - this.position) + 80);
            while (true) {
                byte[] pending = this.buffer;
                int start = this.position;
                lineBuffer.write(pending, start, this.limit - start);
                // Marks the buffer empty before the refill, so if read throws, the next call
                // refills instead of treating the old bytes as unread.
                this.limit = -1;
                byte[] refill = this.buffer;
                int nextRead = this.stream.read(refill, 0, refill.length);
                if (nextRead == -1) {
                    throw new EOFException();
                }
                this.position = 0;
                this.limit = nextRead;
                for (int j = 0; j != this.limit; j++) {
                    byte[] bytes = this.buffer;
                    if (bytes[j] == 10) {
                        int lineStart = this.position;
                        // When the LF is the first byte, nothing new is copied; a CR left at the
                        // end of the previous fill is then removed by LineBuffer.toString.
                        if (j != lineStart) {
                            lineBuffer.write(bytes, lineStart, j - lineStart);
                        }
                        this.position = j + 1;
                        return lineBuffer.toString();
                    }
                }
            }
        }
    }
}

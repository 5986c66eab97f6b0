package app.io;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Reads LF- or CRLF-terminated lines through an 8192-byte buffer. All state is guarded by the
 * stream's lock.
 */
public final class LineReader implements Closeable {
    public final FileInputStream in;
    public final Charset charset;
    public byte[] buf;
    public int pos;
    public int end;

    public LineReader(FileInputStream in, Charset charset) {
        // A null charset fails here with NullPointerException.
        if (charset == null) throw null;
        if (!charset.equals(StandardCharsets.US_ASCII)) {
            throw new IllegalArgumentException("Unsupported encoding");
        }
        this.in = in;
        this.charset = charset;
        // Eagerly initialize the byte[]
        this.buf = new byte[8192];
    }

    @Override
    public void close() throws IOException {
        // buf doubles as the closed flag, so a second close leaves the stream alone.
        synchronized(in) {
            if (buf != null) {
                buf = null;
                in.close();
            }
        }
    }
    public String readLine() throws IOException {
        synchronized(in) {
            if (buf == null) throw new IOException("LineReader is closed");

            // Read more data if we are at the end of the buffered data.
            // After a failed read end is -1, so end < 0 is handled as well as end == pos.
            if (pos >= end) {
                int read = in.read(buf, 0 /* offset */, buf.length);
                if (read == -1) {
                    // End of stream with nothing buffered ends reading with EOFException.
                    throw new EOFException();
                }
                pos = 0;
                end = read;
            }

            // Try to find LF in the buffered data and return the line if successful.
            for (int i = pos; i != end; ++i) {
                if (buf[i] == '\n') {
                    // Drops a CR directly before the LF, so CRLF lines come back without it.
                    int lineEnd = (i != pos && buf[i - 1] == '\r') ? i - 1 : i;
                    String res = new String(buf, pos, lineEnd - pos, charset.name());
                    pos = i + 1;
                    return res;
                }
            }

            // Let's anticipate up to 80 characters on top of those already read.
            ByteArrayOutputStream out = new ByteArrayOutputStream(end - pos + 80) {
                @Override public String toString() {
                    // Strips one trailing CR. This also covers a CR that ended the previous buffer
                    // when the LF starts the next one.
                    int length = (count > 0 && buf[count - 1] == '\r') ? count - 1 : count;
                    try {
                        return new String(buf, 0, length, charset.name());
                    } catch (UnsupportedEncodingException e) {
                        throw new AssertionError(e); // Since we control the charset this will never happen.
                    }
                }
            };

            while (true) {
                out.write(buf, pos, end - pos);
                // Mark unterminated line in case the read below fails.
                end = -1;
                int read = in.read(buf, 0 /* offset */, buf.length);
                if (read == -1) {
                    // A final line with no LF is never returned. EOFException is thrown and its
                    // bytes are lost.
                    throw new EOFException();
                }
                pos = 0;
                end = read;
                for (int i = pos; i != end; ++i) {
                    if (buf[i] == '\n') {
                        if (i != pos) {
                            out.write(buf, pos, i - pos);
                        }
                        pos = i + 1;
                        return out.toString();
                    }
                }
            }
        }
    }
}

/*
 * Copies bytes from an InputStream into a DataBuffer one read call at a time.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/** Reads an InputStream into a DataBuffer in steps. */
public class StreamSource {
    public final InputStream in;

    public StreamSource(InputStream in, Deadline deadline) {
        this.in = in;
    }

    /**
     * Each call allocates a chunk of max bytes and writes only what was read; the raw count is
     * returned, so -1 means end of stream and 0 is returned when max is 0.
     */
    public long read(DataBuffer sink, long max) throws IOException {
        byte[] chunk = new byte[(int) max];
        int count = in.read(chunk);
        if (count > 0) {
            sink.bytes.write(chunk, 0, count);
        }
        return count;
    }
}

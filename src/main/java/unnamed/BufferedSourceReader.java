package unnamed;

import java.io.Closeable;
import java.io.IOException;

/** A StreamSource with its buffer; closing it closes the stream. */
public class BufferedSourceReader implements Closeable {
    public final StreamSource source;
    public final DataBuffer buffer = new DataBuffer();

    public BufferedSourceReader(StreamSource source) {
        this.source = source;
    }

    @Override
    public void close() throws IOException {
        source.in.close();
    }
}

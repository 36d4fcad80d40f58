/*
 * readText drains the buffer: it returns everything collected so far as UTF-8 text and then
 * empties it, so each byte is returned only once.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/** Growing byte buffer a StreamSource fills. */
public class DataBuffer {
    public final ByteArrayOutputStream bytes = new ByteArrayOutputStream();

    public String readText() {
        String text = bytes.toString(StandardCharsets.UTF_8);
        bytes.reset();
        return text;
    }
}

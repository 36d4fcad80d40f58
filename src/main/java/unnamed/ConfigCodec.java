/*
 * Gets the bytes from Base64Decoder.decodeBytes and reads them as UTF-8 text.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

/** Base64 codec for stored config text. */
public final class ConfigCodec {
    public static final CodecState DEFAULT_STATE = new CodecState();

    public static String decode(String text) {
        return new String(Base64Decoder.decodeBytes(text), StandardCharsets.UTF_8);
    }
}

package unnamed;

import java.util.Base64;

/** Base64 text to bytes, line breaks allowed. */
public final class Base64Decoder {
    public static byte[] decodeBytes(String text) {
        return Base64.getMimeDecoder().decode(text.trim());
    }
}

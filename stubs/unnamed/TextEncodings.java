// Stand-in for media3's Charsets constants.
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class TextEncodings {
    public static final Charset UTF_8 = StandardCharsets.UTF_8;
}

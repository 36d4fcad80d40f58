// Stand-in for the ads SDK's protobuf charset constants.
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class Encoding {
    public static final Charset UTF_8 = StandardCharsets.UTF_8;
}

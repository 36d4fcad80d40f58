// Stand-in for media3's container-input check: malformed input fails with the given message.
package unnamed;

public final class ArgumentChecks {
    public static void require(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }
}

// Stand-in for the ads SDK's table of error code names.
package unnamed;

public final class CodeTable {
    private static final String[] NAMES = {"INTERNAL_ERROR", "INVALID_REQUEST", "NETWORK_ERROR", "NO_FILL"};

    public static String lookup(int code) {
        return code >= 0 && code < NAMES.length ? NAMES[code] : "UNKNOWN";
    }
}

// Stand-in for the string-hiding runtime; its data table is not in this source, so each id stands for itself.
package unnamed;

public final class StringObfuscator {
    private StringObfuscator() {
    }

    /** Returns a stable text for a hidden-string id: the id itself. */
    public static String decode(long id) {
        return String.valueOf(id);
    }
}

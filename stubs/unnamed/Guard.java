// Stand-in for the ads SDK's dependency graph: a null guard.
package unnamed;

public final class Guard {
    public static void requireValue(Object value) {
        if (value == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
}

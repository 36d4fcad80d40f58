// Stand-in for the ads SDK's dependency graph: a graph part.
package unnamed;

public final class Defaults {
    public static final Object sharedFactory = new ValueSource();
}

// Stand-in for the ads SDK's dependency graph: the two priorities.
package unnamed;

public final class Priorities {
    public static final Priority primary = new Priority(0);
    public static final Priority secondary = new Priority(1);
}

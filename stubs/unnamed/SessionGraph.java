// Stand-in for the ads SDK's dependency graph: a graph part.
package unnamed;

public class SessionGraph extends ValueSource {
    public SessionGraph(Object... parts) {
        super(parts);
    }
}

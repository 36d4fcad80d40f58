// Stand-in for the ads SDK's dependency graph: a graph part.
package unnamed;

public class LinkMonitor extends ValueSource {
    public LinkMonitor(Object... parts) {
        super(parts);
    }
}

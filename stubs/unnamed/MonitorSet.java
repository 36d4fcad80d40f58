// Stand-in for the ads SDK's dependency graph: a graph part.
package unnamed;

public class MonitorSet extends ValueSource {
    public MonitorSet(Object... parts) {
        super(parts);
    }
}

// Stand-in for the ads SDK's dependency graph: a graph part.
package unnamed;

public class HostList extends ValueSource {
    public HostList(Object... parts) {
        super(parts);
    }
}

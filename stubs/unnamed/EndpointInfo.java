// Stand-in for the ads SDK's dependency graph: a graph part.
package unnamed;

public class EndpointInfo extends ValueSource {
    public EndpointInfo(Object... parts) {
        super(parts);
    }
}

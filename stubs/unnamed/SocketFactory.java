// Stand-in for the ads SDK's dependency graph: a graph part.
package unnamed;

public class SocketFactory extends ValueSource {
    public SocketFactory(Object... parts) {
        super(parts);
    }
}

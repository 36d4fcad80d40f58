// Stand-in for the ads SDK's dependency graph: a graph part.
package unnamed;

public class ClientData extends ValueSource {
    public ClientData(Object... parts) {
        super(parts);
    }
}

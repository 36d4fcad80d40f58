// Stand-in for the ads SDK's dependency graph: a graph part.
package unnamed;

public class ServerState extends ValueSource {
    public ServerState(Object... parts) {
        super(parts);
    }
}

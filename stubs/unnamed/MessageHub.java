// Stand-in for the ads SDK's dependency graph: a graph part.
package unnamed;

public class MessageHub extends ValueSource {
    public MessageHub(Object... parts) {
        super(parts);
    }
}

// Stand-in for the ads SDK's dependency graph: a graph part.
package unnamed;

public class GateFactory extends ValueSource {
    public GateFactory(Object... parts) {
        super(parts);
    }
}

// Stand-in for the ads SDK's dependency graph: a graph part.
package unnamed;

public class ChainFactory extends ValueSource {
    public ChainFactory(Object... parts) {
        super(parts);
    }
}

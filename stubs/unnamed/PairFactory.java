// Stand-in for the ads SDK's dependency graph: a graph part.
package unnamed;

public class PairFactory extends ValueSource {
    public PairFactory(Object... parts) {
        super(parts);
    }
}

// Stand-in for the ads SDK's dependency graph: a graph part.
package unnamed;

public class ValueFactory extends ValueSource {
    public ValueFactory(Object... parts) {
        super(parts);
    }
}

// Stand-in for the ads SDK's dependency graph: a graph part.
package unnamed;

public class QuadFactory extends ValueSource {
    public QuadFactory(Object... parts) {
        super(parts);
    }
}

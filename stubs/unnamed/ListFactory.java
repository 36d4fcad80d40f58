// Stand-in for the ads SDK's dependency graph: a graph part.
package unnamed;

public class ListFactory extends ValueSource {
    public ListFactory(Object... parts) {
        super(parts);
    }
}

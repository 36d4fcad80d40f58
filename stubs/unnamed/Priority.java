// Stand-in for the ads SDK's dependency graph: a graph part.
package unnamed;

public class Priority extends ValueSource {
    public Priority(Object... parts) {
        super(parts);
    }
}

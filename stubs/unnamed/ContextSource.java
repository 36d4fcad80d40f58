// Stand-in for the ads SDK's dependency graph: a graph part.
package unnamed;

public class ContextSource extends ValueSource {
    public ContextSource(Object... parts) {
        super(parts);
    }
}

// Stand-in for the ads SDK's dependency graph: a graph part.
package unnamed;

public class OutputState extends ValueSource {
    public OutputState(Object... parts) {
        super(parts);
    }
}

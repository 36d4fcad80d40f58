// Stand-in for the ads SDK's dependency graph: a graph part.
package unnamed;

public class CoreFactory extends ValueSource {
    public CoreFactory(Object... parts) {
        super(parts);
    }
}

// Stand-in for the ads SDK's dependency graph: a graph part.
package unnamed;

public class CoreSupplier extends ValueSource {
    public CoreSupplier(Object... parts) {
        super(parts);
    }
}

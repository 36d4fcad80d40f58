// Stand-in for the ads SDK's dependency graph: a graph part.
package unnamed;

public class ServiceController extends ValueSource {
    public ServiceController(Object... parts) {
        super(parts);
    }
}

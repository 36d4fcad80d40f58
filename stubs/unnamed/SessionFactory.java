// Stand-in for the ads SDK's dependency graph: a graph part.
package unnamed;

public class SessionFactory extends ValueSource {
    public SessionFactory(Object... parts) {
        super(parts);
    }
}

// Stand-in for the ads SDK's dependency graph: a graph part.
package unnamed;

public class AuthHandler extends ValueSource {
    public AuthHandler(Object... parts) {
        super(parts);
    }
}

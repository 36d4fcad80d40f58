// Stand-in for the ads SDK's dependency graph: a graph part.
package unnamed;

public final class Fallbacks {
    public static final ValueSource clientFactory = new ValueSource() {
        @Override
        public Object get() {
            return new ClientData();
        }
    };
}

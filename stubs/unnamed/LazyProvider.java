// Stand-in for the ads SDK's dependency graph: a memoising provider.
package unnamed;

public class LazyProvider extends ValueSource {
    private boolean done;
    private Object value;

    private LazyProvider(Object factory) {
        super(factory);
    }

    /** Memoises a factory: it builds once, on the first get. */
    public static LazyProvider of(Object factory) {
        return factory instanceof LazyProvider ? (LazyProvider) factory : new LazyProvider(factory);
    }

    @Override
    public synchronized Object get() {
        if (!done) {
            value = parts[0] instanceof ValueSource ? ((ValueSource) parts[0]).get() : parts[0];
            done = true;
        }
        return value;
    }
}

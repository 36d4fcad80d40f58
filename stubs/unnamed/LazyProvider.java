// Stand-in for the ads SDK's dependency graph: a memoising provider.
package unnamed;

public class LazyProvider extends ValueSource {
    private final Object factory;
    private boolean done;
    private Object value;

    private LazyProvider(Object factory) {
        super(factory);
        this.factory = factory;
    }

    /** Memoises a factory: it builds once, on the first get. */
    public static LazyProvider of(Object factory) {
        return factory instanceof LazyProvider ? (LazyProvider) factory : new LazyProvider(factory);
    }

    @Override
    public synchronized Object get() {
        if (!done) {
            value = factory instanceof ValueSource ? ((ValueSource) factory).get() : factory;
            done = true;
        }
        return value;
    }
}

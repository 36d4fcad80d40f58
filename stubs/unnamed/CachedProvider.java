// Stand-in for the consent SDK's memoising provider.
package unnamed;

public class CachedProvider implements ValueProvider {
    private ValueProvider source;
    private Object value;

    public CachedProvider(ValueProvider source) {
        this.source = source;
    }

    public static CachedProvider of(ValueProvider source) {
        return new CachedProvider(source);
    }

    @Override
    public synchronized Object createProvider() {
        if (source != null) {
            value = source.createProvider();
            source = null;
        }
        return value;
    }
}

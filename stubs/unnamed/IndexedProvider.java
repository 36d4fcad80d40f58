// Stand-in for the consent SDK's instance provider.
package unnamed;

public final class IndexedProvider implements ValueProvider {
    public final Object value;

    public IndexedProvider(Object value, int kind) {
        this.value = value;
    }

    @Override
    public Object createProvider() {
        return value;
    }
}

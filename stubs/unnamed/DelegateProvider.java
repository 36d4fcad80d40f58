// Stand-in for the consent SDK's delegate provider that closes a dependency loop.
package unnamed;

public final class DelegateProvider implements ValueProvider {
    public ValueProvider delegate;

    public DelegateProvider(int kind, byte unused) {
    }

    @Override
    public Object createProvider() {
        return delegate.createProvider();
    }
}

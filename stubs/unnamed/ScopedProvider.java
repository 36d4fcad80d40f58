// Stand-in for the consent SDK's scoped (single-check) provider.
package unnamed;

public final class ScopedProvider extends CachedProvider {
    public ScopedProvider(ValueProvider source) {
        super(source);
    }
}

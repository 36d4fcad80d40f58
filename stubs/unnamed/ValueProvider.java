// Stand-in for the consent SDK's injected provider.
package unnamed;

public interface ValueProvider {
    Object createProvider();
}

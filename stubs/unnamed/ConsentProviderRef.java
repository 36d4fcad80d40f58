// Stand-in for the consent SDK's provider of the consent state.
package unnamed;

public final class ConsentProviderRef {
    private final ConsentState state;

    public ConsentProviderRef(ConsentCore core) {
        state = new ConsentState(core);
    }

    public ConsentState get() {
        return state;
    }
}

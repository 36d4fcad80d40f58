// Stand-in for the consent SDK's consent information.
package unnamed;

public final class ConsentState {
    public final Object lock = new Object();
    public final ConsentCore core;
    public boolean requested;

    public ConsentState(ConsentCore core) {
        this.core = core;
    }
}

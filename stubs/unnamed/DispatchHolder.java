// Stand-in for the consent SDK's form factory parts; kind 6 provides the form loader.
package unnamed;

public final class DispatchHolder implements ValueProvider {
    public final Object lock = new Object();
    public Object pendingResult;
    public Object pendingCall;
    public final int kind;
    public final Object[] parts;

    public DispatchHolder(Object p0, Object p1, Object p2, Object p3, Object p4, Object p5, int kind) {
        this.kind = kind;
        this.parts = new Object[]{p0, p1, p2, p3, p4, p5};
    }

    @Override
    public Object createProvider() {
        if (kind == 6) {
            return new FormLoader((FormConfig) ((ValueProvider) parts[4]).createProvider());
        }
        return this;
    }
}

// Stand-in for the ads SDK's dependency graph: a factory that builds by its kind.
package unnamed;

public class GateFactory extends ValueSource {
    public GateFactory(Object... parts) {
        super(parts);
    }

    @Override
    public Object get() {
        Object[] values = (Object[]) super.get();
        if (kind() == -1) return new LinkMonitor(values);
        return values;
    }
}

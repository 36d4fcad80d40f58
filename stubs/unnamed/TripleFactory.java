// Stand-in for the ads SDK's dependency graph: a factory that builds by its kind.
package unnamed;

public class TripleFactory extends ValueSource {
    public TripleFactory(Object... parts) {
        super(parts);
    }

    @Override
    public Object get() {
        Object[] values = (Object[]) super.get();
        if (kind() == 5) return new OutputState(values);
        return values;
    }
}

// Stand-in for the ads SDK's dependency graph: a factory that builds by its kind.
package unnamed;

public class QuadFactory extends ValueSource {
    public QuadFactory(Object... parts) {
        super(parts);
    }

    @Override
    public Object get() {
        Object[] values = (Object[]) super.get();
        if (kind() == 4) return new RouteTable(values);
        return values;
    }
}

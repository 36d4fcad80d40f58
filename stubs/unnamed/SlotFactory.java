// Stand-in for the ads SDK's dependency graph: a factory that builds by its kind.
package unnamed;

public class SlotFactory extends ValueSource {
    public SlotFactory(Object... parts) {
        super(parts);
    }

    @Override
    public Object get() {
        Object[] values = (Object[]) super.get();
        if (kind() == 13) return new AuthHandler(values);
        return values;
    }
}

// Stand-in for the ads SDK's dependency graph: a factory that builds by its kind.
package unnamed;

public class ListFactory extends ValueSource {
    public ListFactory(Object... parts) {
        super(parts);
    }

    @Override
    public Object get() {
        Object[] values = (Object[]) super.get();
        if (kind() == 3) return new ServerState(values);
        if (kind() == 5) return new PageState(values);
        if (kind() == 18) return new HostList(values);
        return values;
    }
}

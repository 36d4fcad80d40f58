// Stand-in for the ads SDK's dependency graph: a factory that builds by its kind.
package unnamed;

public class LinkFactory extends ValueSource {
    public LinkFactory(Object... parts) {
        super(parts);
    }

    @Override
    public Object get() {
        Object[] values = (Object[]) super.get();
        if (kind() == 21) return new MessageHub(values);
        return values;
    }
}

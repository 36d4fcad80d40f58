// Stand-in for the ads SDK's dependency graph: a factory that builds from what it is given.
package unnamed;

public class ValueSource {
    public final Object[] parts;

    public ValueSource(Object... parts) {
        this.parts = parts;
    }

    /** Builds the value from what it was given: the parts, each factory among them resolved. */
    public Object get() {
        Object[] values = new Object[parts.length];
        for (int i = 0; i < parts.length; i++) {
            values[i] = parts[i] instanceof ValueSource ? ((ValueSource) parts[i]).get() : parts[i];
        }
        return values;
    }

    /** The kind number a factory is given last, or -1 when it has none. */
    protected int kind() {
        return parts[parts.length - 1] instanceof Integer ? (Integer) parts[parts.length - 1] : -1;
    }
}

// Stand-in for the ads SDK's dependency graph: a graph part.
package unnamed;

public class SlotFactory extends ValueSource {
    public SlotFactory(Object... parts) {
        super(parts);
    }
}

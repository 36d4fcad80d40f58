// Stand-in for the ads SDK's dependency graph: an immutable set builder.
package unnamed;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public class FrozenSetBuilder {
    private final Set values;

    public FrozenSetBuilder(int capacity) {
        values = new LinkedHashSet(capacity);
    }

    public void add(Object value) {
        values.add(value);
    }

    public void addAll(Collection more) {
        values.addAll(more);
    }

    public FrozenSet build() {
        return new FrozenSet(values);
    }
}

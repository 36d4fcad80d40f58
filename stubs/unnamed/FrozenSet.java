// Stand-in for the ads SDK's dependency graph: an immutable set.
package unnamed;

import java.util.Collections;
import java.util.Set;

public class FrozenSet {
    public final Set values;

    public FrozenSet(Set values) {
        this.values = Collections.unmodifiableSet(values);
    }

    public static FrozenSetBuilder withCapacity(int capacity) {
        return new FrozenSetBuilder(capacity);
    }
}

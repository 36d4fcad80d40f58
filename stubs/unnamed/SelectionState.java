// Stand-in for AndroidX FragmentManager's launched requests: the waiting launchers and the result registry.
package unnamed;

import java.util.ArrayDeque;

public class SelectionState {
    public final ArrayDeque pending = new ArrayDeque();
    public final ResultRegistry registry;

    public SelectionState(ResultRegistry registry) {
        this.registry = registry;
    }
}

// Stand-in for the ads SDK's dependency graph: module settings.
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

public class ModuleGraph extends ValueSource {
    public ModuleOptions options;
    public Collection entries = new ArrayList();

    public ModuleGraph(Object... parts) {
        super(parts);
    }
}

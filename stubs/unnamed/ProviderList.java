// Stand-in for the ads SDK's dependency graph: a provider of single and collection entries.
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ProviderList extends ValueSource {
    public static int capacityHint = 4;

    public ProviderList(List items, List collections) {
        super(items, collections);
    }

    /** The single entries' values, then every value of each collection entry. */
    @Override
    public Object get() {
        List out = new ArrayList();
        for (Object item : (List) parts[0]) out.add(value(item));
        for (Object collection : (List) parts[1]) {
            Object values = value(collection);
            if (values instanceof Collection) out.addAll((Collection) values); else if (values != null) out.add(values);
        }
        return out;
    }

    private static Object value(Object entry) {
        return entry instanceof ValueSource ? ((ValueSource) entry).get() : entry;
    }
}

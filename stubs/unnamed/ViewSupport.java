// Stand-in for AndroidX ViewCompat: its per-view registry.
package unnamed;

import java.util.WeakHashMap;

public class ViewSupport {
    public static final WeakHashMap viewRegistry = new WeakHashMap();
}

// Stand-in for AndroidX RecyclerView.Recycler: holders of removed rows, kept for reuse.
package unnamed;

import java.util.ArrayList;

public class ViewCache {
    public final ArrayList cachedViews = new ArrayList();

    /** Takes a holder out of the cache so it is not reused while it animates. */
    public void unscrapView(ItemHolder holder) {
        cachedViews.remove(holder);
    }

    public void recycleCachedViewAt(int index) {
        cachedViews.remove(index);
    }
}

// Stand-in for AndroidX RecyclerView.LayoutManager: places the rows and hears adapter changes (ignored by default, as in AndroidX).
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public abstract class LayoutDriver extends ItemLayoutManager {
    public abstract void scrollToItem(RecyclerView recyclerView, int position);

    public abstract void layoutChildren(RecyclerView recyclerView);

    public void onItemsAdded(int positionStart, int itemCount) {
    }

    public void onItemsRemoved(int positionStart, int itemCount) {
    }

    public void onItemsUpdated(int positionStart, int itemCount) {
    }

    public void onItemsMoved(int from, int to) {
    }
}

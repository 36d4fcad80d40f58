// Stand-in for AndroidX RecyclerView.LayoutManager's geometry: the list it lays out and its measured height.
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemLayoutManager {
    public RecyclerView recyclerView;
    public int height;

    public int getPaddingTop() {
        return recyclerView.getPaddingTop();
    }

    public int getPaddingBottom() {
        return recyclerView.getPaddingBottom();
    }

    public View getChildAt(int index) {
        return recyclerView.getChildAt(index);
    }
}

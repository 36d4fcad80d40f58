// Stand-in for AndroidX LinearLayoutManager: stacks the rows top to bottom and scrolls to an item after layout.
package androidx.recyclerview.widget;

import android.graphics.Rect;
import android.view.View;

import unnamed.ItemLayoutParams;
import unnamed.LayoutDriver;

public class LinearLayoutManager extends LayoutDriver {
    private int pendingPosition = -1;

    @Override
    public void scrollToItem(RecyclerView recyclerView, int position) {
        pendingPosition = position;
        recyclerView.requestLayout();
    }

    @Override
    public void layoutChildren(RecyclerView recyclerView) {
        int top = recyclerView.getPaddingTop();
        int row = 0;
        // Lays out every child that is not hidden, on-screen or not, whereas LinearLayoutManager
        // fills only the visible area and recycles rows that scroll out.
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            if (recyclerView.childHelper.hiddenViews.contains(child)) {
                continue;
            }
            ItemLayoutParams params = (ItemLayoutParams) child.getLayoutParams();
            Rect insets = params.decorInsets;
            int left = recyclerView.getPaddingLeft() + params.leftMargin + insets.left;
            top += params.topMargin + insets.top;
            if (row++ == pendingPosition) {
                recyclerView.scrollToY(top - recyclerView.getPaddingTop());
                pendingPosition = -1;
            }
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            top += child.getMeasuredHeight() + params.bottomMargin + insets.bottom;
        }
    }
}

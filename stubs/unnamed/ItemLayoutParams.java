// Stand-in for AndroidX RecyclerView.LayoutParams: margins plus the row's decoration insets and holder.
package unnamed;

import android.graphics.Rect;
import android.view.ViewGroup;

public class ItemLayoutParams extends ViewGroup.MarginLayoutParams {
    public final Rect decorInsets = new Rect();
    public boolean insetsDirty = true;
    public RowViewHolder holder;

    public ItemLayoutParams(ViewGroup.LayoutParams source) {
        super(source instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) source : new ViewGroup.MarginLayoutParams(source));
    }
}

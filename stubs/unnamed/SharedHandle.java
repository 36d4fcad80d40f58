// Stand-in for AndroidX ChildHelper: the list's children, some hidden while they animate out.
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class SharedHandle {
    public final ViewGroup parent;
    public final ArrayList hiddenViews = new ArrayList();

    public SharedHandle(ViewGroup parent) {
        this.parent = parent;
    }

    public int unfilteredChildCount() {
        return parent.getChildCount();
    }

    public View unfilteredChildAt(int index) {
        return parent.getChildAt(index);
    }
}

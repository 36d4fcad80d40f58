// Stand-in for AndroidX ChildHelper: the list's children, some hidden while they animate out; also stands for Tink's keyset handle that KeysetStore holds (TaggedWrapper returns it).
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

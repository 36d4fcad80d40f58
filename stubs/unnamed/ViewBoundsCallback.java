// Stand-in for AndroidX ViewBoundsCheck.Callback: a layout's child edges and content bounds.
package unnamed;

import android.view.View;

public interface ViewBoundsCallback {
    int getDecoratedTop(View view);

    int getDecoratedBottom(View view);

    int getAvailableCount();

    int getParentStart();

    View getChild(int index);
}

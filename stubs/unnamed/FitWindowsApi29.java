// Stand-in for AppCompat's ViewUtils.Api29Impl: the view's system window insets and its local part.
package unnamed;

import android.graphics.Insets;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowInsets;

public class FitWindowsApi29 {
    public static void computeSystemWindowInsets(View view, Rect insetsRect, Rect localRect) {
        Insets insets = view.computeSystemWindowInsets(new WindowInsets.Builder().setSystemWindowInsets(Insets.of(insetsRect)).build(), localRect).getSystemWindowInsets();
        insetsRect.set(insets.left, insets.top, insets.right, insets.bottom);
    }
}

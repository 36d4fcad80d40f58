// Stand-in for AndroidX ViewCompat.Api20Impl.
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public class ViewApi20 {
    public static WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        return view.onApplyWindowInsets(insets);
    }
}

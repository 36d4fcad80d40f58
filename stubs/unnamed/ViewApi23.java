// Stand-in for AndroidX ViewCompat.Api23Impl.
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public class ViewApi23 {
    public static WindowInsetsHolder getRootWindowInsets(View view) {
        WindowInsets insets = view.getRootWindowInsets();
        // Skips AndroidX's copying of root insets and root view bounds into the holder.
        return insets == null ? null : new WindowInsetsHolder(insets);
    }
}

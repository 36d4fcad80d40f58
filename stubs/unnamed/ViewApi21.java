// Stand-in for AndroidX ViewCompat.Api21Impl: before API 23 there are no root window insets to read.
package unnamed;

import android.view.View;

public class ViewApi21 {
    public static WindowInsetsHolder getRootWindowInsets(View view) {
        return null;
    }
}

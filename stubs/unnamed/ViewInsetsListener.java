// Stand-in for AndroidX OnApplyWindowInsetsListener.
package unnamed;

import android.view.View;

public interface ViewInsetsListener {
    WindowInsetsHolder onApplyInsets(View view, WindowInsetsHolder insets);
}

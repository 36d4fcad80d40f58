// Stand-in for AndroidX WindowInsetsCompat: platform window insets and their system window edges.
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public class WindowInsetsHolder {
    public final InsetsImpl impl;

    public WindowInsetsHolder(WindowInsets insets) {
        this.impl = new InsetsImpl(insets);
    }

    /**
     * Ignores the view, while AndroidX copies root insets and bounds from an attached view.
     */
    public static WindowInsetsHolder fromWindowInsets(WindowInsets insets, View view) {
        return new WindowInsetsHolder(insets);
    }

    public int getLeftInset() {
        return impl.getSystemInsets().left;
    }

    public int getTopInset() {
        return impl.getSystemInsets().top;
    }

    public int getRightInset() {
        return impl.getSystemInsets().right;
    }

    public WindowInsets toWindowInsets() {
        return impl.insets;
    }
}

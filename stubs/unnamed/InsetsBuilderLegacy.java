// Stand-in for AndroidX WindowInsetsCompat.BuilderImpl20: replaces the system window insets of a copy.
package unnamed;

import android.view.WindowInsets;

public class InsetsBuilderLegacy extends InsetsBuilderImpl {
    public WindowInsets insets;

    public InsetsBuilderLegacy(WindowInsetsHolder insets) {
        this.insets = insets.toWindowInsets();
    }

    @Override
    public void setSystemWindowInsets(InsetValues values) {
        insets = insets.replaceSystemWindowInsets(values.left, values.top, values.right, values.bottom);
    }

    @Override
    public WindowInsetsHolder build() {
        return new WindowInsetsHolder(insets);
    }
}

// Stand-in for AndroidX WindowInsetsCompat.BuilderImpl29: the platform insets builder.
package unnamed;

import android.view.WindowInsets;

public class InsetsBuilderApi29 extends InsetsBuilderImpl {
    public final WindowInsets.Builder builder;

    public InsetsBuilderApi29(WindowInsetsHolder insets) {
        // Unlike AndroidX, null wrapped insets are not given an empty builder.
        builder = new WindowInsets.Builder(insets.toWindowInsets());
    }

    @Override
    public void setSystemWindowInsets(InsetValues insets) {
        builder.setSystemWindowInsets(insets.toPlatform());
    }

    @Override
    public WindowInsetsHolder build() {
        return new WindowInsetsHolder(builder.build());
    }
}

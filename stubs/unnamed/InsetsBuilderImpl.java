// Stand-in for AndroidX WindowInsetsCompat.BuilderImpl: builds insets with new system window edges.
package unnamed;

public abstract class InsetsBuilderImpl {
    public abstract void setSystemWindowInsets(InsetValues insets);

    public abstract WindowInsetsHolder build();
}

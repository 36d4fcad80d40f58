// Stand-in for AndroidX WindowInsetsCompat.BuilderImpl30: as on API 29 for system window insets.
package unnamed;

public class InsetsBuilderApi30 extends InsetsBuilderApi29 {
    public InsetsBuilderApi30(WindowInsetsHolder insets) {
        super(insets);
    }
}

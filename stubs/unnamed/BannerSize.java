// Stand-in for the ads SDK's banner size.
package unnamed;

public final class BannerSize {
    public static final BannerSize STANDARD = new BannerSize();
}

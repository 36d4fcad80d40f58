// Stand-in for the ads SDK's ad listener: its callbacks do nothing.
package unnamed;

public class BannerListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int code) {
    }
}

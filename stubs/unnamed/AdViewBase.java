// Stand-in for the ads SDK's base ad view: shows nothing; a load reports no fill unless FullscreenAdLoader.fill is set.
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

public class AdViewBase extends FrameLayout {
    public BannerListener listener;

    public AdViewBase(Context context) {
        super(context);
    }

    public void setAdSize(BannerSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(BannerListener listener) {
        this.listener = listener;
    }

    public void load(AdRequestParams request) {
        MainThread.handler.post(() -> {
            if (listener == null) {
                return;
            }
            if (FullscreenAdLoader.fill) {
                listener.onAdLoaded();
            } else {
                listener.onAdFailedToLoad(FullscreenAdLoader.NO_FILL);
            }
        });
    }
}

package unnamed;

import siam.pro.net.ui.activity.MainActivity;

/** Full-screen ad results of the main screen (0 add-time ad, 1 start ad): a loaded ad is shown; time is added only when it was watched to its end. */
public final class AdResultHandler {
    public final MainActivity activity;
    public final int kind;

    public AdResultHandler(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    public void onAdLoaded(FullscreenAdLoader ad) {
        ad.show(this);
    }

    public void onAdFailedToLoad(int code) {
        Logger.debug("full-screen ad " + kind + " not loaded: " + code);
    }

    public void onAdCompleted() {
        activity.addTime(kind == 0 ? activity.longDurationMillis : activity.shortDurationMillis);
    }
}

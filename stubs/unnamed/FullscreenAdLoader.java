// Stand-in for the ads SDK's full-screen ad: loads report no fill unless a test sets fill; a shown ad ends only by finish().
package unnamed;

import android.content.Context;

public final class FullscreenAdLoader {
    public static final int NO_FILL = 3;
    public static boolean fill;
    public AdResultHandler shownTo;

    public static void load(Context context, String adUnitId, AdRequestParams request, AdResultHandler handler) {
        if (fill) {
            handler.onAdLoaded(new FullscreenAdLoader());
        } else {
            handler.onAdFailedToLoad(NO_FILL);
        }
    }

    public void show(AdResultHandler handler) {
        shownTo = handler;
    }

    /** The user watched the shown ad to its end. */
    public void finish() {
        AdResultHandler handler = shownTo;
        shownTo = null;
        if (handler != null) {
            handler.onAdCompleted();
        }
    }
}

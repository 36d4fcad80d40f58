// Stand-in for the ads SDK's full-screen ad: loads report no fill unless a test sets fill; a shown ad ends only by finish().
package unnamed;

import android.content.Context;

public final class FullscreenAdLoader {
    public static final int NO_FILL = 3;
    public static boolean fill;
    public static FullscreenAdLoader shown;
    public AdResultHandler handler;

    public static void load(Context context, String adUnitId, AdRequestParams request, AdResultHandler handler) {
        if (fill) {
            handler.onAdLoaded(new FullscreenAdLoader());
        } else {
            handler.onAdFailedToLoad(NO_FILL);
        }
    }

    public void show(AdResultHandler handler) {
        this.handler = handler;
        shown = this;
    }

    public void finish() {
        if (shown == this) {
            shown = null;
            handler.onAdCompleted();
        }
    }
}

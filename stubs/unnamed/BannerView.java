// Stand-in for the ads SDK's banner view.
package unnamed;

import android.content.Context;

public final class BannerView extends AdViewBase {
    public BannerView(Context context) {
        super(context);
    }
}

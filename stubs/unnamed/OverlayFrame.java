// Stand-in for the ads SDK's overlay frame view: an empty frame, no ad.
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

public final class OverlayFrame extends FrameLayout {
    public OverlayFrame(Context context) {
        super(context);
    }
}

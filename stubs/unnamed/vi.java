// Stand-in for the ads SDK's verbose logger.
package unnamed;

import android.util.Log;

public final class vi {
    public static void f0(String message) {
        Log.v("Ads", message);
    }
}

package unnamed;

import android.util.Log;

/** Reports failures: the static form for a bad permission request, an instance (kind 23) for consent update failures, which the consent stand-in never reports. */
public class CallbackDispatcher {
    public CallbackDispatcher(CompositeCallbackHandler handler, int kind) {
    }

    public static void error(String message) {
        Log.e("TedPermission", message);
    }
}

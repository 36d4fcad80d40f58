package unnamed;

import android.util.Log;

/** Reports failures: the static form for a bad permission request, an instance (kind 23) for a consent update failure. */
public class CallbackDispatcher {
    public final CompositeCallbackHandler handler;
    public final int kind;

    public CallbackDispatcher(CompositeCallbackHandler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    public static void error(String message) {
        Log.e("TedPermission", message);
    }

    public void onFailure(Object error) {
        Logger.debug("consent update failed: " + error);
    }
}

/*
 * Keys get request codes when registered, launch starts the activity with the key's code, and
 * dispatchResult maps a returned code back to its key. The result goes to the key's observer if
 * one is started; otherwise it is parked in pendingResults for the observer to pick up later.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import java.util.HashMap;

/** Activity results by registration key: launches with a request code and routes the result back. */
public class ResultRegistry {
    public final Activity activity;
    public final HashMap<String, ObserverHolder> lifecycleContainers = new HashMap<>();
    public final HashMap<String, Integer> keyToCode = new HashMap<>();
    public final HashMap<Integer, String> codeToKey = new HashMap<>();
    public final HashMap<String, ResultObserver> callbacks = new HashMap<>();
    public final HashMap<String, Object[]> pendingResults = new HashMap<>();

    public ResultRegistry(Activity activity) {
        this.activity = activity;
    }

    public void registerKey(String key) {
        if (!keyToCode.containsKey(key)) {
            // Codes count up from 1 in registration order, so the first key gets 1 and the second
            // 2. Registering a key again keeps its code.
            int code = keyToCode.size() + 1;
            keyToCode.put(key, code);
            codeToKey.put(code, key);
        }
    }

    public void launch(String key, ScopeFactory contract, Object input) {
        // Unboxing throws NullPointerException if the key was never registered.
        activity.startActivityForResult(contract.createIntent(input), keyToCode.get(key));
    }

    /** Returns false when the request code belongs to no registration. */
    public boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        String key = codeToKey.get(requestCode);
        if (key == null) {
            return false;
        }
        ResultObserver observer = callbacks.get(key);
        if (observer == null) {
            // A second undelivered result for the same key replaces the first.
            pendingResults.put(key, new Object[]{resultCode, data});
        } else {
            observer.deliver(resultCode, data);
        }
        return true;
    }

    /** Drops a finished launch's undelivered result. */
    public void notifyRemoved(String key) {
        pendingResults.remove(key);
    }
}

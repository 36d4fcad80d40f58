/*
 * Each lifecycle change either registers this observer as its key's live receiver or unregisters
 * it. deliver turns the raw result code and intent into the contract's parsed value and passes it
 * to the callback.
 */
package unnamed;

import android.content.Intent;

/** Receives results for one key while its lifecycle is started; earlier results wait until then. */
public class ResultObserver {
    public final ResultRegistry registry;
    public final String key;
    public final ActivityCallback callback;
    public final ScopeFactory contract;

    public ResultObserver(ResultRegistry registry, String key, ActivityCallback callback, ScopeFactory contract) {
        this.registry = registry;
        this.key = key;
        this.callback = callback;
        this.contract = contract;
    }

    public void onStateChanged(LifecycleStage stage) {
        if (stage.compareTo(LifecycleStage.STARTED) >= 0) {
            registry.callbacks.put(key, this);
            // A result that arrived while the observer was stopped is taken out of the registry
            // and delivered once, right after re-registering.
            Object[] pending = registry.pendingResults.remove(key);
            if (pending != null) {
                deliver((Integer) pending[0], (Intent) pending[1]);
            }
        } else {
            registry.callbacks.remove(key);
        }
    }

    public void deliver(int resultCode, Intent data) {
        callback.accept(contract.parseResult(resultCode, data));
    }
}

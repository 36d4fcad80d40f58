/*
 * Binds a registry key to a contract so callers launch with just the input intent. The key must
 * already be registered, since the registry looks up its request code.
 */
package unnamed;

import android.content.Intent;

public class ResultLauncher {
    public final ResultRegistry registry;
    public final String key;
    public final ScopeFactory contract;

    public ResultLauncher(ResultRegistry registry, String key, ScopeFactory contract) {
        this.registry = registry;
        this.key = key;
        this.contract = contract;
    }

    public void launch(Intent input) {
        registry.launch(key, contract, input);
    }
}

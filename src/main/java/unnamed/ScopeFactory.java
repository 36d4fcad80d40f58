package unnamed;

import android.content.Intent;

/** Kind 1: the start-activity-for-result contract; its result is the result code. */
public class ScopeFactory {
    public ScopeFactory(int kind) {
    }

    public ScopeFactory(Object source, int kind) {
    }

    public Intent createIntent(Object input) {
        return (Intent) input;
    }

    public Object parseResult(int resultCode, Intent data) {
        return resultCode;
    }
}

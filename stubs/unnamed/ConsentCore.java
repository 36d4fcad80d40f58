// Stand-in for the consent SDK's core: one per process, with nothing to ask.
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ConsentCore {
    private static ConsentCore instance;
    public final ConsentProviderRef consentProvider = new ConsentProviderRef(this);
    public final Executor executor = TaskExecutors.background;

    public static synchronized ConsentCore get(Context context) {
        if (instance == null) {
            instance = new ConsentCore();
        }
        return instance;
    }
}

// Stand-in for the consent SDK's form source; nothing to ask, so no form is pending by itself.
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ConsentFormSource {
    public final AtomicReference<FormConfig> pendingForm = new AtomicReference<>();
    public final CachedProvider componentProvider;

    public ConsentFormSource(CachedProvider componentProvider) {
        this.componentProvider = componentProvider;
    }
}

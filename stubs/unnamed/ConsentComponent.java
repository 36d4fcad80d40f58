// Stand-in for the consent SDK's component: one per process, built from the application.
package unnamed;

import android.app.Application;
import android.content.Context;

public final class ConsentComponent {
    private static ConsentComponent shared;
    public final IndexedProvider base;
    public final CachedProvider network;
    public final CachedProvider settings;
    public final CachedProvider requester;
    public final ScopedProvider handlerProvider;
    public final CachedProvider formSource;

    private ConsentComponent(Application application) {
        base = new IndexedProvider(application, 0);
        network = CachedProvider.of(base);
        requester = CachedProvider.of(base);
        settings = CachedProvider.of(base);
        handlerProvider = new ScopedProvider(new IndexedProvider(MainThread.handler, 1));
        ConsentFormSource source = new ConsentFormSource(CachedProvider.of(new IndexedProvider(new ComponentHolder(this), 2)));
        formSource = CachedProvider.of(new IndexedProvider(source, 3));
    }

    public static synchronized ConsentComponent from(Context context) {
        if (shared == null) {
            shared = new ConsentComponent((Application) context.getApplicationContext());
        }
        return shared;
    }
}

// Stand-in for the ads SDK's init manager: binds a local stand-in service; initialising only reports done.
package unnamed;

import android.content.Context;

public final class InitManager {
    private static final InitManager instance = new InitManager();
    public final Object lock = new Object();
    public final Object serviceLock = new Object();
    public boolean initStarted;
    public boolean initDone;
    public RemoteService service;

    public static InitManager getInstance() {
        return instance;
    }

    public void bind(Context context) {
        if (service == null) {
            service = new RemoteService();
        }
    }

    public void initNow(Context context) {
        service.listener.onInitialized();
    }
}

package unnamed;

import android.content.Context;

/** Owns the V2Ray controller and the scope its background work runs in. */
public final class CoreManager {
    public final Object controller = new CoreController();
    public final Object scope = new TaskScope(IoContext.DISPATCHER);
    public final Context context;

    public CoreManager(Context context) {
        this.context = context;
    }
}

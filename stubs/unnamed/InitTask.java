// Stand-in for the ads SDK's init task run on an executor.
package unnamed;

import android.content.Context;

public final class InitTask implements Runnable {
    public final InitManager manager;
    public final Context context;

    public InitTask(InitManager manager, Context context, int kind) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.initNow(context);
    }
}

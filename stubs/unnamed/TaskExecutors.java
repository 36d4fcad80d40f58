// Stand-in for the ads SDK's executors: one daemon worker thread each.
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class TaskExecutors {
    public static final Executor background = worker();
    public static final Executor calling = worker();

    private static Executor worker() {
        return Executors.newSingleThreadExecutor(task -> {
            Thread thread = new Thread(task, "ads");
            thread.setDaemon(true);
            return thread;
        });
    }
}

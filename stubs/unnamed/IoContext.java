// Stand-in for kotlinx.coroutines' IO dispatcher: a shared cached thread pool.
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class IoContext {
    public static final IoContext DISPATCHER = new IoContext(Executors.newCachedThreadPool());
    public final Executor executor;

    public IoContext(Executor executor) {
        this.executor = executor;
    }
}

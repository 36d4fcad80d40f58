// Stand-in for the ads SDK's listenable future.
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public interface TaskFuture {
    void addListener(Runnable listener, Executor executor);

    Object get() throws InterruptedException, ExecutionException;
}

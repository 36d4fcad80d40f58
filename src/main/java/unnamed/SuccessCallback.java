package unnamed;

import java.util.concurrent.Executor;

/** Hands a task result to a callback on the given executor. */
public class SuccessCallback {
    public final Executor executor;
    public final ActivityCallback callback;

    public SuccessCallback(Executor executor, ActivityCallback callback) {
        this.executor = executor;
        this.callback = callback;
    }

    public void onSuccess(Object result) {
        executor.execute(() -> callback.accept(result));
    }
}

// Stand-in for the ads SDK's future chaining: applies a step to the input's value on the executor.
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public final class FutureChains {
    public static FluentTask chain(TaskFuture input, RenderStep step, Executor executor) {
        FluentTask output = new FluentTask();
        input.addListener(() -> {
            try {
                output.complete(step.apply(input.get()), null);
            } catch (ExecutionException e) {
                output.complete(null, e.getCause());
            } catch (Exception e) {
                output.complete(null, e);
            }
        }, executor);
        return output;
    }
}

// Stand-in for kotlinx.coroutines' launch(scope, context, start, block): runs the block on the given or the scope's context.
package unnamed;

public final class CoroutineLauncher {
    public static void launch(TaskScope scope, IoContext context, Runnable block, int defaults) {
        (context != null ? context : scope.context).executor.execute(block);
    }
}

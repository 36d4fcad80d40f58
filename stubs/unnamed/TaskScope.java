// Stand-in for a kotlinx.coroutines CoroutineScope: the context its launches run in by default.
package unnamed;

public final class TaskScope {
    public final IoContext context;

    public TaskScope(IoContext context) {
        this.context = context;
    }
}

// Stand-in for the ads SDK's render task factory interface.
package unnamed;

public interface TaskFactory {
    TaskFuture startTask(RequestContext request, AdResponse response);

    boolean canHandle(RequestContext request, AdResponse response);
}

// Stand-in for the ads SDK's request builder handed to AdRequestTaskFactory.
package unnamed;

public final class RequestPipeline {
}

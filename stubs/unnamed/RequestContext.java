// Stand-in for the ads SDK's request context handed to AdRequestTaskFactory.
package unnamed;

public final class RequestContext {
}

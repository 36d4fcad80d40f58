// Stand-in for the ads SDK's standard renderer handed to AdRequestTaskFactory.
package unnamed;

public final class StandardRenderer {
}

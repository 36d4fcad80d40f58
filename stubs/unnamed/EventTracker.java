// Stand-in for the ads SDK's event tracker handed to AdRequestTaskFactory.
package unnamed;

public final class EventTracker {
}

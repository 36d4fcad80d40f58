// Stand-in for the ads SDK's engine release event.
package unnamed;

public final class ReleaseEvent {
}

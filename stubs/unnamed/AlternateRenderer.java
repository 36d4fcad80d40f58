// Stand-in for the ads SDK's alternate renderer handed to AdRequestTaskFactory.
package unnamed;

public final class AlternateRenderer {
}

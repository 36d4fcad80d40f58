// Stand-in for the ads SDK's ad config provider handed to AdRequestTaskFactory.
package unnamed;

public final class AdConfigProvider {
}

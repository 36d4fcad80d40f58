// Stand-in for the ads SDK's ad component dependencies handed to AdRequestTaskFactory.
package unnamed;

public final class AdComponent {
}

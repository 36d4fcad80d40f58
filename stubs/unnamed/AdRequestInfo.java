// Stand-in for the ads SDK's request configuration handed to the init service.
package unnamed;

public final class AdRequestInfo {
}

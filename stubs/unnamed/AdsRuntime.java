// Stand-in for the ads SDK's runtime singleton holding its error reporter.
package unnamed;

public final class AdsRuntime {
    public static final AdsRuntime current = new AdsRuntime();
    public final AdErrorReporter errorReporter = new AdErrorReporter();
}

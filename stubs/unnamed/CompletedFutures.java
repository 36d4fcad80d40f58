// Stand-in for the ads SDK's already completed futures.
package unnamed;

public final class CompletedFutures {
    public static final FluentTask done = new FluentTask();

    static {
        done.complete(null, null);
    }
}

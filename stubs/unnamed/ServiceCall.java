// Stand-in for the ads SDK's play-services pending call result.
package unnamed;

public final class ServiceCall {
    public boolean finished;

    public void finish(Object value) {
        finished = true;
    }
}

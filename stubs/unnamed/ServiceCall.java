// Stand-in for the ads SDK's play-services pending call result.
package unnamed;

public final class ServiceCall {
    public Object value;
    public boolean finished;

    public void finish(Object value) {
        this.value = value;
        finished = true;
    }
}

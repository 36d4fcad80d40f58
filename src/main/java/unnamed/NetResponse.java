package unnamed;

/** A request's answer, or the error that took its place. */
public class NetResponse {
    public Object result;
    public Exception error;
}

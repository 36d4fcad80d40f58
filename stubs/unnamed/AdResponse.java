// Stand-in for the ads SDK's ad response.
package unnamed;

public final class AdResponse {
    public ServerRequest serverRequest;
}

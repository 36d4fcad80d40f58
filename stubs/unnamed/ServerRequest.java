// Stand-in for the ads SDK's server request of an ad response.
package unnamed;

public final class ServerRequest {
    public String body;
}

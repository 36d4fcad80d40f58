package unnamed;

/** The endpoint the SSH connection dials directly (mode 1). */
public final class EndpointConfig {
    public final String host;
    public final int port;

    public EndpointConfig(String host, String username, int port) {
        this.host = host;
        this.port = port;
    }
}

package unnamed;

/** HTTP proxy the SSH connection goes through (mode 0). */
public final class ProxyConfig {
    public final String host;
    public final String password;
    public final int port;

    public ProxyConfig(String host, String password, int port) {
        this.host = host;
        this.password = password;
        this.port = port;
    }
}

package unnamed;

/** A stored network profile: the fields the main screen shows and checks. */
public class NetworkProfile {
    public String name;
    public String info;
    public String udpHost;
    public String udpPort;
    public String proxyHost;
    public String proxyPort;
    public String publicKey;
    public String dnsHost;
    public String host;
    public String port;
    public String mode;
    public String payload;
    public String hostHeader;
}

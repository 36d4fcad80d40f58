/*
 * Wraps one Apache sshd client and the single session it opens. connect must come first, because
 * every auth method, the method check and createForwarder use the session it stores. All
 * session-touching methods synchronize on this object, so an auth attempt and a forwarder start
 * never run at the same time.
 */
package unnamed;

import org.apache.sshd.client.SshClient;
import org.apache.sshd.client.auth.keyboard.UserInteraction;
import org.apache.sshd.client.session.ClientSession;
import org.apache.sshd.common.NamedResource;
import org.apache.sshd.common.keyprovider.KeyIdentityProvider;
import org.apache.sshd.common.util.buffer.ByteArrayBuffer;
import org.apache.sshd.core.CoreModuleProperties;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.concurrent.TimeUnit;

import siam.pro.net.service.vpn.SSHCoreService;

/** The SSH client of SSHCoreService, handing on to Apache sshd: connect, none/password/keyboard-interactive auth, dynamic forwarding. */
public class SshConnection {
    public static final long TIMEOUT_SECONDS = 15;

    public final String host;
    public final int port;
    public boolean tcpNoDelay;
    public WorkerThread transport;
    public ProxyConfig proxyConfig;
    public EndpointConfig endpointConfig;
    public final SshClient client = SshClient.setUpDefaultClient();
    public ClientSession tunnelManager;

    public SshConnection(String host, int port) {
        this.host = host;
        this.port = port;
    }

    public synchronized void setEndpointConfig(EndpointConfig config) {
        endpointConfig = config;
    }

    public void addMonitor(SshConnectionMonitor monitor) {
        client.addSessionListener(monitor);
    }

    public synchronized void connect(HostKeyCallback verifier) throws IOException {
        client.setServerKeyVerifier(verifier);
        client.setKeyIdentityProvider(KeyIdentityProvider.EMPTY_KEYS_PROVIDER);
        CoreModuleProperties.TCP_NODELAY.set(client, tcpNoDelay);
        String target = host + ":" + port;
        if (proxyConfig != null) {
            // The Proxy-Authorization header is added only for a non-empty proxy password, and it
            // carries that password alone in Base64.
            String auth = proxyConfig.password.isEmpty() ? "" : "Proxy-Authorization: Basic "
                    + Base64.getEncoder().encodeToString(proxyConfig.password.getBytes(StandardCharsets.UTF_8)) + "\r\n";
            byte[] request = ("CONNECT " + target + " HTTP/1.1\r\nHost: " + target + "\r\n" + auth + "\r\n").getBytes(StandardCharsets.UTF_8);
            // The connector writes the raw CONNECT request as soon as the I/O session is up,
            // before the SSH exchange begins.
            client.setClientProxyConnector(session -> session.getIoSession().writeBuffer(new ByteArrayBuffer(request)));
        }
        client.start();
        // The dial target is chosen in this order: proxy, then endpoint override, then the SSH
        // host itself. The CONNECT line still names host:port in every case.
        String dialHost = proxyConfig != null ? proxyConfig.host : endpointConfig != null ? endpointConfig.host : host;
        int dialPort = proxyConfig != null ? proxyConfig.port : endpointConfig != null ? endpointConfig.port : port;
        // The username is left empty here and set by each auth attempt. verify throws if the
        // session is not up within 15 seconds.
        tunnelManager = client.connect("", dialHost, dialPort).verify(TIMEOUT_SECONDS, TimeUnit.SECONDS).getSession();
    }

    private boolean auth(String user) throws IOException {
        tunnelManager.setUsername(user);
        // False when the attempt does not finish within 15 seconds or the server rejects it.
        return tunnelManager.auth().await(TIMEOUT_SECONDS, TimeUnit.SECONDS) && tunnelManager.isAuthenticated();
    }

    public synchronized boolean authenticateWithNone(String user) throws IOException {
        return auth(user);
    }

    public synchronized boolean isMethodAvailable(String user, String method) {
        // Looks the method name up case-insensitively among the session's configured user-auth
        // factories; null means it is not offered.
        return NamedResource.findByName(method, String.CASE_INSENSITIVE_ORDER, tunnelManager.getUserAuthFactories()) != null;
    }

    public synchronized boolean authenticateWithPassword(String user, String password) throws IOException {
        tunnelManager.addPasswordIdentity(password);
        try {
            return auth(user);
        } finally {
            // Removed in finally so the password is not offered again by a later attempt on the
            // same session.
            tunnelManager.removePasswordIdentity(password);
        }
    }

    public synchronized boolean authenticateInteractive(String user, SSHCoreService service) throws IOException {
        tunnelManager.setUserInteraction(new UserInteraction() {
            @Override
            public String[] interactive(ClientSession session, String name, String instruction, String lang, String[] prompt, boolean[] echo) {
                String[] replies = new String[prompt.length];
                // Every prompt in a round gets the same stored password, whatever it asks.
                Arrays.fill(replies, service.settings.getPassword());
                return replies;
            }

            @Override
            public String getUpdatedPassword(ClientSession session, String prompt, String lang) {
                // Null declines any password change request.
                return null;
            }
        });
        return auth(user);
    }

    public synchronized boolean isAuthenticated() {
        // Null-safe: false before connect has run.
        return tunnelManager != null && tunnelManager.isAuthenticated();
    }

    public synchronized CompositeCallbackHandler createForwarder(String address) throws IOException {
        return new CompositeCallbackHandler(new PortForwarder(tunnelManager, address), 7);
    }

    public synchronized void close() {
        try {
            // Stopping the client also ends its session. Runtime failures during stop are
            // swallowed, so close does not throw them.
            client.stop();
        } catch (RuntimeException ignored) {
        }
    }
}

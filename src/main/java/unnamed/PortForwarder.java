/*
 * Starts SOCKS forwarding on construction and stops it in close, which uses the address the
 * session reported as bound rather than the one requested.
 */
package unnamed;

import org.apache.sshd.client.session.ClientSession;
import org.apache.sshd.common.util.net.SshdSocketAddress;

import java.io.IOException;

/** Dynamic (SOCKS) port forwarding over the SSH session, bound at "port" or "host:port". */
public final class PortForwarder {
    public final ClientSession session;
    public final SshdSocketAddress bound;

    public PortForwarder(ClientSession session, String address) throws IOException {
        this.session = session;
        int sep = address.lastIndexOf(':');
        SshdSocketAddress local = sep < 0
                ? new SshdSocketAddress(Integer.parseInt(address))
                : new SshdSocketAddress(address.substring(0, sep), Integer.parseInt(address.substring(sep + 1)));
        bound = session.startDynamicPortForwarding(local);
    }

    public void close() throws IOException {
        session.stopDynamicPortForwarding(bound);
    }
}

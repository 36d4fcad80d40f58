package unnamed;

import org.apache.sshd.client.keyverifier.ServerKeyVerifier;
import org.apache.sshd.client.session.ClientSession;

import java.net.SocketAddress;
import java.security.PublicKey;

/** Host key check of the SSH client: the app keeps no known hosts, so every server key is accepted. */
public final class HostKeyCallback implements ServerKeyVerifier {
    public HostKeyCallback(int kind) {
    }

    @Override
    public boolean verifyServerKey(ClientSession session, SocketAddress remoteAddress, PublicKey serverKey) {
        return true;
    }
}

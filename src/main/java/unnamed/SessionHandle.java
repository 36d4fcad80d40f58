package unnamed;

import org.apache.sshd.client.session.ClientSession;

import java.io.IOException;

/** One session on the SSH connection; channel is its ChannelWorker. */
public final class SessionHandle {
    public final Object channel;

    public SessionHandle(ClientSession connection) throws IOException {
        channel = new ChannelWorker(connection);
    }
}

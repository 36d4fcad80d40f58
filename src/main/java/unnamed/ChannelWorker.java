/*
 * Opens an SSH shell channel on an existing client session when constructed, and closes it on
 * close.
 */
package unnamed;

import org.apache.sshd.client.channel.ClientChannel;
import org.apache.sshd.client.session.ClientSession;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/** The session channel kept open beside the forwarding. */
public final class ChannelWorker {
    public final ClientChannel channel;

    public ChannelWorker(ClientSession session) throws IOException {
        channel = session.createChannel(ClientChannel.CHANNEL_SHELL);
        // verify throws if the open fails or takes longer than 15 seconds, so the constructor does
        // not return with an unopened channel.
        channel.open().verify(15, TimeUnit.SECONDS);
    }

    public void close() throws IOException {
        channel.close();
    }
}

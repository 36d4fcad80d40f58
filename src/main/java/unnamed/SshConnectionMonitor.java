package unnamed;

import org.apache.sshd.common.session.Session;
import org.apache.sshd.common.session.SessionListener;

import siam.pro.net.service.vpn.SSHCoreService;

/** Reports a dropped SSH link: unless a stop was asked for, the service shuts down. */
public final class SshConnectionMonitor implements SessionListener {
    public final SSHCoreService service;

    public SshConnectionMonitor(SSHCoreService service) {
        this.service = service;
    }

    @Override
    public void sessionClosed(Session session) {
        if (!service.stopRequested) {
            service.handler.post(service::shutdown);
        }
    }
}

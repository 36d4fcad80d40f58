package unnamed;

import siam.pro.net.service.vpn.SSHCoreService;

/** Kind 0: SSHCoreService's connect thread; starts OpenVPN once the tunnel is up, else reports disconnected. */
public final class ServiceRunnable implements Runnable {
    public final SSHCoreService service;

    public ServiceRunnable(SSHCoreService service, int kind) {
        this.service = service;
    }

    @Override
    public void run() {
        try {
            if (service.startConnection() && !service.stopRequested) {
                service.sendVpnAction(true);
            } else {
                service.stopConnection();
                service.handler.sendEmptyMessage(2);
            }
        } finally {
            service.connecting = false;
        }
    }
}

package unnamed;

import java.util.concurrent.atomic.AtomicReference;

import siam.pro.net.service.vpn.UDPCoreService;

/** Runs the UDP tunnel core and passes each of its log lines to the listener. */
public final class UdpWorkerThread extends Thread {
    public final AtomicReference<UdpLogListener> listener = new AtomicReference<>();

    public UdpWorkerThread(UDPCoreService service) {
    }

    @Override
    public void run() {
        UdpTunnelCore.run(line -> {
            UdpLogListener current = listener.get();
            if (current != null) {
                current.onLog(line);
            }
        });
    }
}

package unnamed;

import siam.pro.net.R;
import siam.pro.net.service.vpn.UDPCoreService;

/** Logs the UDP tunnel's lines; when the tunnel is up it moves the state to connected and starts OpenVPN. */
public final class UdpLogListener {
    public final UDPCoreService service;

    public UdpLogListener(UDPCoreService service) {
        this.service = service;
    }

    public void onLog(String line) {
        ConnectionLog.entries.add(line);
        if (UdpTunnelCore.CONNECTED_LINE.equals(line)) {
            VpnStatus.updateState(VpnStatus.CONNECTED, service.getString(R.string.state_connected));
            service.toggleVpnService(true);
        }
    }
}

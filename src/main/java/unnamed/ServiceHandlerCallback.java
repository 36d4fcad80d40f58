/*
 * Maps SSHCoreService handler messages to global VPN states with localized texts: what 3 sets
 * connecting and what 2 sets disconnected.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import siam.pro.net.R;
import siam.pro.net.service.vpn.SSHCoreService;

/** SSHCoreService's messages on the main thread: 3 connecting, 2 disconnected. */
public final class ServiceHandlerCallback implements Handler.Callback {
    public final SSHCoreService service;

    public ServiceHandlerCallback(SSHCoreService service) {
        this.service = service;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 3) {
            VpnStatus.updateState(VpnStatus.CONNECTING, service.getString(R.string.state_connecting));
        } else if (msg.what == 2) {
            VpnStatus.updateState(VpnStatus.DISCONNECTED, service.getString(R.string.state_disconnected));
        }
        // Returns true for every message, ignored codes included, so the Handler's own
        // handleMessage never runs.
        return true;
    }
}

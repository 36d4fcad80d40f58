// Stand-in for the ads SDK's default-network tracker: keeps the current default network in the wrapper's target.
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    public final TaggedWrapper wrapper;

    public NetworkStateCallback(TaggedWrapper wrapper, int kind) {
        this.wrapper = wrapper;
    }

    @Override
    public void onAvailable(Network network) {
        synchronized (TaggedWrapper.class) {
            wrapper.target = network;
        }
    }

    @Override
    public void onLost(Network network) {
        synchronized (TaggedWrapper.class) {
            if (network.equals(wrapper.target)) {
                wrapper.target = null;
            }
        }
    }
}

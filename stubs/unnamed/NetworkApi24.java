// Stand-in for AndroidX ConnectivityManagerCompat's API 24 default-network registration.
package unnamed;

import android.net.ConnectivityManager;

public final class NetworkApi24 {
    public static void registerDefaultNetworkCallback(ConnectivityManager manager, ConnectivityManager.NetworkCallback callback) {
        manager.registerDefaultNetworkCallback(callback);
    }
}

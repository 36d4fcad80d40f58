/*
 * Holds the process-wide connection state in static fields and fans each change out to two
 * listener collections. StateListener instances receive the state key and VpnStateListener
 * instances receive the display message. Services publish through updateState and postTraffic, and
 * screens register and unregister themselves. postTraffic also keeps the latest and previous
 * totals in trafficSource and updates the label of every MainActivity listener on its UI thread.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import siam.pro.net.R;
import siam.pro.net.ui.activity.MainActivity;

/** Connection state and traffic hub: the services publish here, listeners are told. */
public final class VpnStatus {
    public static final String CONNECTED = "CONNECTED";
    public static final String DISCONNECTED = StringObfuscator.decode(-43693319229670L);
    public static final String CONNECTING = StringObfuscator.decode(-43646074589414L);
    public static final String AUTH = StringObfuscator.decode(-41949562507494L);

    /**
     * Starts disconnected; updateState writes it and isConnected reads it under the class lock.
     */
    public static String currentState = DISCONNECTED;
    /**
     * Because this is a list, addListener checks contains first; the VpnStateListener collection
     * is a LinkedHashSet, which rejects duplicates itself and keeps registration order.
     */
    public static final ArrayList<StateListener> listeners = new ArrayList<>();
    public static final LinkedHashSet<VpnStateListener> stateListeners = new LinkedHashSet<>();
    /**
     * Starts with two zero totals, so previous and current are not null before the first post.
     */
    public static final TrafficSnapshot trafficSource = new TrafficSnapshot(new TrafficTotals(0, 0), new TrafficTotals(0, 0));

    public static synchronized void addListener(StateListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static synchronized void removeListener(StateListener listener) {
        listeners.remove(listener);
    }

    public static synchronized void addListener(VpnStateListener listener) {
        stateListeners.add(listener);
    }

    public static synchronized void removeListener(VpnStateListener listener) {
        stateListeners.remove(listener);
    }

    public static void updateState(String key, String message) {
        ArrayList<StateListener> states;
        ArrayList<VpnStateListener> logs;
        // The state and copies of both collections are taken under the lock, and the callbacks run
        // after it is released, so a listener can register or unregister inside its callback
        // without a ConcurrentModificationException and no callback holds the class lock.
        synchronized (VpnStatus.class) {
            currentState = key;
            states = new ArrayList<>(listeners);
            logs = new ArrayList<>(stateListeners);
        }
        // Every state listener is told before any message listener.
        for (StateListener listener : states) {
            listener.onStateChanged(key);
        }
        for (VpnStateListener listener : logs) {
            listener.onLogMessage(message);
        }
    }

    public static synchronized boolean isConnected() {
        return CONNECTED.equals(currentState);
    }

    /**
     * Any other value, including DISCONNECTED, null or an unknown string, maps to the disconnected
     * text.
     */
    public static int getStateResId(String state) {
        if (CONNECTED.equals(state)) {
            return R.string.state_connected;
        }
        if (CONNECTING.equals(state)) {
            return R.string.state_connecting;
        }
        if (AUTH.equals(state)) {
            return R.string.state_auth;
        }
        return R.string.state_disconnected;
    }

    /** Records the latest totals and shows them on every registered main screen. */
    public static synchronized void postTraffic(long received, long sent) {
        // Example: postTraffic(10, 20) then postTraffic(30, 50) leaves previous at 10/20 and
        // current at 30/50; older totals are dropped.
        trafficSource.previous = trafficSource.current;
        trafficSource.current = new TrafficTotals(received, sent);
        // The live set is iterated under the class lock. Only MainActivity listeners get traffic,
        // and their label is set on their UI thread.
        for (VpnStateListener listener : stateListeners) {
            if (listener instanceof MainActivity) {
                MainActivity activity = (MainActivity) listener;
                activity.runOnUiThread(new TrafficTextUpdater(activity, ParcelWriter.formatBytes(received, activity.getResources()),
                        ParcelWriter.formatBytes(sent, activity.getResources()), 1));
            }
        }
    }
}

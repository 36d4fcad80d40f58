/*
 * A Runnable that VpnStatus.postTraffic posts to the UI thread; it writes the already formatted
 * received and sent totals into the main screen's network status label.
 */
package unnamed;

import siam.pro.net.R;
import siam.pro.net.ui.activity.MainActivity;

/** Shows formatted traffic totals on the main screen. */
public class TrafficTextUpdater implements Runnable {
    public final MainActivity activity;
    public final String received;
    public final String sent;

    public TrafficTextUpdater(MainActivity activity, String received, String sent, int kind) {
        this.activity = activity;
        this.received = received;
        this.sent = sent;
    }

    @Override
    public void run() {
        // While the activity has no binding, the post does nothing.
        if (activity.binding != null) {
            activity.binding.statusNetwork.setText(activity.getString(R.string.traffic_totals, received, sent));
        }
    }
}

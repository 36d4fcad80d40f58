/*
 * Fills two main-screen text views from a NetworkProfile result. A null result shows the "none"
 * string and hides the info line. Otherwise the profile's name and info are shown and the info
 * line is made visible again.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import siam.pro.net.R;
import siam.pro.net.ui.activity.MainActivity;

/** Shows a loaded network profile on the main screen, or none when it could not be read. */
public class NetworkInfoCallback implements ResultCallback {
    public final TextView nameView;
    public final TextView infoView;

    public NetworkInfoCallback(MainActivity activity, TextView nameView, TextView infoView) {
        this.nameView = nameView;
        this.infoView = infoView;
    }

    @Override
    public void onResult(Object result) {
        NetworkProfile network = (NetworkProfile) result;
        if (network == null) {
            nameView.setText(R.string.detail_none);
            infoView.setVisibility(View.GONE);
            return;
        }
        nameView.setText(network.name);
        // Visibility is restored because an earlier null result may have hidden this view.
        infoView.setText(network.info);
        infoView.setVisibility(View.VISIBLE);
    }
}

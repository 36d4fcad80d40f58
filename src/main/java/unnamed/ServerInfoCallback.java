/*
 * Fills the main screen's server row from a ServerInfo result, hiding the progress bar in both
 * cases. A null result shows the "none" string and hides the info text and flag. Otherwise the
 * name comes from key and the info line from entryType.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import siam.pro.net.R;
import siam.pro.net.ui.activity.MainActivity;

/** Shows a loaded server on the main screen, or none when it could not be read. */
public class ServerInfoCallback implements ResultCallback {
    public final TextView nameView;
    public final TextView infoView;
    public final ProgressBar progressBar;
    public final ImageView flagView;

    public ServerInfoCallback(MainActivity activity, TextView nameView, TextView infoView, int serverId, ProgressBar progressBar, ImageView flagView) {
        this.nameView = nameView;
        this.infoView = infoView;
        this.progressBar = progressBar;
        this.flagView = flagView;
    }

    @Override
    public void onResult(Object result) {
        ServerInfo server = (ServerInfo) result;
        progressBar.setVisibility(View.GONE);
        if (server == null) {
            nameView.setText(R.string.detail_none);
            infoView.setVisibility(View.GONE);
            flagView.setVisibility(View.GONE);
            return;
        }
        nameView.setText(server.key);
        infoView.setText(server.entryType);
        // Both views are made visible again, since a previous null result may have hidden them.
        infoView.setVisibility(View.VISIBLE);
        flagView.setVisibility(View.VISIBLE);
    }
}

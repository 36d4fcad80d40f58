/*
 * Routes one result value to the main screen according to the kind fixed at construction.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import siam.pro.net.R;
import siam.pro.net.service.vpn.OpenVPNService;
import siam.pro.net.ui.activity.MainActivity;

/** Results for the main screen: 0 and 1 update info, 3 OpenVPN start action, 5 VPN permission result. */
public class ActivityCallback {
    public final MainActivity activity;
    public final int kind;

    public ActivityCallback(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    public void accept(Object value) {
        switch (kind) {
            case 3:
                // A null value means there is nothing to start, so the state is reported as
                // disconnected; otherwise the value is the action string sent to the OpenVPN
                // service, which is started in the foreground.
                if (value == null) {
                    VpnStatus.updateState(VpnStatus.DISCONNECTED, activity.getString(R.string.state_disconnected));
                } else {
                    ServiceLauncher.startForeground(activity, new Intent(activity, OpenVPNService.class).setAction((String) value));
                }
                return;
            case 5:
                // Only RESULT_OK, boxed as an Integer, goes on to connect; any other result does
                // nothing.
                if (Integer.valueOf(Activity.RESULT_OK).equals(value)) {
                    activity.connect();
                }
                return;
            default:
                // Every other kind opens the app's store page when the value is TRUE.
                if (Boolean.TRUE.equals(value)) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
                }
        }
    }
}

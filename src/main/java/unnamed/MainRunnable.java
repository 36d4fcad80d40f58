package unnamed;

import siam.pro.net.ui.activity.MainActivity;

/** The main screen's refresh loop: polls traffic once a second until disconnected. */
public class MainRunnable implements Runnable {
    public final MainActivity activity;

    public MainRunnable(MainActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.updateTrafficStats();
        if (!VpnStatus.DISCONNECTED.equals(VpnStatus.currentState)) {
            activity.refreshHandler.postDelayed(this, 1000);
        }
    }
}

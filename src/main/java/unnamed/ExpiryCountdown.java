package unnamed;

import android.os.CountDownTimer;

import siam.pro.net.R;
import siam.pro.net.ui.activity.MainActivity;

/** Ticks the usage time left into the timer label; when it runs out the connection is stopped. */
public class ExpiryCountdown extends CountDownTimer {
    public final MainActivity activity;

    /** The time left never exceeds the cap getExpiryMillis keeps, so a time left that wrapped round cannot run on. */
    public ExpiryCountdown(MainActivity activity, long millis) {
        super(Math.min(millis, activity.maxDurationMillis), 1000);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisLeft) {
        long seconds = millisLeft / 1000;
        activity.binding.timerTextView.setText(activity.getString(R.string.time_left, seconds / 3600, seconds / 60 % 60, seconds % 60));
    }

    @Override
    public void onFinish() {
        onTick(0);
        if (!VpnStatus.DISCONNECTED.equals(VpnStatus.currentState)) {
            activity.disconnect();
        }
    }
}

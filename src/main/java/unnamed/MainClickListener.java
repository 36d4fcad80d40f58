package unnamed;

import android.view.View;

import siam.pro.net.ui.activity.MainActivity;

/** Main screen clicks: 0 server chooser, 4 network row (no chooser in this source), 5 connect or disconnect, 6 add time. */
public class MainClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int kind;

    public MainClickListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                ServerSheetFragment sheet = new ServerSheetFragment();
                sheet.activity = activity;
                sheet.show(activity.fragmentManager(), "ServerSheetFragment");
                return;
            case 4:
                return;
            case 5:
                if (HtmlText.DISCONNECTED.equals(HtmlText.currentState)) {
                    activity.connect();
                } else {
                    activity.disconnect();
                }
                return;
            default:
                activity.requestFirstPermission();
        }
    }
}

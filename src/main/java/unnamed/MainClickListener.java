/*
 * Turns taps on the main screen into actions chosen by the kind fixed at construction. Kind 0
 * opens the server sheet. Kind 4 lists the stored network profiles in a dialog and saves the
 * picked index. Kind 5 toggles the VPN connection. Every other kind asks for the first permission.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import siam.pro.net.ui.activity.MainActivity;

/** Main screen clicks: 0 server chooser, 4 network chooser, 5 connect or disconnect, 6 add time. */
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
                TaggedWrapper store = activity.profileRepo;
                // The array length comes from the store's count. Each slot is filled by
                // loadRecord's callback, and a null record gives an empty name.
                String[] names = new String[store.lookupCount(StringObfuscator.decode(-2637726847206L))];
                for (int i = 0; i < names.length; i++) {
                    int index = i;
                    store.loadRecord(i, result -> names[index] = result == null ? "" : ((NetworkProfile) result).name);
                }
                new AlertDialog.Builder(activity).setItems(names, (dialog, which) -> {
                    // The tapped row's 0-based position is saved as an int setting before
                    // applySelection is called.
                    activity.settings.putInt(which, StringObfuscator.decode(-45883752550630L));
                    activity.applySelection();
                }).show();
                return;
            case 5:
                // Connects only while usage time is left (compared, not subtracted: a difference can wrap round).
                if (VpnStatus.DISCONNECTED.equals(VpnStatus.currentState)) {
                    if (activity.getExpiryMillis() > System.currentTimeMillis()) {
                        activity.connect();
                    }
                } else {
                    // Any state other than DISCONNECTED, connecting included, leads to disconnect.
                    activity.disconnect();
                }
                return;
            default:
                // Kinds 1, 2, 3, 6 and any other value end up here.
                activity.requestFirstPermission();
        }
    }
}

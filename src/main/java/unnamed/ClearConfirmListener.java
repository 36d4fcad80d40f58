/*
 * On confirm, closes the sheet and then asks the system to wipe all of the app's data; kind is
 * ignored.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.view.View;

import siam.pro.net.ui.activity.MainActivity;

/** Clear-app sheet confirm: closes the sheet and clears all of the app's data. */
public final class ClearConfirmListener implements View.OnClickListener {
    public final MainActivity activity;
    public final SheetDialogFragment sheet;

    public ClearConfirmListener(MainActivity activity, SheetDialogFragment sheet, int kind) {
        this.activity = activity;
        this.sheet = sheet;
    }

    @Override
    public void onClick(View view) {
        // Dismissing comes first, since clearApplicationUserData also kills the app's process.
        sheet.dismiss();
        ((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).clearApplicationUserData();
    }
}

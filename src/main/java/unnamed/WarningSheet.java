package unnamed;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

/** Bottom sheet showing a given content view. */
public class WarningSheet extends DialogFragment {
    public View contentView;
    public boolean cancelableFlag = true;
    public Dialog shownDialog;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(contentView);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        setCancelable(cancelableFlag);
        shownDialog = dialog;
        return dialog;
    }
}

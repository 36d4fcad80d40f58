/*
 * A bottom sheet whose cancelability follows cancelableFlag.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;

/** Bottom sheet showing a given content view. */
public class WarningSheet extends SheetDialogFragment {
    public boolean cancelableFlag = true;
    public Dialog shownDialog;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The flag is applied each time the dialog is built, and the built dialog is kept in
        // shownDialog.
        shownDialog = super.onCreateDialog(savedInstanceState);
        setCancelable(cancelableFlag);
        return shownDialog;
    }
}

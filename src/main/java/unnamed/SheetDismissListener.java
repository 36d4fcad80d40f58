package unnamed;

import android.view.View;

/** Closes a bottom sheet when its cancel button is tapped. */
public final class SheetDismissListener implements View.OnClickListener {
    public final SheetDialogFragment sheet;

    public SheetDismissListener(SheetDialogFragment sheet, int kind) {
        this.sheet = sheet;
    }

    @Override
    public void onClick(View view) {
        sheet.dismiss();
    }
}

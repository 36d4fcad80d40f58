package unnamed;

import android.app.DialogFragment;
import android.view.View;

/** Closes a sheet when its cancel button is tapped. */
public class ClickListener implements View.OnClickListener {
    public final DialogFragment sheet;

    public ClickListener(DialogFragment sheet, int kind) {
        this.sheet = sheet;
    }

    @Override
    public void onClick(View view) {
        sheet.dismiss();
    }
}

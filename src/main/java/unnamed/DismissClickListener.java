package unnamed;

import android.view.View;

/** Closes the warning sheet and records that it was seen, so it is not shown again. */
public class DismissClickListener implements View.OnClickListener {
    public final WarningSheet sheet;

    public DismissClickListener(WarningSheet sheet, int kind) {
        this.sheet = sheet;
    }

    @Override
    public void onClick(View view) {
        ((BaseActivity) sheet.getActivity()).settings.putBoolean(StringObfuscator.decode(-45651824316646L), true);
        sheet.dismiss();
    }
}

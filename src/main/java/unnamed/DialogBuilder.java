/*
 * Callers fill params first. Each create call then makes a new AppDialog and applies the cancel
 * setting and, if one is set, the content view.
 */
package unnamed;

import android.content.Context;

/** Builds an AppDialog from its params. */
public class DialogBuilder {
    public final Context context;
    public final DialogParams params = new DialogParams();

    public DialogBuilder(Context context) {
        this.context = context;
    }

    public AppDialog create() {
        AppDialog dialog = new AppDialog(context);
        dialog.setCancelable(params.cancelable);
        // With no view set, the builder leaves the dialog's content untouched.
        if (params.view != null) {
            dialog.setContentView(params.view);
        }
        return dialog;
    }
}

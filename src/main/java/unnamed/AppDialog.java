/*
 * A dialog whose window has no title bar, requested in the constructor before any content is set.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

public class AppDialog extends Dialog {
    public AppDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
}

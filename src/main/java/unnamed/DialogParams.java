/*
 * Settings DialogBuilder applies; dialogs are cancelable by default.
 */
package unnamed;

import android.view.View;

public class DialogParams {
    public boolean cancelable = true;
    public View view;
}

// Stand-in for AppCompat's CascadingMenuPopup: the open cascade of menus and the handler for hover delays.
package unnamed;

import android.os.Handler;

import java.util.ArrayList;

public class MessageHost {
    public final Handler handler;
    public final ArrayList records = new ArrayList();

    public MessageHost(Handler handler) {
        this.handler = handler;
    }
}

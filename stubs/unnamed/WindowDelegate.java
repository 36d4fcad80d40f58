// Stand-in for AppCompat's AppCompatDelegateImpl: the window's panels and their closing.
package unnamed;

import android.view.Menu;
import android.view.Window;

public class WindowDelegate {
    public final Window window;
    public PanelState[] panels;
    public boolean hasActionBar;
    public boolean destroyed;

    public WindowDelegate(Window window) {
        this.window = window;
    }

    /** Closes the panel, telling the window callback first when asked. */
    public void closePanel(PanelState panel, boolean doCallback) {
        if (doCallback) {
            callOnPanelClosed(panel.featureId, panel, panel.menu);
        }
        panel.isOpen = false;
    }

    public void callOnPanelClosed(int featureId, PanelState panel, Menu menu) {
        Window.Callback callback = window.getCallback();
        if (panel.isOpen && !destroyed && callback != null) {
            callback.onPanelClosed(featureId, menu);
        }
    }
}

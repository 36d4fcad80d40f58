// Stand-in for AppCompat's MenuItemHoverListener: the pointer left or entered a menu item.
package unnamed;

import android.view.MenuItem;

public interface MenuActionListener {
    void cancelPending(MenuEntry menu, MenuItem item);

    void postPending(MenuEntry menu, MenuItemEntry item);
}

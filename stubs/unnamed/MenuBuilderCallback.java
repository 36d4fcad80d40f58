// Stand-in for AppCompat's MenuBuilder.Callback: an item was chosen, the menu's mode changed.
package unnamed;

import android.view.MenuItem;

public interface MenuBuilderCallback {
    boolean onBottomNavItemSelected(MenuModel menu, MenuItem item);

    void onMenuModeChange(MenuModel menu);
}

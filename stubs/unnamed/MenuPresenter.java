// Stand-in for AppCompat's BaseMenuPresenter: its root menu, menu view, callback and the open submenu's item id.
package unnamed;

import android.view.View;

public class MenuPresenter {
    public final MenuEntry root;
    public final View menuView;
    public MenuCallback callback;
    public int selectedId;

    public MenuPresenter(MenuEntry root, View menuView) {
        this.root = root;
        this.menuView = menuView;
    }

    public View getMenu() {
        return menuView;
    }
}

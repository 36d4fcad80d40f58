// Stand-in for AppCompat's MenuPresenter.Callback: a menu closed, a submenu opened.
package unnamed;

public interface MenuCallback {
    void onItemChecked(MenuEntry menu, boolean allMenusAreClosing);

    boolean onSelect(MenuEntry subMenu);
}

// Stand-in for AppCompat's AppCompatDelegateImpl panel menu callback: a menu opened or closed.
package unnamed;

public interface MenuPresenterCallback {
    boolean onMenuOpened(MenuModel menu);

    void dismissMenuPanel(MenuModel menu, boolean allMenusAreClosing);
}

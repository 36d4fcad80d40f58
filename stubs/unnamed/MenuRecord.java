// Stand-in for AppCompat's CascadingMenuPopup.CascadingMenuInfo: one open menu in the cascade.
package unnamed;

public class MenuRecord {
    public final MenuEntry menu;

    public MenuRecord(MenuEntry menu) {
        this.menu = menu;
    }
}

// Stand-in for AppCompat's MenuItemImpl: an item's id and the submenu it opens, if any.
package unnamed;

public class MenuItemEntry {
    public final int id;
    public final MenuEntry subMenu;

    public MenuItemEntry(int id, MenuEntry subMenu) {
        this.id = id;
        this.subMenu = subMenu;
    }
}

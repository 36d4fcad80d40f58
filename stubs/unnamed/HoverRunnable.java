// Stand-in for AppCompat's delayed hover action: closes the menus after the hovered one and opens the item's submenu.
package unnamed;

import java.util.ArrayList;

public class HoverRunnable implements Runnable {
    public final TaggedWrapper owner;
    public final MenuRecord next;
    public final MenuItemEntry item;

    public HoverRunnable(TaggedWrapper owner, MenuRecord next, MenuItemEntry item, MenuEntry menu) {
        this.owner = owner;
        this.next = next;
        this.item = item;
    }

    @Override
    public void run() {
        ArrayList records = ((MessageHost) owner.target).records;
        if (next != null && records.contains(next)) {
            records.subList(records.indexOf(next), records.size()).clear();
        }
        if (item.subMenu != null) {
            records.add(new MenuRecord(item.subMenu));
        }
    }
}

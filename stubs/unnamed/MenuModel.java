// Stand-in for AppCompat's MenuBuilder: the platform menu, with the parent a submenu belongs to.
package unnamed;

import android.content.Context;

import com.android.internal.view.menu.MenuBuilder;

public class MenuModel extends MenuBuilder {
    public final MenuModel parent;

    public MenuModel(Context context, MenuModel parent) {
        super(context);
        this.parent = parent;
    }

    @Override
    public MenuModel getRootMenu() {
        return parent == null ? this : parent.getRootMenu();
    }
}

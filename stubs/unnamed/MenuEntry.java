// Stand-in for AppCompat's MenuBuilder as the menu presenter and hover callbacks name it.
package unnamed;

public interface MenuEntry {
}

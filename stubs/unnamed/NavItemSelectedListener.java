// Stand-in for Material's NavigationBarView.OnItemSelectedListener: marks the bar's owner, which the menu callback serves.
package unnamed;

public interface NavItemSelectedListener {
}

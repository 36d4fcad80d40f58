// Stand-in for AndroidX FragmentManager as the scope attach listeners are told about.
package unnamed;

public class ViewScope {
}

// Stand-in for AndroidX FragmentManager.LaunchedFragmentInfo: who launched a request.
package unnamed;

public class PendingItem {
    public final String name;

    public PendingItem(String name) {
        this.name = name;
    }
}

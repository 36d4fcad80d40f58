// Stand-in for AppCompat's popup dismiss listener: the window went away.
package unnamed;

public interface WindowDetachListener {
    void onDetached();
}

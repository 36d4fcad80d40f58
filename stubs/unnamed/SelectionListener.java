// Stand-in for AndroidX ActivityResultCallback as FragmentManager's permission results listener.
package unnamed;

public interface SelectionListener {
    void onSelectionChanged(Object result);
}

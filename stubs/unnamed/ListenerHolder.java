// Stand-in for AndroidX FragmentOnAttachListener: told when attached to a scope.
package unnamed;

public interface ListenerHolder {
    void onAttach(ViewScope scope);
}

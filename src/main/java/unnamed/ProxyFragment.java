/*
 * Declares an empty final fragment subclass that adds nothing to BaseFragment.
 */
package unnamed;

public final class ProxyFragment extends BaseFragment {
}

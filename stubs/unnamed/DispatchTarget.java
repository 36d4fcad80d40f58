// Stand-in for the ads SDK's event consumer: takes dispatched events and forwards remote ones.
package unnamed;

public interface DispatchTarget {
    default void onDispatch(Object event) {
    }

    default void forwardEvent(RemoteEvent event) {
    }
}

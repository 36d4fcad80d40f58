// Stand-in for the ads SDK's event consumer: takes dispatched events, forwards remote ones and makes remote calls.
package unnamed;

public interface DispatchTarget {
    default void onDispatch(Object event) {
    }

    default void forwardEvent(RemoteEvent event) {
    }

    default void accept(Object client, Object callback) {
    }
}

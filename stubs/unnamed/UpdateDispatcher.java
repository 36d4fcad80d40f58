// Stand-in for Play Core's listener registry: hands each install-state update to every registered listener.
package unnamed;

import java.util.ArrayList;

public final class UpdateDispatcher {
    public final ArrayList<UpdateListener> listeners = new ArrayList<>();

    public synchronized void dispatch(UpdateEvent event) {
        for (UpdateListener listener : new ArrayList<>(listeners)) {
            listener.onUpdate(event);
        }
    }
}

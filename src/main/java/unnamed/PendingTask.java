package unnamed;

import java.util.ArrayList;

/** A finished task result handed to the listeners added before dispatch. */
public class PendingTask {
    public final Object result;
    public final ArrayList<SuccessCallback> listeners = new ArrayList<>();

    public PendingTask(Object result) {
        this.result = result;
    }

    public synchronized void dispatch() {
        for (SuccessCallback listener : listeners) {
            listener.onSuccess(result);
        }
        listeners.clear();
    }
}

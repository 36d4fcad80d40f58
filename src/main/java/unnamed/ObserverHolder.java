/*
 * Pairs one lifecycle tracker with a list of the result observers tied to it.
 */
package unnamed;

import java.util.ArrayList;

public class ObserverHolder {
    public final LifecycleTracker lifecycle;
    public final ArrayList<ResultObserver> observers = new ArrayList<>();

    public ObserverHolder(LifecycleTracker lifecycle) {
        this.lifecycle = lifecycle;
    }
}

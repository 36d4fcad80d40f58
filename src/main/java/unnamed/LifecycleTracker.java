package unnamed;

import java.util.ArrayList;

/** The owning activity's lifecycle stage, told to the observers on each move. */
public class LifecycleTracker {
    public LifecycleStage state = LifecycleStage.INITIALIZED;
    public final ArrayList<ResultObserver> observers = new ArrayList<>();

    public void addObserver(ResultObserver observer) {
        observers.add(observer);
        observer.onStateChanged(state);
    }

    public void moveTo(LifecycleStage stage) {
        state = stage;
        for (ResultObserver observer : new ArrayList<>(observers)) {
            observer.onStateChanged(stage);
        }
    }
}

package unnamed;

/** The latest traffic totals and the ones before them. */
public class TrafficSnapshot {
    public Object previous;
    public Object current;

    public TrafficSnapshot(Object previous, Object current) {
        this.previous = previous;
        this.current = current;
    }

    /** A copy measured from the given totals, or from the previous ones when null. */
    public TrafficSnapshot snapshot(TrafficTotals from) {
        return new TrafficSnapshot(from == null ? previous : from, current);
    }
}

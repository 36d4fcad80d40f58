package unnamed;

/** The latest traffic totals and the ones before them. */
public class TrafficSnapshot {
    public Object previous;
    public Object current;

    public TrafficSnapshot(Object previous, Object current) {
        this.previous = previous;
        this.current = current;
    }

    /** A copy of the latest totals and the ones before them; every caller passes null. */
    public TrafficSnapshot snapshot(TrafficTotals from) {
        return new TrafficSnapshot(previous, current);
    }
}

/*
 * An immutable pair of received and sent byte totals.
 */
package unnamed;

public class TrafficTotals {
    public final long received;
    public final long sent;

    public TrafficTotals(long received, long sent) {
        this.received = received;
        this.sent = sent;
    }
}

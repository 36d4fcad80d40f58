package unnamed;

/** Bytes in and out read from the OpenVPN core for one poll. */
public final class TrafficCounts {
    public long bytesIn;
    public long bytesOut;

    public TrafficCounts(int kind) {
    }
}

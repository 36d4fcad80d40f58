package unnamed;

/** Session traffic of the SSH tunnel: whether it runs, since when, and the bytes moved. */
public final class TrafficMonitor {
    public boolean active;
    public long startTime;
    public long endMillis;
    public long bytesReceived;
    public long bytesSent;

    public synchronized void reset() {
        bytesReceived = 0L;
        bytesSent = 0L;
    }

    public synchronized long getBytesSent() {
        return bytesSent;
    }
}

// Stand-in for the OpenVPN3 core's transport statistics (net.openvpn.openvpn, SWIG binding).
package net.openvpn.openvpn;

/**
 * Holds byte and last-packet counters fixed at construction and returns them unchanged through its
 * getters.
 */
public class ClientAPI_TransportStats {
    private final long bytesIn;
    private final long bytesOut;
    private final int lastPacketReceived;

    public ClientAPI_TransportStats(long bytesIn, long bytesOut, int lastPacketReceived) {
        this.bytesIn = bytesIn;
        this.bytesOut = bytesOut;
        this.lastPacketReceived = lastPacketReceived;
    }

    public long getBytesIn() {
        return bytesIn;
    }

    public long getBytesOut() {
        return bytesOut;
    }

    public int getLastPacketReceived() {
        return lastPacketReceived;
    }
}

// Stand-in for the OpenVPN3 core client (net.openvpn.openvpn, SWIG binding): connects at once, moves no packets.
package net.openvpn.openvpn;

public class ClientAPI_OpenVPNClient {
    private boolean stopped;

    public synchronized void connect() throws InterruptedException {
        stopped = false;
        while (!stopped) {
            wait();
        }
    }

    public synchronized void stop() {
        stopped = true;
        notifyAll();
    }

    public synchronized ClientAPI_TransportStats transport_stats() {
        return new ClientAPI_TransportStats(0, 0, -1);
    }
}

// Stand-in for the UDP tunnel core (a native host program): reports the tunnel up, moves no packets, ends when interrupted.
package unnamed;

import java.util.function.Consumer;

public final class UdpTunnelCore {
    public static final String CONNECTED_LINE = "udp tunnel: connected";

    public static void run(Consumer<String> log) {
        log.accept(CONNECTED_LINE);
        try {
            Thread.sleep(Long.MAX_VALUE);
        } catch (InterruptedException e) {
            log.accept("udp tunnel: stopped");
        }
    }
}

// Stand-in for the V2Ray core binding (libv2ray's V2RayPoint) and the service reference its extension file keeps.
package unnamed;

import java.lang.ref.SoftReference;

public final class extension_v2ray {
    public static SoftReference VPN_SERVICE;
    public static final V2RayPoint v2rayPoint = new V2RayPoint();

    public static final class V2RayPoint {
        public String configureFileContent;
        private volatile boolean running;

        public boolean getIsRunning() {
            return running;
        }

        public void runLoop(boolean preferIpv6) {
            running = true;
        }

        public void stopLoop() {
            running = false;
        }

        public long measureDelay() {
            return running ? 0L : -1L;
        }
    }
}

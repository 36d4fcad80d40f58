package unnamed;

import android.content.Intent;

import siam.pro.net.service.vpn.V2RayVpnService;

/** Key 6 of the V2Ray service: measures the core's delay and broadcasts it to the app as key 61. */
public final class ServiceCoroutine implements Runnable {
    public ServiceCoroutine(int arity, Object continuation, int label) {
    }

    @Override
    public void run() {
        V2RayVpnService service = extension_v2ray.VPN_SERVICE != null ? (V2RayVpnService) extension_v2ray.VPN_SERVICE.get() : null;
        if (service == null) {
            return;
        }
        Intent intent = new Intent("siam.pro.net.v2ray.action.activity");
        intent.setPackage("siam.pro.net");
        intent.putExtra("key", 61);
        intent.putExtra("content", String.valueOf(extension_v2ray.v2rayPoint.measureDelay()));
        service.sendBroadcast(intent);
    }
}

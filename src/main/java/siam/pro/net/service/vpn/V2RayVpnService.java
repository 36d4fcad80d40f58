/*
 * Runs the V2Ray core in a foreground VPN service, using the config text of the active profile
 * from ProfileStore. Any start intent other than the stop action calls startV2Ray. That method
 * posts the notification once, publishes this service through extension_v2ray.VPN_SERVICE,
 * registers a receiver for the service action and for screen on and off broadcasts, and starts the
 * core loop. stopV2Ray undoes each of these steps and stops the service.
 */
package siam.pro.net.service.vpn;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.VpnService;

import java.lang.ref.SoftReference;

import siam.pro.net.R;
import siam.pro.net.service.v2ray.dto.ProfileItem;
import unnamed.ProfileStore;
import unnamed.ServiceNotification;
import unnamed.StringObfuscator;
import unnamed.VpnCommandReceiver;
import unnamed.VpnStatus;
import unnamed.extension_v2ray;

/** The V2Ray back end: runs the V2Ray core with the selected profile and takes commands through VpnCommandReceiver(0). */
public class V2RayVpnService extends VpnService {
    public static final String ACTION_SERVICE = "siam.pro.net.v2ray.action.service";

    public VpnCommandReceiver receiver;
    public ServiceNotification notifier;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && StringObfuscator.decode(-47610329403622L).equals(intent.getAction())) {
            stopV2Ray();
        } else {
            startV2Ray();
        }
        return START_NOT_STICKY;
    }

    public void startV2Ray() {
        if (notifier == null) {
            notifier = new ServiceNotification(this);
            startForeground(1, notifier.builder.build());
            VpnStatus.addListener(notifier);
        }
        // When the core already runs, a repeated start only keeps the notification, and the config
        // is not reloaded.
        if (extension_v2ray.v2rayPoint.getIsRunning()) {
            return;
        }
        String id = ProfileStore.getActiveProfileId();
        ProfileItem profile = id != null ? ProfileStore.getProfile(id) : null;
        // With no active id, or no stored profile for that id, the service shuts itself down
        // instead of running the core without a config.
        if (profile == null) {
            stopV2Ray();
            return;
        }
        extension_v2ray.VPN_SERVICE = new SoftReference<>(this);
        // The receiver is registered at most once and is unregistered in stopV2Ray before the
        // field is cleared.
        if (receiver == null) {
            receiver = new VpnCommandReceiver(0);
            IntentFilter filter = new IntentFilter(ACTION_SERVICE);
            filter.addAction(Intent.ACTION_SCREEN_ON);
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        }
        extension_v2ray.v2rayPoint.configureFileContent = profile.config;
        extension_v2ray.v2rayPoint.runLoop(false);
        VpnStatus.updateState(VpnStatus.CONNECTED, getString(R.string.state_connected));
    }

    public void stopV2Ray() {
        if (extension_v2ray.v2rayPoint.getIsRunning()) {
            extension_v2ray.v2rayPoint.stopLoop();
        }
        if (receiver != null) {
            unregisterReceiver(receiver);
            receiver = null;
        }
        if (notifier != null) {
            notifier.cancel();
            notifier = null;
        }
        VpnStatus.updateState(VpnStatus.DISCONNECTED, getString(R.string.state_disconnected));
        stopSelf();
    }

    @Override
    public void onDestroy() {
        stopV2Ray();
        super.onDestroy();
    }
}

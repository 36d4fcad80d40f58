/*
 * Handles broadcasts in one of three ways, chosen by the mode fixed at construction. In mode 0 it
 * looks up the running VPN service through the static soft reference in extension_v2ray and acts
 * on the int extra "key": 1 broadcasts a running or stopped status, 4 stops the service, 5 stops
 * and restarts it with the active profile, and 6 launches a coroutine while the service is
 * running. Mode 1 records the HDMI audio plug state in AudioCapabilities.hdmiPlugState. Every
 * other mode invalidates the shared AdDebugFlags and asks AdDebugSettings to reload.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.io.Serializable;
import java.lang.ref.SoftReference;

import siam.pro.net.service.v2ray.dto.ProfileItem;
import siam.pro.net.service.vpn.V2RayVpnService;

public final class VpnCommandReceiver extends BroadcastReceiver {
    // 0: VPN service commands, 1: HDMI audio plug state, otherwise: ad debug logging refresh
    public final int mode;

    public VpnCommandReceiver(int mode) {
        this.mode = mode;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (mode == 0) {
            // If the reference is unset or its target has been cleared, the broadcast is dropped
            // entirely, screen-action matching included.
            SoftReference serviceRef = extension_v2ray.VPN_SERVICE;
            if (serviceRef == null) {
                return;
            }
            V2RayVpnService service = (V2RayVpnService) serviceRef.get();
            if (service == null) {
                return;
            }

            // A null intent gives a null key, and a missing extra gives 0; neither matches any
            // branch below.
            Integer key = intent != null ? Integer.valueOf(intent.getIntExtra("key", 0)) : null;
            if (key != null && key == 1) {
                // Status reply: key 11 when the core reports running and 12 otherwise, each with
                // empty content and addressed to a single package through setPackage; any
                // exception while sending is swallowed.
                if (extension_v2ray.v2rayPoint.getIsRunning()) {
                    Intent answer = new Intent();
                    try {
                        answer.setAction("siam.pro.net.v2ray.action.activity");
                        answer.setPackage("siam.pro.net");
                        answer.putExtra("key", 11);
                        answer.putExtra("content", (Serializable) "");
                        service.sendBroadcast(answer);
                    } catch (Exception ignored) {
                    }
                } else {
                    Intent answer = new Intent();
                    try {
                        answer.setAction("siam.pro.net.v2ray.action.activity");
                        answer.setPackage("siam.pro.net");
                        answer.putExtra("key", 12);
                        answer.putExtra("content", (Serializable) "");
                        service.sendBroadcast(answer);
                    } catch (Exception ignored) {
                    }
                }

            } else if (key != null && key == 4) {
                service.stopV2Ray();
            } else if (key != null && key == 5) {
                // Restart sequence: stop, wait 500 ms, then restart only if the core no longer
                // reports running. An interrupt during the wait is rethrown unchecked out of
                // onReceive.
                service.stopV2Ray();
                try {
                    Thread.sleep(500L);
                } catch (InterruptedException e) {
                    throw sneakyThrow(e);
                }
                if (!extension_v2ray.v2rayPoint.getIsRunning()) {
                    String activeProfileId = ProfileStore.getActiveProfileId();
                    if (activeProfileId != null) {
                        ProfileItem profileItemById = ProfileStore.getProfile(activeProfileId);

                        if (profileItemById != null) {
                            // A restart happens only for a CUSTOM profile or a server accepted by
                            // isDirectHost or isLocalHost; a missing active id or profile, or any
                            // other server, leaves the service stopped.
                            if (profileItemById.getConfigType() == ConfigType.CUSTOM || HostChecks.isDirectHost(profileItemById.getServer()) || HostChecks.isLocalHost(profileItemById.getServer())) {
                                Intent serviceIntent = new Intent(service.getApplicationContext(), V2RayVpnService.class);
                                // API 26 and above start through ServiceLauncher; older versions call
                                // startService directly.
                                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
                                    ServiceLauncher.startForeground(service, serviceIntent);
                                } else {
                                    service.startService(serviceIntent);
                                }
                            }
                        }

                    }
                }
            } else if (key != null && key == 6 && extension_v2ray.v2rayPoint.getIsRunning()) {
                // Key 6 does nothing unless the core is running; the coroutine runs on the IO
                // dispatcher.
                CoroutineLauncher.launch(new TaskScope(IoContext.DISPATCHER), null, new ServiceCoroutine(2, null, 0), 3);
            }

            // Screen on/off broadcasts are matched but not acted on
            String action = intent != null ? intent.getAction() : null;
            if (action != null) {
                int hashCode = action.hashCode();
                if (hashCode == -2128145023) {
                    action.equals("android.intent.action.SCREEN_OFF");
                } else if (hashCode == -1454123155) {
                    action.equals("android.intent.action.SCREEN_ON");
                }
            }
            // Ends the mode-0 path so it never falls into the HDMI or ad-debug handling.
            return;
        }
        // Any mode other than 0 and 1, for example 2, reaches this branch.
        if (mode != 1) {
            // Both flags are cleared together under AdDebugFlags.lock, and AdDebugSettings.reload
            // runs only after the lock is released.
            synchronized (AdDebugFlags.lock) {
                AdDebugFlags.loaded = false;
                AdDebugFlags.enabled = false;
                Logger.logVerbose("Ad debug logging enablement is out of date.");
            }
            AdDebugSettings.reload(context);
            return;
        }
        // Intent actions are interned, so a reference comparison suffices
        if (intent.getAction() == "android.media.action.HDMI_AUDIO_PLUG") {
            // The default of -1 marks a missing extra.
            int intExtra = intent.getIntExtra("android.media.extra.AUDIO_PLUG_STATE", -1);
            // Plug state 0 maps to 1 and state 1 maps to 2; a missing extra (-1) or any other
            // value leaves AudioCapabilities.hdmiPlugState unchanged.
            if (intExtra == 0) {
                AudioCapabilities.hdmiPlugState = 1;
            } else if (intExtra == 1) {
                AudioCapabilities.hdmiPlugState = 2;
            }
        }
    }

    // Rethrows a checked exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(e) so the
        // compiler treats the branch as ending.
        throw (T) thrown;
    }
}

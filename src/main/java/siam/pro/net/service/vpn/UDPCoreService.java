/*
 * Runs a UdpWorkerThread in the foreground and mirrors VpnStatus state in its notification. It
 * registers as a state listener in onCreate and unregisters in onDestroy. Each start command,
 * whatever its intent (a null one from a sticky restart included), ensures the notification,
 * reports connecting and replaces any earlier worker with a new one that has a UdpLogListener
 * attached. onDestroy stops the worker, sends OpenVPNService the stop action, removes the
 * notification and reports disconnected.
 */
package siam.pro.net.service.vpn;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import siam.pro.net.R;

import unnamed.UdpLogListener;
import unnamed.UdpWorkerThread;
import unnamed.StringObfuscator;
import unnamed.StateListener;
import unnamed.ServiceNotification;
import unnamed.VpnStatus;

public class UDPCoreService extends Service implements StateListener {

    public static final int defaultMode = 0;

    public ServiceNotification notifier;
    public UdpWorkerThread workerThread;

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        VpnStatus.addListener(this);
    }

    @Override
    public final void onDestroy() {
        stopThread();
        toggleVpnService(false);
        if (notifier != null) {
            notifier.cancel();
            notifier = null;
        }
        VpnStatus.updateState(StringObfuscator.decode(-43693319229670L), getString(R.string.state_disconnected));
        VpnStatus.removeListener(this);
        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {

        // Created once per instance, so later starts only restart the worker.
        if (notifier == null) {
            notifier = new ServiceNotification(this);
            startForeground(1, notifier.builder.build());
        }
        VpnStatus.updateState(StringObfuscator.decode(-43646074589414L), getString(R.string.state_connecting));

        // The old worker gets up to one second to end. If it is still alive after that, its
        // reference is dropped anyway.
        stopThread();
        workerThread = new UdpWorkerThread(this);
        UdpLogListener onLogReceived = new UdpLogListener(this);
        // The listener is set before start so the thread has it from its first log.
        workerThread.listener
                .set(onLogReceived);
        workerThread.start();
        return START_STICKY;
    }

    public final void stopThread() {
        if (workerThread != null) {
            // Dừng thread
            workerThread.interrupt();
            try {
                workerThread.join(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            workerThread = null;
        }
    }

    /**
     * Same mapping as in SSHCoreService: the argument is ignored and the current state's string is
     * shown.
     */
    @Override
    public final void onStateChanged(final String s) {
        if (notifier != null) {
            notifier.update(getString(VpnStatus.getStateResId(VpnStatus.currentState)));
        }
    }

    /**
     * Uses the same two OpenVPNService actions as SSHCoreService.sendVpnAction.
     */
    public final void toggleVpnService(boolean start) {
        if (start) {
            startService(new Intent(this, OpenVPNService.class).setAction(StringObfuscator.decode(-57858121371878L)));
        } else {
            startService(new Intent(this, OpenVPNService.class).setAction(StringObfuscator.decode(-57617603203302L)));
        }
    }
}

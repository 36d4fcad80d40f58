/*
 * Runs the OpenVPN client on its own thread as a foreground VPN service. A start action posts a
 * notification once, reports the connecting state and launches the core thread. A stop action
 * stops the client, interrupts the thread, drops the notification and reports disconnected;
 * destruction does the same while a thread exists. Both runCore and stopCore lock the service
 * instance, so a stop that arrives first keeps the core from starting. Activities bind through
 * LocalBinder, while binds with the platform VPN action go to the VpnService base.
 */
package siam.pro.net.service.vpn;

import android.content.Intent;
import android.net.VpnService;
import android.os.Binder;
import android.os.IBinder;

import net.openvpn.openvpn.ClientAPI_OpenVPNClient;

import siam.pro.net.R;
import unnamed.ConnectionLog;
import unnamed.ServiceNotification;
import unnamed.StringObfuscator;
import unnamed.VpnStatus;

/** The OpenVPN back end: runs the OpenVPN3 core on its own thread between the start and the stop action. */
public class OpenVPNService extends VpnService {
    public static final String ACTION_START = StringObfuscator.decode(-57858121371878L);
    public static final String ACTION_STOP = StringObfuscator.decode(-57617603203302L);

    public final ClientAPI_OpenVPNClient client = new ClientAPI_OpenVPNClient();
    public volatile boolean connected;
    public Thread coreThread;
    public ServiceNotification notifier;

    public class LocalBinder extends Binder {
        public final OpenVPNService service = OpenVPNService.this;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // A bind with the platform VPN interface action gets the VpnService binder, and every
        // other bind gets the in-process LocalBinder.
        if (SERVICE_INTERFACE.equals(intent.getAction())) {
            return super.onBind(intent);
        }
        return new LocalBinder();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent matches neither action, so the call only returns START_NOT_STICKY.
        String action = intent != null ? intent.getAction() : null;
        if (ACTION_START.equals(action)) {
            if (notifier == null) {
                notifier = new ServiceNotification(this);
                startForeground(1, notifier.builder.build());
                VpnStatus.addListener(notifier);
            }
            // A non-null coreThread means a core is already running or starting, so a second start
            // action does not launch another thread.
            if (coreThread == null) {
                VpnStatus.updateState(VpnStatus.CONNECTING, getString(R.string.state_connecting));
                coreThread = new Thread(this::runCore);
                coreThread.start();
            }
        } else if (ACTION_STOP.equals(action)) {
            stopCore();
        }
        return START_NOT_STICKY;
    }

    private void runCore() {
        synchronized (this) {
            // A stop that came first has interrupted this thread: the core does not start.
            if (Thread.currentThread().isInterrupted()) {
                return;
            }
            connected = true;
            ConnectionLog.entries.add(getString(R.string.state_connected));
            VpnStatus.updateState(VpnStatus.CONNECTED, getString(R.string.state_connected));
        }
        try {
            client.connect();
        } catch (InterruptedException ignored) {
        }
        connected = false;
    }

    public void stopCore() {
        synchronized (this) {
            client.stop();
            if (coreThread != null) {
                coreThread.interrupt();
                coreThread = null;
            }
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
        if (coreThread != null) {
            stopCore();
        }
        super.onDestroy();
    }
}

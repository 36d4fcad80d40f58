/*
 * A start action registers the service as a state listener, posts message 3, goes foreground with
 * notification id 1 and spawns a ServiceRunnable thread unless connecting is already true. The
 * other recognised action calls shutdown. startConnection replaces any earlier client, builds one
 * for the configured or fixed endpoint, applies the mode's client config, connects and
 * authenticates, then createSession opens the forwarder and session handle. stopConnection closes
 * these in reverse order. shutdown adds the OpenVPNService stop request, message 2 and
 * notification removal. The volatile flags are shared between the main thread and worker threads.
 */
package siam.pro.net.service.vpn;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.StrictMode;

import siam.pro.net.R;

import unnamed.CompositeCallbackHandler;
import unnamed.PortForwarder;
import unnamed.HostKeyCallback;
import unnamed.ChannelWorker;
import unnamed.EndpointConfig;
import unnamed.ServiceHandlerCallback;
import unnamed.PreferenceStore;
import unnamed.ServiceRunnable;
import unnamed.SettingsStore;
import unnamed.SshConnection;
import unnamed.StringObfuscator;
import unnamed.SshConnectionMonitor;
import unnamed.ConfigCodec;
import unnamed.StateListener;
import unnamed.ConnectionSettings;
import unnamed.VpnStatus;
import unnamed.WorkerThread;
import unnamed.ProxyConfig;
import unnamed.ServiceNotification;
import unnamed.SessionHandle;

/**
 * Foreground service that opens an SSH connection on a background thread and drives OpenVPNService
 * alongside. It follows state through the VpnStatus listener.
 */
public class SSHCoreService extends Service implements StateListener {

    public static final int connectionType = 0;

    public volatile boolean running = false;
    /**
     * Set by shutdown and onDestroy and cleared only by the start action. It is volatile so worker
     * threads see the change.
     */
    public volatile boolean stopRequested = false;

    public CompositeCallbackHandler tunnel;
    public SshConnection sshClient;
    public WorkerThread workerThread;
    public SessionHandle session;
    public ServiceNotification notifier;
    /**
     * This class only sets it to true. While it stays true, a repeated start action spawns no
     * second thread.
     */
    public volatile boolean connecting = false;
    public ConnectionSettings settings;

    /**
     * Runs on the main looper, so messages sent from any thread are handled there by
     * ServiceHandlerCallback with this service.
     */
    public final Handler handler = new Handler(Looper.getMainLooper(), new ServiceHandlerCallback(this));

    static {
        StringObfuscator.decode(-43482865832166L);
    }

    @Override
    public final IBinder onBind(final Intent intent) {
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Applies to the thread that calls onCreate, the main thread, so StrictMode flags no
        // blocking calls made there.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
        settings = new ConnectionSettings(7);
        StringObfuscator.decode(-41459936235750L);
        StringObfuscator.decode(-41524360745190L);
    }

    @Override
    public final void onDestroy() {
        stopRequested = true;
        shutdown();
        handler.removeCallbacksAndMessages(null);
        // Unregistering stops VpnStatus from calling a destroyed service.
        VpnStatus.removeListener(this);
        StringObfuscator.decode(-41640324862182L);
        StringObfuscator.decode(-41704749371622L);
        super.onDestroy();
    }

    @Override
    public final int onStartCommand(final Intent intent, final int flags, final int startId) {
        if (intent != null) {
            final String action = intent.getAction();
            if (StringObfuscator.decode(-41593080221926L).equals(action)) {
                stopRequested = false;
                VpnStatus.addListener(this);
                handler.sendEmptyMessage(3);
                // Repeated starts reuse the notification. shutdown clears notifier, so the next
                // start puts the service in the foreground again.
                if (notifier == null) {
                    notifier = new ServiceNotification(this);
                    startForeground(1, notifier.builder.build());
                }
                if (!connecting && !stopRequested) {
                    connecting = true;
                    new Thread(new ServiceRunnable(this, 0)).start();
                }
            } else if (StringObfuscator.decode(-41618850025702L).equals(action)) {
                // Tears the connection down without stopSelf, so the service instance stays alive.
                shutdown();
            }
        }
        return START_STICKY;
    }

    /**
     * Must run after sshClient is assigned. Mode 0 sets a ProxyConfig and mode 1 sets an
     * EndpointConfig; other modes, such as 2, leave the client as built.
     */
    public final void applyClientConfig() {
        final int mode = settings.getMode();
        if (mode == 0) {
            SshConnection client = sshClient;
            final String host = settings.getProxyHost();
            // A non-numeric stored port throws NumberFormatException. startConnection catches it
            // and returns false.
            final int port = Integer.parseInt(((SettingsStore) settings.store).prefs
                                                      .getString(StringObfuscator.decode(-692106662118L),
                                                                 StringObfuscator.decode(-739351302374L)));
            final String password = ConfigCodec.decode(((SettingsStore) settings.store).prefs
                                                                .getString(StringObfuscator.decode(-1074358751462L),
                                                                           StringObfuscator.decode(-1108718489830L)));
            ProxyConfig cfg = new ProxyConfig(host, password, port);
            // Written under the client's lock, the same monitor other methods use to touch client
            // state.
            synchronized (client) {
                client.proxyConfig = cfg;
            }
            return;
        }
        if (mode == 1) {
            SshConnection client = sshClient;
            final String host = settings.getServerHost();
            final int port = Integer.parseInt(settings.getServerPort());
            final String username = ConfigCodec.decode(((SettingsStore) settings.store).prefs
                                                                .getString(StringObfuscator.decode(-1147373195494L),
                                                                           StringObfuscator.decode(-1164553064678L)));
            EndpointConfig cfg = new EndpointConfig(host, username, port);
            client.setEndpointConfig(cfg);
        }
    }

    /**
     * Tries none, then password, then interactive, returning at the first that reports success;
     * the interactive result isn't checked. Exceptions are swallowed, so callers learn the outcome
     * only from isAuthenticated.
     */
    public final void authenticate() {
        VpnStatus.updateState(StringObfuscator.decode(-41949562507494L), getString(R.string.state_auth));
        try {
            if (sshClient.authenticateWithNone(settings.getUsername())) {
                return;
            }
            if (sshClient.isMethodAvailable(settings.getUsername(), StringObfuscator.decode(-42013987016934L))) {
                if (sshClient.authenticateWithPassword(settings.getUsername(), settings.getPassword())) {
                    return;
                }
            }
            if (sshClient.isMethodAvailable(settings.getUsername(), StringObfuscator.decode(-42052641722598L))) {
                SshConnection client = sshClient;
                final String username = settings.getUsername();
                synchronized (client) {
                    client.authenticateInteractive(username, this);
                }
            }
        } catch (Exception e) {
            StringObfuscator.decode(-42142836035814L);
            StringObfuscator.decode(-42207260545254L);
        }
    }

    /**
     * Returns true only when authentication succeeded and createSession opened the forwarder and
     * session. Any exception along the way yields false.
     */
    public final boolean startConnection() {
        // Closing the previous client first keeps a retry from leaving an old connection open.
        if (sshClient != null) {
            sshClient.close();
            sshClient = null;
        }

        try {
            String host = settings.getMode() == 2 ? StringObfuscator.decode(-41782058782950L) : settings.getServerHost();
            int port = settings.getMode() == 2 ? 2222 : Integer.parseInt(settings.getServerPort());

            SshConnection client = new SshConnection(host, port);
            // Assigned before applyClientConfig, which reads the field rather than the local.
            sshClient = client;
            synchronized (client) {
                client.tcpNoDelay = true; // Gọi setTcpNoDelay thông qua đối tượng SshConnection
                // With no transport yet, only the flag on the client is set.
                if (client.transport != null) {
                    client.transport.socket.setTcpNoDelay(true);
                }
            }
            if (((SettingsStore) settings.store).prefs
                    .getBoolean(StringObfuscator.decode(-2500287893734L), false)) {
                sshClient.getClass();
            }
            applyClientConfig();
            sshClient.addMonitor(new SshConnectionMonitor(this));
            sshClient.connect(new HostKeyCallback(1));
            authenticate();
            if (sshClient.isAuthenticated()) {
                return createSession();
            } else {
                return false;
            }
        } catch (Exception e) {
            StringObfuscator.decode(-41825008455910L);
            StringObfuscator.decode(-41889432965350L);
            return false;
        }
    }

    /**
     * If createSession fails after the forwarder is made, tunnel stays set, so stopConnection
     * still closes it.
     */
    public final boolean createSession() {
        try {
            String forwarderArgument = StringObfuscator.decode(-42254505185510L);
            tunnel = sshClient.createForwarder(forwarderArgument);
            SshConnection client = sshClient;
            SessionHandle handle;
            // The tunnel manager is read under the client's lock.
            synchronized (client) {
                handle = new SessionHandle(client.tunnelManager);
            }
            session = handle;
            return true;
        } catch (Exception e) {
            StringObfuscator.decode(-42318929694950L);
            StringObfuscator.decode(-42383354204390L);
            return false;
        }
    }

    /**
     * The argument is ignored. The text comes from VpnStatus.currentState mapped to a string
     * resource.
     */
    @Override
    public final void onStateChanged(final String s) {
        if (notifier != null) {
            notifier.update(getString(VpnStatus.getStateResId(VpnStatus.currentState)));
        }
    }

    /**
     * Closes from the innermost piece outward: worker, session channel, forwarder, client. One try
     * wraps all four, so an exception part way leaves the later fields set.
     */
    public final void stopConnection() {
        try {
            if (workerThread != null) {
                workerThread.interrupt();
                workerThread = null;
            }
            if (session != null) {
                ((ChannelWorker) session.channel).close();
                session = null;
            }
            if (tunnel != null) {
                ((PortForwarder) tunnel.target).close();
                tunnel = null;
            }
            if (sshClient != null) {
                sshClient.close();
                sshClient = null;
            }
        } catch (Exception e) {
            StringObfuscator.decode(-42490728386790L);
            StringObfuscator.decode(-42555152896230L);
        }
    }

    public final void sendVpnAction(final boolean start) {
        // true sends the start action to OpenVPNService and false the stop action.
        startService(new Intent(this, OpenVPNService.class).setAction(start ? StringObfuscator.decode(-57858121371878L) : StringObfuscator.decode(-57617603203302L)));
    }

    /**
     * Reachable from onStartCommand and onDestroy. It does not stop the service itself.
     */
    public final void shutdown() {
        stopRequested = true;
        stopConnection();
        sendVpnAction(false);
        handler.sendEmptyMessage(2);
        if (notifier != null) {
            notifier.cancel();
            notifier = null;
        }
    }
}

/*
 * Robolectric tests that start each VPN back end through its service intents and check the
 * resulting state sequence, notifications and follow-up service starts. The SSH tests run an
 * embedded Apache SSHD server on a free local port and point the saved settings at it. The UDP and
 * OpenVPN tests wait on worker threads with await. The V2Ray tests store a selected profile and
 * drive the service through VpnCommandReceiver. A StateListener records every published state, and
 * tearDown clears shared static state so each test starts fresh.
 */
package siam.pro.net.service.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.ProfilesTest.await;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;

import org.apache.sshd.server.SshServer;
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import siam.pro.net.MainApplication;
import siam.pro.net.service.v2ray.dto.ProfileItem;
import siam.pro.net.ui.activity.MainActivity;
import unnamed.AudioCapabilities;
import unnamed.ConfigType;
import unnamed.ProfileStore;
import unnamed.StateListener;
import unnamed.StringObfuscator;
import unnamed.VpnCommandReceiver;
import unnamed.VpnStatus;
import unnamed.extension_v2ray;

/** The VPN back ends through their own entry points: SSH, UDP, OpenVPN and V2Ray services. */
@RunWith(RobolectricTestRunner.class)
public class VpnServicesTest {
    /**
     * The action strings come from the same decoded ids the app uses, so comparisons match the
     * intents the services send.
     */
    private static final String OVPN_START = StringObfuscator.decode(-57858121371878L);
    private static final String OVPN_STOP = StringObfuscator.decode(-57617603203302L);

    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowApplication shadowApp = shadowOf(app);
    /**
     * The list is synchronized because state callbacks arrive from service worker threads as well
     * as the test thread.
     */
    private final List<String> states = Collections.synchronizedList(new ArrayList<>());
    private final StateListener recorder = states::add;
    private SshServer server;

    @After
    public void tearDown() throws Exception {
        VpnStatus.listeners.clear();
        if (server != null) {
            // Stopping the server immediately frees its port and session threads before the next
            // test.
            server.stop(true);
        }
        extension_v2ray.v2rayPoint.stopLoop();
    }

    private static String notificationText(android.content.Context c) {
        // Reads the text of the notification with id 1 that the services post.
        Notification n = shadowOf(c.getSystemService(NotificationManager.class)).getNotification(1);
        return n.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
    }

    private Intent nextStarted() {
        Intent i = shadowApp.getNextStartedService();
        assertNotNull(i);
        return i;
    }

    // ---- SSH ----

    private AtomicInteger startSshServer(AtomicInteger passwordChecks) throws Exception {
        AtomicInteger sessions = new AtomicInteger();
        // Port 0 lets the server pick a free port, which is later written into the settings.
        server = SshServer.setUpDefaultServer();
        server.setHost("127.0.0.1");
        server.setPort(0);
        server.setKeyPairProvider(new SimpleGeneratorHostKeyProvider());
        // Each password check is counted, and only "secret" is accepted.
        server.setPasswordAuthenticator((user, password, session) -> {
            passwordChecks.incrementAndGet();
            return "secret".equals(password);
        });
        server.addSessionListener(new org.apache.sshd.common.session.SessionListener() {
            @Override
            public void sessionCreated(org.apache.sshd.common.session.Session session) {
                sessions.incrementAndGet();
            }
        });
        server.start();
        // The SSH mode int 1, host, port and credentials are written under decoded keys before the
        // service is created, so startConnection reads them.
        MainApplication.settingsStore.prefs.shared.edit()
                .putInt(StringObfuscator.decode(-1237567508710L), 1)
                .putString(StringObfuscator.decode(-1254747377894L), "127.0.0.1")
                .putString(StringObfuscator.decode(-1271927247078L), String.valueOf(server.getPort()))
                .putString(StringObfuscator.decode(-1147373195494L), "dXNlcg==")
                .putString(StringObfuscator.decode(-47146472935654L), "user")
                .putString(StringObfuscator.decode(-47202307510502L), "secret")
                .commit();
        return sessions;
    }

    @Test
    public void sshStartConnectsWalksAuthAndStopsWhereHiddenNamesEnd() throws Exception {
        AtomicInteger passwordChecks = new AtomicInteger();
        AtomicInteger sessions = startSshServer(passwordChecks);
        VpnStatus.addListener(recorder);
        ServiceController<SSHCoreService> controller = Robolectric.buildService(SSHCoreService.class).create();
        SSHCoreService service = controller.get();
        Intent start = new Intent(StringObfuscator.decode(-41593080221926L));
        controller.withIntent(start).startCommand(0, 1);
        // A second start while the first connect is under way opens no second connection.
        controller.withIntent(start).startCommand(0, 2);
        assertTrue(service.connecting);
        // The connect runs off the test thread; waiting until connecting clears and then idling
        // the main looper lets the posted shutdown and state updates run.
        await(() -> !service.connecting);
        shadowOf(Looper.getMainLooper()).idle();

        // One session shows the duplicate start opened no second connection.
        assertEquals(1, sessions.get());
        // "none" was asked; the password and keyboard-interactive names are hidden ids the
        // client cannot match, so the password never reaches the server.
        assertEquals(0, passwordChecks.get());
        assertTrue(states.contains(VpnStatus.CONNECTING));
        int auth = states.indexOf(VpnStatus.AUTH);
        // AUTH follows CONNECTING, the sequence ends with DISCONNECTED after AUTH, and CONNECTED
        // never appears.
        assertTrue(auth > states.indexOf(VpnStatus.CONNECTING));
        assertEquals(VpnStatus.DISCONNECTED, states.get(states.size() - 1));
        assertTrue(states.lastIndexOf(VpnStatus.DISCONNECTED) > auth);
        assertFalse(states.contains(VpnStatus.CONNECTED));
        // After the failed login the client reference is cleared.
        assertNull(service.sshClient);
        // The dropped link's monitor shuts the service down: OpenVPN is told to stop and the
        // notification is removed.
        await(() -> service.notifier == null);
        assertTrue(shadowOf(service).isForegroundStopped());
        // The session-closed path, through SshConnectionMonitor and the service handler, sends
        // OpenVPN the stop action.
        assertEquals(OVPN_STOP, nextStarted().getAction());

        controller.withIntent(new Intent(StringObfuscator.decode(-41618850025702L))).startCommand(0, 3);
        // stopRequested is now set, so a later session close does not run shutdown again through
        // the monitor.
        assertTrue(service.stopRequested);
        Intent stop = nextStarted();
        assertEquals(OpenVPNService.class.getName(), stop.getComponent().getClassName());
        assertEquals(OVPN_STOP, stop.getAction());
        controller.destroy();
    }

    @Test
    public void sshMode2DialsTheFixedHostNotTheStoredOne() throws Exception {
        AtomicInteger sessions = startSshServer(new AtomicInteger());
        // The same mode key now holds 2.
        MainApplication.settingsStore.prefs.shared.edit().putInt(StringObfuscator.decode(-1237567508710L), 2).commit();
        SSHCoreService service = Robolectric.buildService(SSHCoreService.class).create().get();
        assertFalse(service.startConnection());
        assertEquals(StringObfuscator.decode(-41782058782950L), service.sshClient.host);
        assertEquals(2222, service.sshClient.port);
        // Mode 2 targets a decoded fixed host on port 2222 instead of the stored one, so the local
        // server sees no session and startConnection returns false.
        assertEquals(0, sessions.get());
    }

    // ---- UDP ----

    @Test
    public void udpStartReplacesWorkerAndStartsOpenVpnWhenUp() throws Exception {
        ServiceController<UDPCoreService> controller = Robolectric.buildService(UDPCoreService.class).create().startCommand(0, 1);
        UDPCoreService service = controller.get();
        // The UDP core runs on a worker thread, and OpenVPN is started only when UdpLogListener
        // sees the connected line, so the test waits for the start.
        await(() -> shadowApp.peekNextStartedService() != null);
        Intent up = nextStarted();
        assertEquals(OpenVPNService.class.getName(), up.getComponent().getClassName());
        assertEquals(OVPN_START, up.getAction());
        assertEquals(VpnStatus.CONNECTED, VpnStatus.currentState);
        assertEquals("Connected", notificationText(service));

        Thread first = service.workerThread;
        controller.startCommand(0, 2);
        // A second start replaces the worker and stops the old thread before returning.
        assertNotSame(first, service.workerThread);
        assertFalse(first.isAlive());
        assertTrue(service.workerThread.isAlive());
        await(() -> shadowApp.peekNextStartedService() != null);
        // The OpenVPN start from the replacement worker is drained.
        nextStarted();

        Thread second = service.workerThread;
        controller.destroy();
        assertNull(service.workerThread);
        assertFalse(second.isAlive());
        assertEquals(OVPN_STOP, nextStarted().getAction());
        // Destroy clears and stops the worker, tells OpenVPN to stop and publishes DISCONNECTED.
        assertEquals(VpnStatus.DISCONNECTED, VpnStatus.currentState);
    }

    // ---- OpenVPN ----

    @Test
    public void openVpnStartAndStopActions() throws Exception {
        ServiceController<OpenVPNService> controller = Robolectric.buildService(OpenVPNService.class).create();
        OpenVPNService service = controller.get();
        controller.withIntent(new Intent(OVPN_START)).startCommand(0, 1);
        Thread core = service.coreThread;
        assertNotNull(core);
        // The core sets connected before it publishes the state, so wait for the state.
        await(VpnStatus::isConnected);
        assertEquals(VpnStatus.CONNECTED, VpnStatus.currentState);
        assertEquals("Connected", notificationText(service));
        controller.withIntent(new Intent(OVPN_START)).startCommand(0, 2);
        // A repeated start reuses the running core thread instead of creating another.
        assertEquals(core, service.coreThread);

        controller.withIntent(new Intent(OVPN_STOP)).startCommand(0, 3);
        core.join(5000);
        assertFalse(service.connected);
        assertNull(service.coreThread);
        assertNull(service.notifier);
        assertEquals(VpnStatus.DISCONNECTED, VpnStatus.currentState);
        // Stop clears connected, coreThread and the notifier, then the service stops itself.
        assertTrue(shadowOf(service).isStoppedBySelf());
        // A stop right after the start ends the core and leaves Disconnected, and so does a destroy.
        for (int i = 0; i < 20; i++) {
            controller.withIntent(new Intent(OVPN_START)).startCommand(0, 4);
            core = service.coreThread;
            controller.withIntent(new Intent(OVPN_STOP)).startCommand(0, 5);
            core.join(5000);
            assertFalse(core.isAlive());
            assertEquals(VpnStatus.DISCONNECTED, VpnStatus.currentState);
        }
        controller.withIntent(new Intent(OVPN_START)).startCommand(0, 6);
        await(() -> service.connected);
        // Destroy while connected also ends in DISCONNECTED.
        controller.destroy();
        assertEquals(VpnStatus.DISCONNECTED, VpnStatus.currentState);
    }

    // ---- V2Ray ----

    private void saveProfile(ConfigType type, String server) {
        ProfileItem p = new ProfileItem();
        p.configType = type;
        p.server = server;
        p.config = "{}";
        // The profile is saved as JSON under "p1" and marked as selected, which is what the V2Ray
        // service loads on start.
        ProfileStore.serverStorage.put("p1", new Gson().toJson(p));
        ProfileStore.mainStorage().encode(ProfileStore.SELECTED_SERVER, "p1");
    }

    private V2RayVpnService startV2Ray() {
        V2RayVpnService service = Robolectric.buildService(V2RayVpnService.class).create().startCommand(0, 1).get();
        // The start registers the running core, the service reference and a command receiver.
        assertTrue(extension_v2ray.v2rayPoint.getIsRunning());
        assertEquals(service, extension_v2ray.VPN_SERVICE.get());
        assertNotNull(service.receiver);
        return service;
    }

    private void sendKey(V2RayVpnService service, int key) {
        // A kind-0 receiver with the service action and an int "key" extra stands for a command
        // sent to the running service.
        new VpnCommandReceiver(0).onReceive(service, new Intent(V2RayVpnService.ACTION_SERVICE).putExtra("key", key));
    }

    @Test
    public void v2RayStartStopAndStatusKeys() {
        saveProfile(ConfigType.CUSTOM, "example.com");
        V2RayVpnService service = startV2Ray();
        assertEquals("{}", extension_v2ray.v2rayPoint.configureFileContent);
        assertEquals(VpnStatus.CONNECTED, VpnStatus.currentState);
        assertEquals("Connected", notificationText(service));

        sendKey(service, 1);
        List<Intent> sent = shadowApp.getBroadcastIntents();
        // While running, key 1 is answered with a broadcast carrying 11.
        assertEquals(11, sent.get(sent.size() - 1).getIntExtra("key", 0));

        sendKey(service, 4);
        // Key 4 stops the core and unregisters the receiver, after which key 1 is answered with
        // 12.
        assertFalse(extension_v2ray.v2rayPoint.getIsRunning());
        assertNull(service.receiver);
        sendKey(service, 1);
        sent = shadowApp.getBroadcastIntents();
        assertEquals(12, sent.get(sent.size() - 1).getIntExtra("key", 0));

        service = startV2Ray();
        // The stop action given directly to onStartCommand also stops the core and publishes
        // DISCONNECTED.
        service.onStartCommand(new Intent(StringObfuscator.decode(-47610329403622L)), 0, 2);
        assertFalse(extension_v2ray.v2rayPoint.getIsRunning());
        assertEquals(VpnStatus.DISCONNECTED, VpnStatus.currentState);
    }

    @Test
    public void v2RayKey5RestartsOnlyCustomDirectOrLocal() {
        saveProfile(ConfigType.CUSTOM, "example.com");
        V2RayVpnService service = startV2Ray();
        shadowApp.clearStartedServices();
        sendKey(service, 5);
        // Key 5 with a CUSTOM profile starts V2RayVpnService again.
        assertEquals(V2RayVpnService.class.getName(), nextStarted().getComponent().getClassName());

        // A profile with no type restarts too when its server is a private address or localhost.
        for (String host : new String[] {"10.1.2.3", "localhost"}) {
            saveProfile(null, host);
            service = startV2Ray();
            sendKey(service, 5);
            assertNotNull(host, shadowApp.getNextStartedService());
        }

        saveProfile(null, "example.com");
        service = startV2Ray();
        sendKey(service, 5);
        assertFalse(extension_v2ray.v2rayPoint.getIsRunning());
        // With no type and a public host, key 5 stops the core and starts nothing.
        assertNull(shadowApp.getNextStartedService());
    }

    @Test
    public void hdmiPlugStateIsRecorded() {
        VpnCommandReceiver receiver = new VpnCommandReceiver(1);
        Intent plug = new Intent("android.media.action.HDMI_AUDIO_PLUG");
        // Plug state 1 is recorded as 2 and state 0 as 1.
        receiver.onReceive(app, plug.putExtra("android.media.extra.AUDIO_PLUG_STATE", 1));
        assertEquals(2, AudioCapabilities.hdmiPlugState);
        receiver.onReceive(app, plug.putExtra("android.media.extra.AUDIO_PLUG_STATE", 0));
        assertEquals(1, AudioCapabilities.hdmiPlugState);
        receiver.onReceive(app, plug.putExtra("android.media.extra.AUDIO_PLUG_STATE", 7));
        // After 7 the value still reads 1, so this case is only checked for not changing to
        // anything else.
        assertEquals(1, AudioCapabilities.hdmiPlugState);
    }

    // ---- MainActivity ----

    private void assertStarted(Class<?> cls, String action) {
        Intent i = nextStarted();
        assertEquals(cls.getName(), i.getComponent().getClassName());
        assertEquals(action, i.getAction());
    }

    @Test
    public void mainActivityConnectAndDisconnectPerMode() {
        // onCreate stops at its hidden system service (NOTES.md); BaseActivity has set up the
        // controller by then, which is all connect() and disconnect() read.
        MainActivity activity = unnamed.ProfilesTest.create(MainActivity.class).get();
        String modeKey = StringObfuscator.decode(-1203207770342L);
        android.content.SharedPreferences prefs = MainApplication.settingsStore.prefs.shared;
        // Mode 0 with a non-empty config string makes connect go to OpenVPN.
        prefs.edit().putInt(modeKey, 0).putString(StringObfuscator.decode(-1220387639526L), "cfg").commit();
        // A null prepare result skips the consent screen, so connect starts the service directly.
        org.robolectric.shadows.ShadowVpnService.setPrepareResult(null);
        shadowApp.clearStartedServices();
        activity.connect();
        assertStarted(OpenVPNService.class, OVPN_START);
        activity.disconnect();
        assertStarted(OpenVPNService.class, OVPN_STOP);

        prefs.edit().putInt(modeKey, 1).commit();
        activity.connect();
        // Mode 1 starts and stops SSHCoreService with its own decoded actions.
        assertStarted(SSHCoreService.class, StringObfuscator.decode(-41593080221926L));
        activity.disconnect();
        assertStarted(SSHCoreService.class, StringObfuscator.decode(-41618850025702L));

        // Mode 2 also needs a value under another decoded key before the V2Ray service is started.
        prefs.edit().putInt(modeKey, 2).putString(StringObfuscator.decode(-1186027901158L), "e30=").commit();
        activity.connect();
        assertStarted(V2RayVpnService.class, StringObfuscator.decode(-47816487833830L));
        activity.disconnect();
        assertStarted(V2RayVpnService.class, StringObfuscator.decode(-47610329403622L));

        prefs.edit().putInt(modeKey, 3).commit();
        activity.connect();
        // Mode 3 starts UDPCoreService with no action, and disconnect stops it with stopService
        // instead of sending a stop intent.
        assertStarted(UDPCoreService.class, null);
        activity.disconnect();
        assertEquals(UDPCoreService.class.getName(), shadowApp.getNextStoppedService().getComponent().getClassName());
    }
}

/*
 * Covers how imported configuration is stored, counted and loaded, how the server sheet filters
 * and saves a choice, the network chooser and field rules, config file decryption and the remote
 * fetch. Config enters through store, which feeds JSON to MainApplication.configStore through a
 * pipe written on another thread; load reads an entry back through a repository callback. create
 * builds any MainActivity subclass bound to OpenVPNService, and BottomBarAndLibraryTest reuses it
 * along with await and server. Tests read settings through the activity's settings object using
 * fixed string keys.
 */
package unnamed;

import static org.junit.Assert.*;

import android.content.ComponentName;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import siam.pro.net.MainApplication;
import siam.pro.net.MainDetail;
import siam.pro.net.R;
import siam.pro.net.service.vpn.OpenVPNService;
import siam.pro.net.ui.activity.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class ProfilesTest {
    /**
     * Keys under which the config holds server entries and network profiles, and the settings key
     * of the chosen server index; the tests use them only as opaque strings.
     */
    static final String SERVERS = "-2603367108838", NETWORKS = "-2637726847206", SERVER_INDEX = "-45815033073894";
    /**
     * Four servers, two of them SSH and the last with a null key, plus one network profile; the
     * tests count and filter against these values.
     */
    static final String CONFIG = "{\"" + SERVERS + "\":[{\"key\":\"Alpha\",\"entryType\":\"SSH\"},"
            + "{\"key\":\"Beta\",\"entryType\":\"V2RAY\"},{\"key\":\"Gamma\",\"entryType\":\"SSH\"},{\"key\":null}],"
            + "\"" + NETWORKS + "\":[{\"name\":\"Net1\",\"host\":\"h.example\",\"udpPort\":7}]}";

    /**
     * Set by start, and used by showSheet to move that same activity through start and resume.
     */
    ActivityController<MainActivity> controller;

    /** Creates the main screen bound to OpenVPNService; onCreate stops at the hidden power-service name (NOTES.md). */
    public static <T extends MainActivity> ActivityController<T> create(Class<T> type) {
        // Binding returns this service's LocalBinder, so the activity's bindService connects to
        // the service set up here.
        OpenVPNService service = Robolectric.setupService(OpenVPNService.class);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(service, OpenVPNService.class), service.new LocalBinder());
        ActivityController<T> controller = Robolectric.buildActivity(type);
        // The assert accepts only the expected NullPointerException from onCreate, so any other
        // message fails; a create that throws nothing passes straight through.
        try {
            controller.create();
        } catch (NullPointerException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("PowerManager"));
        }
        return controller;
    }

    MainActivity start() {
        controller = create(MainActivity.class);
        return controller.get();
    }

    /** Stores a config as onCreate's import does: SocketTaskRunnable 5 writes it into the pipe importConfig reads. */
    static void store(String json) throws Exception {
        // The pipe holds 8192 bytes; the writer runs on its own thread because importConfig blocks
        // while reading, and one thread doing both would stall once the buffer fills.
        PipedOutputStream out = new PipedOutputStream();
        PipedInputStream in = new PipedInputStream(out, 8192);
        new Thread(new SocketTaskRunnable(out, 5, new org.json.JSONObject(json))).start();
        MainApplication.configStore.importConfig(in);
    }

    /**
     * Asks the repository for a server detail or a network record at index and returns what the
     * callback gave before the call returned, or null if it gave nothing.
     */
    static Object load(boolean server, int index) {
        AtomicReference<Object> out = new AtomicReference<>();
        TaggedWrapper repo = new TaggedWrapper(0);
        if (server) repo.loadDetail(index, out::set); else repo.loadRecord(index, out::set);
        return out.get();
    }

    /**
     * Polls up to 200 times with 50 ms sleeps, about 10 seconds, and idles the main looper each
     * round so posted UI work such as toasts runs; the final assert fails the test if the
     * condition never held.
     */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    static HttpServer server(CountDownLatch hit, int status) throws Exception {
        // Port 0 picks a free loopback port, which callers read back from getAddress; a backlog of
        // 0 uses the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every path answers with the given status and the same 15-byte body; the latch is counted
        // down first, so callers can wait for the first request.
        server.createContext("/", exchange -> {
            hit.countDown();
            byte[] body = "hello-from-test".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    @Test
    public void storeCountsAndLoadsEntries() throws Exception {
        TaggedWrapper repo = new TaggedWrapper(0);
        // Before any store the server count is 0; afterwards all four entries count, the null-key
        // one included.
        assertEquals(0, repo.lookupCount(SERVERS));
        store(CONFIG);
        assertEquals(4, repo.lookupCount(SERVERS));
        assertEquals(1, repo.lookupCount(NETWORKS));
        ServerInfo beta = (ServerInfo) load(true, 1);
        assertEquals("Beta", beta.key);
        assertEquals("V2RAY", beta.entryType);
        NetworkProfile net = (NetworkProfile) load(false, 0);
        assertEquals("Net1", net.name);
        assertEquals("h.example", net.host);
        assertNull(net.udpPort);
        // The null-key entry loads as null, while index 9, past the end, still yields a ServerInfo
        // with an empty key.
        assertNull(load(true, 3));
        assertEquals("", ((ServerInfo) load(true, 9)).key);
    }

    /**
     * Saves the filter keyword when one is given, plus the saved index, and shows the sheet. It
     * then pushes the lifecycle, the pending transactions and the looper, so the view is built and
     * the adapter exists before returning.
     */
    ServerSheetFragment showSheet(MainActivity act, String keyword, int saved) {
        if (keyword != null) act.settings.putString("-63660622188774", keyword);
        act.settings.putInt(saved, SERVER_INDEX);
        ServerSheetFragment sheet = new ServerSheetFragment();
        sheet.activity = act;
        sheet.show(act.getFragmentManager(), "servers");
        try {
            controller.start().resume();
        } catch (RuntimeException e) {
            // the lifecycle calls after the stopped onCreate may fail; the fragment is already added
        }
        act.getFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper();
        assertNotNull(sheet.adapter);
        return sheet;
    }

    @Test
    public void sheetFiltersAndFallsBackToFirstMatch() throws Exception {
        store(CONFIG);
        MainActivity act = start();
        // Only Gamma matches the keyword, and saved index 1 points at Beta, which is not shown;
        // the sheet falls back to the first match, saves its full-list index 2 and shows its name.
        ServerSheetFragment sheet = showSheet(act, "ssh-62393606836454gam", 1);
        assertEquals(4, sheet.items.size());
        assertEquals(1, sheet.adapter.filtered.size());
        assertEquals("Gamma", ((ServerInfo) sheet.adapter.filtered.get(0)).key);
        assertEquals(2, act.settings.getInt(SERVER_INDEX));
        assertEquals("Gamma", ((TextView) act.findViewById(R.id.itemName)).getText().toString());
    }

    @Test
    public void sheetKeepsSavedMatchAndTapSavesIndex() throws Exception {
        store(CONFIG);
        MainActivity act = start();
        // SSH matches Alpha and Gamma, and saved index 2 is Gamma, one of the matches, so it is
        // kept.
        ServerSheetFragment sheet = showSheet(act, "SSH", 2);
        assertEquals(2, sheet.adapter.getItemCount());
        assertEquals(2, act.settings.getInt(SERVER_INDEX));
        // The sheet's list shows the matching rows in order, one below the other.
        RecyclerView list = (RecyclerView) sheet.binding.content;
        // Measuring 400 px wide exactly and up to 2000 px tall lets the list lay out both rows,
        // which the test then inspects by position.
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 400, list.getMeasuredHeight());
        assertEquals(2, list.getChildCount());
        assertEquals("Gamma", ((TextView) list.getChildAt(1).findViewById(R.id.itemName)).getText().toString());
        assertEquals(list.getChildAt(0).getBottom(), list.getChildAt(1).getTop());
        View row = list.getChildAt(0);
        assertEquals("Alpha", ((TextView) row.findViewById(R.id.itemName)).getText().toString());
        // Tapping Alpha saves its full-list index 0 and updates the name on the main screen.
        row.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, act.settings.getInt(SERVER_INDEX));
        assertEquals("Alpha", ((TextView) act.findViewById(R.id.itemName)).getText().toString());
    }

    @Test
    public void sheetWithoutKeywordListsAllAndEmptyStoreListsNone() throws Exception {
        MainActivity act = start();
        // With nothing stored, the sheet lists no rows.
        assertEquals(0, showSheet(act, null, -1).adapter.getItemCount());
        store(CONFIG);
        ServerSheetFragment all = new ServerSheetFragment();
        all.activity = act;
        // Built by calling onCreateView and onViewCreated directly; with no keyword all four
        // entries are listed, and the saved index -1 is left as it is.
        View view = all.onCreateView(act.getLayoutInflater(), null);
        all.onViewCreated(view, null);
        assertEquals(4, all.adapter.getItemCount());
        assertEquals(-1, act.settings.getInt(SERVER_INDEX));
    }

    @Test
    public void networkChooserSavesThePickAndShowsIt() throws Exception {
        store(CONFIG);
        MainActivity act = start();
        // Starts with no network chosen; clicking the network view through the listener opens a
        // chooser dialog that lists profile names.
        act.settings.putInt(-1, "-45883752550630");
        new MainClickListener(act, 4).onClick(act.findViewById(R.id.recycler_network));
        ShadowAlertDialog dialog = Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Net1", dialog.getItems()[0].toString());
        // Picking item 0 saves index 0 and shows Net1's name.
        dialog.clickOnItem(0);
        assertEquals(0, act.settings.getInt("-45883752550630"));
        assertEquals("Net1", ((TextView) act.findViewById(R.id.networkName)).getText().toString());
    }

    @Test
    public void networkFieldRulesFollowProfileAndProtocol() {
        // shouldShowField(profile, field, protocol) depends on which profile values are set, on
        // its mode and on the protocol. The same field changes result as values are filled in or
        // the mode changes, a field name it does not know is hidden, and a null protocol is not
        // supported.
        NetworkProfile p = new NetworkProfile();
        p.mode = "m";
        String sep = "-46291774443750", supported = "-46875889996006";
        assertFalse(MainActivity.shouldShowField(p, "-46592422154470" + sep + "a", supported));
        p.publicKey = "k";
        assertTrue(MainActivity.shouldShowField(p, "-46592422154470" + sep + "a", null));
        p.udpHost = "u";
        assertTrue(MainActivity.shouldShowField(p, "-46523702677734", "-46837235290342"));
        assertFalse(MainActivity.shouldShowField(p, "-46523702677734", "-46858710126822"));
        p.host = "h";
        p.port = "1";
        assertTrue(MainActivity.shouldShowField(p, "-46476458037478", supported));
        assertFalse(MainActivity.shouldShowField(p, "-46476458037478", "other"));
        assertFalse(MainActivity.isSupportedProtocol(null));
        p.mode = "-46802875551974";
        assertFalse(MainActivity.shouldShowField(p, "-46377673789670", supported));
        assertFalse(MainActivity.shouldShowField(p, "-46300364378342", "-46674026533094"));
        p.mode = "-46695501369574";
        assertTrue(MainActivity.shouldShowField(p, "-46300364378342", "-46674026533094"));
        p.payload = "x";
        assertTrue(MainActivity.shouldShowField(p, "-46330429149414", "-46729861107942"));
        assertFalse(MainActivity.shouldShowField(p, "-46330429149414", "-46785695682790"));
        assertFalse(MainActivity.shouldShowField(p, "unknown", supported));
    }

    /**
     * Produces what the decryption expects: a random 16-byte IV, then AES-CBC with PKCS5 padding
     * under the SHA-256 of the key text (32 bytes, so AES-256). The IV goes in front of the
     * ciphertext and the whole is MIME Base64 encoded; a 20-byte plaintext pads to 32 bytes,
     * giving 48 bytes before encoding.
     */
    static String encrypt(String json, String key) throws Exception {
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(MessageDigest.getInstance("SHA-256")
                .digest(key.getBytes(StandardCharsets.UTF_8)), "AES"), new IvParameterSpec(iv));
        byte[] body = cipher.doFinal(json.getBytes(StandardCharsets.UTF_8));
        byte[] all = new byte[16 + body.length];
        System.arraycopy(iv, 0, all, 0, 16);
        System.arraycopy(body, 0, all, 16, body.length);
        return Base64.getMimeEncoder().encodeToString(all);
    }

    @Test
    public void configFileDecryptsWithNativeKeyOnly() throws Exception {
        // The key comes from MainDetail.a; decrypting with it must return the exact JSON, and text
        // encrypted under another key must decrypt to null.
        byte[] key = MainDetail.a().getBytes(StandardCharsets.UTF_8);
        String good = encrypt(CONFIG, MainDetail.a());
        assertEquals(CONFIG, new String(CipherUtils.decrypt(Base64Decoder.decodeBytes(good), key), StandardCharsets.UTF_8));
        assertNull(CipherUtils.decrypt(Base64Decoder.decodeBytes(encrypt(CONFIG, "other key")), key));
    }

    @Test
    public void remoteFetchSavesConfigFile() throws Exception {
        HttpServer server = server(new CountDownLatch(1), 200);
        try {
            MainActivity act = start();
            // Points the config URL at the local server; the fetch writes the server's body to a
            // file in the app's files directory asynchronously, which is why the test awaits the
            // file.
            act.settings.putString("-47262437052646", "http://127.0.0.1:" + server.getAddress().getPort() + "/c");
            File file = new File(act.getFilesDir(), "-49070618284262");
            act.fetchRemoteConfig(false);
            await(file::exists);
            assertEquals("hello-from-test", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void refusedFetchShowsErrorAndSavesNothing() throws Exception {
        int port;
        // Binds a free loopback port and closes it at once, so a later connection to that port is
        // expected to be refused.
        try (ServerSocket socket = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
            port = socket.getLocalPort();
        }
        MainActivity act = start();
        act.settings.putString("-47262437052646", "http://127.0.0.1:" + port + "/c");
        // A failed fetch shows a toast and leaves no config file behind.
        act.fetchRemoteConfig(true);
        await(() -> ShadowToast.getLatestToast() != null);
        assertFalse(new File(act.getFilesDir(), "-49070618284262").exists());
    }
}

/*
 * Drives the main screen's bottom bar and the sheets it opens under Robolectric, then checks the
 * hotspot proxy service end to end and a set of library helpers in isolation. startMain builds the
 * activity through ProfilesTest.create, wires the bar's listener by hand and clears recorded
 * starts. After that, tap clicks an item, runs the main looper and returns the next started
 * activity, and sheet finds a dialog fragment by its tag. The hotspot test binds ProxyService into
 * MainHotspot, hands each recorded start intent to onStartCommand itself and talks to port 8080
 * over a raw socket. The other tests call the queue, bean, key schedule, range, box parsing and
 * index mapping code directly with fixed inputs.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.internal.policy.PhoneLayoutInflater;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.math.BigInteger;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import rx.internal.util.unsafe.SpscLinkedQueue;
import siam.pro.net.R;
import siam.pro.net.hotspot.ProxyService;
import siam.pro.net.service.v2ray.dto.HeaderBean;
import siam.pro.net.ui.activity.MainActivity;
import siam.pro.net.ui.activity.MainHotspot;

/** Bottom bar, sheets and hotspot, and the library roles. */
@RunWith(RobolectricTestRunner.class)
public class BottomBarAndLibraryTest {

    /** MainActivity whose inflater can drop sheet_cancel. */
    public static class TestMain extends MainActivity {
        /**
         * Set only after startMain returns, so layouts inflated while the activity starts keep
         * their cancel view and only sheets inflated later lose it.
         */
        boolean dropCancel;

        /**
         * Returns the normal service unless dropCancel is on and the layout inflater is asked for;
         * in that case it returns an inflater on this context that removes sheet_cancel from each
         * layout it inflates, so a sheet's binding finds that view missing.
         */
        @Override
        public Object getSystemService(String name) {
            Object service = super.getSystemService(name);
            if (!dropCancel || !LAYOUT_INFLATER_SERVICE.equals(name)) {
                return service;
            }
            return new PhoneLayoutInflater((LayoutInflater) service, this) {
                @Override
                public View inflate(int resource, ViewGroup root, boolean attach) {
                    View view = super.inflate(resource, root, attach);
                    View cancel = view.findViewById(R.id.sheet_cancel);
                    ((ViewGroup) cancel.getParent()).removeView(cancel);
                    return view;
                }
            };
        }
    }

    /**
     * The returned activity has the bottom bar listening to itself and no recorded activity
     * starts, so the first getNextStartedActivity after a tap reports only what that tap launched.
     */
    private static TestMain startMain() {
        // onCreate stops at the hidden power-service name (NOTES.md), before it registers the bar.
        ActivityController<TestMain> controller = ProfilesTest.create(TestMain.class);
        try {
            controller.start().resume();
        } catch (RuntimeException e) {
            // the lifecycle after the stopped onCreate may fail; the window is up
        }
        TestMain activity = controller.get();
        // Registered here because the stopped onCreate never reaches that step; without it, clicks
        // on the bar would do nothing.
        activity.binding.bottomNavigationView.setOnItemSelectedListener(activity);
        shadowOf(activity).clearNextStartedActivities();
        return activity;
    }

    /**
     * Clicks the view with the given id and runs the tasks posted to the main looper, so handlers
     * that post work finish; returns the next recorded activity start, or null when the tap
     * started none.
     */
    private static Intent tap(TestMain activity, int itemId) {
        activity.findViewById(itemId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Looks up a sheet in the platform fragment manager by the tag string derived from the number;
     * it returns null once the sheet is dismissed and its removal has run.
     */
    private static SheetDialogFragment sheet(TestMain activity, long tag) {
        return (SheetDialogFragment) activity.getFragmentManager().findFragmentByTag(StringObfuscator.decode(tag));
    }

    @Test
    public void bottomBarItems() throws Exception {
        TestMain activity = startMain();
        // The local server counts this down on its first request, so the await below proves that
        // the update tap reached the URL.
        CountDownLatch hit = new CountDownLatch(1);
        HttpServer server = ProfilesTest.server(hit, 404);
        try {
            // Writes straight into the default shared preferences file (package name plus
            // _preferences) so the update action reads the local server's URL; commit is
            // synchronous, so the value is in place before the tap.
            activity.getSharedPreferences(activity.getPackageName() + "_preferences", Context.MODE_PRIVATE).edit()
                    .putString(StringObfuscator.decode(-47262437052646L), "http://127.0.0.1:" + server.getAddress().getPort() + "/config").commit();
            tap(activity, R.id.bottom_update);
            assertTrue("update fetches the remote config", hit.await(5, TimeUnit.SECONDS));
            // a user's update reports the failed fetch (a good one would recreate the screen to import it)
            ProfilesTest.await(() -> ShadowToast.getLatestToast() != null);
        } finally {
            // Stopped in finally so the port is freed even when an assertion above fails.
            server.stop(0);
        }

        // The hotspot item must launch MainHotspot explicitly; comparing ComponentName checks both
        // package and class.
        assertEquals(new ComponentName(activity, MainHotspot.class), tap(activity, R.id.bottom_hotspot).getComponent());

        // The status item's intent action and data are compared with fixed strings derived from
        // numbers, not with literals.
        Intent status = tap(activity, R.id.bottom_status);
        assertEquals(StringObfuscator.decode(-45222327587046L), status.getAction());
        assertEquals(StringObfuscator.decode(-45338291704038L), status.getDataString());
    }

    @Test
    public void contactSheetRowsAndCancel() {
        TestMain activity = startMain();
        tap(activity, R.id.bottom_contact);
        // The contact tap shows the sheet at once; isShowing checks the dialog itself, not just
        // that the fragment was added.
        SheetDialogFragment contact = sheet(activity, -45553040068838L);
        assertTrue(contact.getDialog().isShowing());
        // links and rows are parallel arrays: clicking rows[i] must open links[i] with
        // ACTION_VIEW, so row 2, the store row, opens the store URL built from the package name.
        String[] links = {activity.getString(R.string.contact_facebook_url), activity.getString(R.string.contact_line_url),
                "https://play.google.com/store/apps/details?id=" + activity.getPackageName()};
        int[] rows = {R.id.layout_facebook, R.id.layout_line, R.id.layout_googleplay};
        for (int i = 0; i < rows.length; i++) {
            contact.contentView.findViewById(rows[i]).performClick();
            Intent opened = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals(links[i], opened.getDataString());
        }
        // Cancel dismisses the sheet, but the looper must run before the fragment's removal shows
        // up in the tag lookup.
        contact.contentView.findViewById(R.id.sheet_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(sheet(activity, -45553040068838L));
    }

    @Test
    public void clearSheetCancelAndConfirm() {
        TestMain activity = startMain();
        tap(activity, R.id.bottom_clear);
        // Cancel comes first: the sheet goes away and the shadow ActivityManager records no
        // clearing of user data.
        sheet(activity, -45587399807206L).contentView.findViewById(R.id.sheet_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(sheet(activity, -45587399807206L));
        ActivityManager manager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        assertFalse(shadowOf(manager).isApplicationUserDataCleared());

        // A second tap opens a fresh sheet; confirm both dismisses it and triggers the user data
        // clear.
        tap(activity, R.id.bottom_clear);
        sheet(activity, -45587399807206L).contentView.findViewById(R.id.sheet_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(sheet(activity, -45587399807206L));
        assertTrue(shadowOf(manager).isApplicationUserDataCleared());
    }

    @Test
    public void sheetWithoutCancelButtonFails() {
        TestMain activity = startMain();
        activity.dropCancel = true;
        try {
            // The click inflates the sheet through the wrapped inflater, and the sheet's binding
            // rejects the layout with a NullPointerException naming the missing id; fail catches
            // the case where the click succeeds.
            activity.findViewById(R.id.bottom_clear).performClick();
            fail();
        } catch (NullPointerException e) {
            assertEquals("Missing required view with ID: siam.pro.net:id/sheet_cancel", e.getMessage());
        }
    }

    @Test
    public void hotspotProxyServesAndStops() throws Exception {
        // Created directly so the test holds the instance and can call onStartCommand itself,
        // since Robolectric only records startService calls.
        ProxyService service = Robolectric.buildService(ProxyService.class).create().get();
        // Makes bindService for ProxyService hand back this instance's binder, so MainHotspot's
        // connection gets a control for the same service the test drives.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), ProxyService.class), service.onBind(new Intent()));
        MainHotspot hotspot = Robolectric.buildActivity(MainHotspot.class).setup().get();
        // Runs the posted connection callback; control is set only after it.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(hotspot.control);
        // Drops any start recorded during setup, so the toggle's intent is the next one returned.
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();

        // STOP_SERVICE before any start leaves the service alone.
        service.onStartCommand(new Intent("STOP_SERVICE"), 0, 1);
        assertFalse(shadowOf(service).isStoppedBySelf());

        // The first toggle asks for START_SERVICE; passing that intent on puts the service in the
        // foreground with a notification naming the address and port 8080.
        hotspot.toggle.performClick();
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals("START_SERVICE", start.getAction());
        service.onStartCommand(start, 0, 2);
        Notification notification = shadowOf(service).getLastForegroundNotification();
        String text = notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
        assertEquals("IP Address: " + MainHotspot.address() + " Port: 8080", text);
        assertTrue(hotspot.status.getText().toString().contains(MainHotspot.address()));

        CountDownLatch hit = new CountDownLatch(1);
        HttpServer server = ProfilesTest.server(hit, 200);
        // Talks to the proxy on 8080 as an HTTP client would: the request line carries the
        // absolute URL of the local server, and readAllBytes returns once the proxy closes the
        // connection, bounded by the 5 second read timeout.
        try (Socket socket = new Socket("127.0.0.1", 8080)) {
            socket.setSoTimeout(5000);
            String target = "http://127.0.0.1:" + server.getAddress().getPort() + "/page";
            OutputStream out = socket.getOutputStream();
            // ISO_8859_1 maps each character to one byte, which matches how HTTP/1.1 header text
            // is sent; the same charset reads the answer back.
            out.write(("GET " + target + " HTTP/1.1\r\nHost: 127.0.0.1\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            out.flush();
            String answer = new String(socket.getInputStream().readAllBytes(), StandardCharsets.ISO_8859_1);
            // The answer doubles as the assertion message, so a failing check shows the proxied
            // text; it must begin with a 200 status line and end with the server's fixed body.
            assertTrue(answer, answer.startsWith("HTTP/1.1 200") && answer.endsWith("hello-from-test"));
        } finally {
            server.stop(0);
        }

        // The second toggle asks for STOP_SERVICE; once the service runs it, the service has
        // stopped itself and the control reports not running.
        hotspot.toggle.performClick();
        Intent stop = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals("STOP_SERVICE", stop.getAction());
        service.onStartCommand(stop, 0, 3);
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertFalse(hotspot.control.isRunning());
    }

    @Test
    public void spscQueueKeepsOrderAndRefusesNull() {
        // Checks FIFO order, null from poll and peek on an empty queue, and that peek leaves the
        // head in place; offer(null) must throw with the exact message.
        SpscLinkedQueue<String> queue = new SpscLinkedQueue<>();
        assertNull(queue.poll());
        assertNull(queue.peek());
        queue.offer("a");
        queue.offer("b");
        assertEquals("a", queue.peek());
        assertEquals("a", queue.poll());
        assertEquals("b", queue.poll());
        assertNull(queue.poll());
        try {
            queue.offer(null);
            fail();
        } catch (NullPointerException e) {
            assertEquals("null elements not allowed", e.getMessage());
        }
    }

    @Test
    public void headerBeanEqualityHashAndText() {
        // Two beans with the same type are equal and hash alike, a different type makes them
        // unequal, and toString prints the class name with the field.
        HeaderBean a = new HeaderBean();
        a.type = "http";
        HeaderBean b = new HeaderBean();
        b.type = "http";
        HeaderBean c = new HeaderBean();
        c.type = "none";
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        assertNotEquals(a, c);
        assertEquals("HeaderBean(type=http)", a.toString());
    }

    @Test
    public void rc4KeySchedule() {
        // Uses two keys: ASCII text, and bytes with the high bit set, which only give the right
        // indices because of the & 255 mask below.
        for (byte[] key : new byte[][]{"Key".getBytes(StandardCharsets.US_ASCII), new byte[]{(byte) 0xff, (byte) 0x80, 1, 2, 3}}) {
            // Recomputes the RC4 key-scheduling permutation. It starts from the identity 0..255;
            // for each i it sets j to j plus s[i] plus the key byte at i % key.length, mod 256,
            // then swaps s[i] with s[j].
            int[] s = new int[256];
            for (int i = 0; i < 256; i++) {
                s[i] = i;
            }
            for (int i = 0, j = 0; i < 256; i++) {
                j = (j + s[i] + (key[i % key.length] & 255)) % 256;
                int t = s[i];
                s[i] = s[j];
                s[j] = t;
            }
            // The wrapper built from the key must hold the same permutation as bytes; & 255 turns
            // a signed byte such as -1 back into 255 before comparing.
            byte[] state = (byte[]) new TaggedWrapper(key).target;
            for (int i = 0; i < 256; i++) {
                assertEquals(s[i], state[i] & 255);
            }
        }
    }

    private static IpRange range(String a, int prefix, boolean included) throws Exception {
        return new IpRange(new BigInteger(1, java.net.InetAddress.getByName(a).getAddress()), prefix, included, true);
    }

    @Test
    public void excludedRangeCutsIncludedOne() throws Exception {
        TreeSet<IpRange> set = new TreeSet<>();
        set.add(range("10.0.0.0", 8, true));
        set.add(range("10.0.0.0", 9, false));
        set.add(range("192.168.0.0", 16, true));
        TaggedWrapper networks = new TaggedWrapper(set, 0);
        // Before merging, getNetworks(false) lists only the excluded range and getNetworks(true)
        // the two included ones.
        assertEquals(List.of(range("10.0.0.0", 9, false)), networks.getNetworks(false));
        assertEquals(2, networks.getNetworks(true).size());
        Vector merged = networks.mergeIncludedNetworks();
        assertEquals(List.of(range("10.128.0.0", 9, true), range("192.168.0.0", 16, true)), merged);
    }

    /**
     * Builds an MP4-style box: a 4-byte big-endian size that counts the 8-byte header plus all
     * parts, then the 4-character ASCII type, then the parts in order; box("vtte") is 8 bytes
     * whose size field is 8.
     */
    private static byte[] box(String type, byte[]... parts) {
        int size = 8;
        for (byte[] p : parts) {
            size += p.length;
        }
        java.nio.ByteBuffer buffer = java.nio.ByteBuffer.allocate(size).putInt(size).put(type.getBytes(StandardCharsets.US_ASCII));
        for (byte[] p : parts) {
            buffer.put(p);
        }
        return buffer.array();
    }

    @Test
    public void parseCueBoxesReadsWebvttBoxes() {
        // A vttc cue box that holds a settings box (sttg) and a payload box (payl), followed in
        // the data by an empty vtte box.
        byte[] cue = box("vttc", box("sttg", "line:10% align:start".getBytes(StandardCharsets.UTF_8)),
                box("payl", " <b>Hi</b> &amp; bye ".getBytes(StandardCharsets.UTF_8)));
        byte[] empty = box("vtte");
        // Three leading zero bytes put the first box at offset 3, which checks that the parser
        // starts from the offset it is given.
        byte[] data = new byte[3 + cue.length + empty.length];
        System.arraycopy(cue, 0, data, 3, cue.length);
        System.arraycopy(empty, 0, data, 3 + cue.length, empty.length);
        List<ParsedResult> out = new ArrayList<>();
        new TaggedWrapper(18).parseCueBoxes(3, cue.length + empty.length, out::add, data);
        // The single parsed cue has its markup removed, the entity decoded and the outer spaces
        // trimmed, reads line:10% as 0.1 and keeps the alignment.
        assertEquals(1, out.get(0).cues.size());
        SubtitleCue parsed = (SubtitleCue) out.get(0).cues.get(0);
        assertEquals("Hi & bye", parsed.text.toString());
        assertEquals(0.1f, parsed.line, 1e-6);
        assertEquals("start", parsed.align);

        try {
            // Four bytes cannot hold the 8-byte size and type header, so the parser rejects them
            // with IllegalArgumentException.
            new TaggedWrapper(18).parseCueBoxes(0, 4, out::add, new byte[4]);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("Incomplete Mp4Webvtt Top Level box header found.", e.getMessage());
        }
    }

    @Test
    public void mapToIndexStaysInBounds() {
        // Expects a negative input to clamp to 0, 20_000 to give 20, and a very large input to
        // clamp to 49, one below the 50 given to SampleTiming.
        TaggedWrapper timing = new TaggedWrapper(new SampleTiming(1000, 50), 0);
        assertEquals(0, timing.mapToIndex(-5));
        assertEquals(20, timing.mapToIndex(20_000));
        assertEquals(49, timing.mapToIndex(10_000_000));
    }
}

package siam.pro.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import siam.pro.net.service.v2ray.dto.RulesetItem;
import siam.pro.net.ui.activity.MainActivity;
import unnamed.ExpiryCountdown;
import unnamed.ProfileStore;
import unnamed.SharedState;
import unnamed.StateListener;
import unnamed.StringObfuscator;
import unnamed.VpnStateListener;
import unnamed.VpnStatus;

/** App start, the main screen's jobs from their own entry points, the state hub and the expiry rules. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Passes the id through the same decoder the app uses, so a test names exactly the entry the
     * code under test reads.
     */
    private static String key(long id) {
        return StringObfuscator.decode(id);
    }

    /**
     * VpnStatus fields are static and outlive a test, so this puts the state back to disconnected
     * and empties both listener collections.
     */
    @After
    public void reset() {
        VpnStatus.currentState = VpnStatus.DISCONNECTED;
        VpnStatus.listeners.clear();
        VpnStatus.stateListeners.clear();
    }

    /**
     * Writes the whitelist to the default preferences and puts "marker" into the ruleset entry,
     * then reruns onCreate and returns what onCreate left there; seeing "marker" back would mean
     * the ruleset was not rewritten.
     */
    private static String seed(Application app, String whitelist) {
        android.preference.PreferenceManager.getDefaultSharedPreferences(app).edit().putString("custom_routing_white", whitelist).commit();
        MMKV store = (MMKV) ProfileStore.prefs().getValue();
        store.encode("pref_routing_ruleset", "marker");
        app.onCreate();
        return store.decodeString("pref_routing_ruleset", null);
    }

    @Test
    public void appStartSeedsRoutingRulesetFromWhitelist() {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        assertNotNull(MainApplication.settingsStore);
        assertNotNull(MainApplication.configStore);
        assertNotNull(app.bootstrapper);
        // A missing whitelist and an empty JSON array both overwrite the marker with an empty
        // string.
        assertEquals("", seed(app, null));
        assertEquals("", seed(app, "[]"));
        // A two-item whitelist survives as JSON that Gson parses back in order with its fields
        // intact.
        String two = seed(app, "[{\"remarks\":\"a\",\"outboundTag\":\"direct\"},{\"remarks\":\"b\",\"outboundTag\":\"proxy\"}]");
        RulesetItem[] rules = new Gson().fromJson(two, RulesetItem[].class);
        assertEquals(2, rules.length);
        assertEquals("a", rules[0].remarks);
        assertEquals("proxy", rules[1].outboundTag);
    }

    private static MainActivity build() {
        return unnamed.ProfilesTest.create(MainActivity.class).get();
    }

    /**
     * An empty JSON object in profiles.json is enough for refreshUi to switch from the
     * empty-profile group to the populated one.
     */
    private static void writeProfiles(MainActivity activity) throws Exception {
        try (FileWriter w = new FileWriter(new File(activity.getFilesDir(), "profiles.json"))) {
            w.write("{}");
        }
    }

    /** Gives a hidden duration a plain value, as the real hidden text would. */
    private static void set(MainActivity activity, String field, long value) throws Exception {
        // getField finds only public fields, and setLong requires the field to be a long.
        java.lang.reflect.Field f = MainActivity.class.getField(field);
        f.setAccessible(true);
        f.setLong(activity, value);
    }

    @Test
    public void onCreateBuildsScreenWritesDefaultsBindsAndAsksPermission() {
        Application app = RuntimeEnvironment.getApplication();
        // These two entries are written before the activity exists, so the later reads show
        // whether onCreate's defaults override earlier values.
        MainApplication.settingsStore.putString(key(-58437941956838L), "mine");
        MainApplication.settingsStore.putBoolean(key(-59077892083942L), false);
        MainActivity activity = build();
        assertNotNull(activity.binding);
        // onCreate wrote an entry under one key and a fixed default string under another.
        assertTrue(MainApplication.settingsStore.contains(key(-2113740837094L)));
        assertEquals(key(-58562496008422L), activity.settings.prefs.getString(key(-58541021171942L), null));
        // Defaults already set are kept.
        assertEquals("mine", activity.settings.prefs.getString(key(-58437941956838L), null));
        assertFalse(activity.settings.prefs.getBoolean(key(-59077892083942L), true));
        // Running the main looper's queued work binds the OpenVPN service and launches the
        // permission request.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.openVpnService);
        Intent ask = shadowOf(app).getNextStartedActivity();
        assertEquals(com.gun0912.tedpermission.TedPermissionActivity.class.getName(), ask.getComponent().getClassName());
        // The import's progress dialog shows the progress layout and cannot be cancelled.
        android.app.Dialog progress = activity.showProgressDialog(activity);
        assertTrue(progress.isShowing());
        assertFalse(shadowOf(progress).isCancelable());
    }

    @Test
    public void refreshUiShowsGroupsUserpassTimerAndVersions() throws Exception {
        MainActivity activity = build();
        activity.refreshUi();
        // With no profiles.json yet, only the empty-profile group shows.
        assertEquals(View.VISIBLE, activity.binding.profileEmpty.getVisibility());
        assertEquals(View.GONE, activity.binding.profileNotEmpty.getVisibility());
        writeProfiles(activity);
        set(activity, "maxDurationMillis", 3_600_000L);
        set(activity, "firstRunDurationMillis", 1_800_000L);
        // Durations of one hour maximum and 30 minutes first-run are set before this refresh.
        activity.refreshUi();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.binding.profileNotEmpty.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.groupUserpass.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.groupNetwork.getVisibility());
        // Only the version label's parenthesized suffix is checked, since the rest varies with the
        // build.
        assertTrue(activity.binding.versionApplication.getText().toString().endsWith(" (49)"));
        assertFalse(activity.binding.configVersion.getText().toString().isEmpty());
        // The first-run grant writes its flag (its hidden value reads false, so "once" cannot be seen).
        assertTrue(activity.settings.contains(key(-46914544701670L)));
        // The first-run time ticks into the timer label.
        String timer = activity.binding.timerTextView.getText().toString();
        // Either text is accepted because the first tick can land a moment under the full 30
        // minutes.
        assertTrue(timer, timer.equals("00:29:59") || timer.equals("00:30:00"));
        activity.binding.username.setText("bob");
        // Typing in the username field saves it to settings without any explicit save call.
        assertEquals("bob", activity.settings.prefs.getString(key(-47146472935654L), null));
        VpnStatus.currentState = VpnStatus.CONNECTED;
        activity.refreshUi();
        // While connected, the credentials group is hidden.
        assertEquals(View.GONE, activity.binding.groupUserpass.getVisibility());
        VpnStatus.currentState = VpnStatus.DISCONNECTED;
        activity.settings.putBoolean(key(-1941942145254L), true);
        activity.refreshUi();
        // While disconnected, a true boolean under this key also hides the credentials group.
        assertEquals(View.GONE, activity.binding.groupUserpass.getVisibility());
    }

    @Test
    public void expiryArithmeticAndCap() throws Exception {
        MainActivity activity = build();
        String expiryKey = key(-48203034890470L);
        // With the hidden durations, adding time never leaves time to use, and the countdown that
        // refreshUi starts stops the connection at once (a wrapped time left overflows its stop time).
        activity.addTime(activity.firstRunDurationMillis);
        // addTime using the duration field's own value leaves the expiry before now.
        assertTrue(activity.getExpiryMillis() < System.currentTimeMillis());
        writeProfiles(activity);
        // Mode 0 is stored under the key VpnController.getVpnMode reads.
        activity.settings.putInt(0, key(-1203207770342L));
        VpnStatus.currentState = VpnStatus.CONNECTED;
        activity.refreshUi();
        shadowOf(Looper.getMainLooper()).idle();
        VpnStatus.currentState = VpnStatus.DISCONNECTED;
        Intent started;
        // Started intents are drained until one carries the OpenVPN stop action; if none was
        // started, getNextStartedService returns null and the loop fails with a
        // NullPointerException.
        do {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (!key(-57617603203302L).equals(started.getAction()));
        long hour = 3_600_000L;
        set(activity, "maxDurationMillis", hour);
        long now = System.currentTimeMillis();
        activity.settings.prefs.shared.edit().putLong(expiryKey, now + 10 * hour).commit();
        // A stored expiry 10 hours ahead is read as at most one hour from now, with 1 s tolerance.
        assertEquals(now + hour, activity.getExpiryMillis(), 1000);
        activity.settings.prefs.shared.edit().putLong(expiryKey, 500).commit();
        activity.addTime(300_000);
        // An expiry in the past (500) is not extended: addTime counts from now, giving now +
        // 300,000.
        assertEquals(now + 300_000, activity.settings.prefs.getLong(expiryKey, 0), 1000);
        activity.addTime(600_000);
        // A future expiry is extended from itself: 300,000 + 600,000 = 900,000 ms from now.
        assertEquals(now + 900_000, activity.settings.prefs.getLong(expiryKey, 0), 1000);
        activity.settings.prefs.shared.edit().putLong(expiryKey, now + 55 * 60_000).commit();
        activity.addTime(600_000);
        // 55 minutes + 10 minutes would be 65 minutes, so the stored expiry is capped at one hour.
        assertEquals(now + hour, activity.settings.prefs.getLong(expiryKey, 0), 1000);
        // The starter button connects only while time is left.
        activity.settings.putInt(3, key(-1203207770342L));
        // Prepare returning null means no VPN consent screen is needed, so a connect goes straight
        // to starting a service.
        org.robolectric.shadows.ShadowVpnService.setPrepareResult(null);
        org.robolectric.shadows.ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        app.clearStartedServices();
        activity.settings.prefs.shared.edit().putLong(expiryKey, now - 90_000).commit();
        new unnamed.MainClickListener(activity, 5).onClick(activity.binding.starterButtonMain);
        // An expiry 90 s in the past means the start button starts nothing.
        assertEquals(null, app.getNextStartedService());
        activity.settings.prefs.shared.edit().putLong(expiryKey, now + 60_000).commit();
        new unnamed.MainClickListener(activity, 5).onClick(activity.binding.starterButtonMain);
        // With 60 s left, mode 3 starts UDPCoreService.
        assertEquals(siam.pro.net.service.vpn.UDPCoreService.class.getName(), app.getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void countdownTicksIntoTimerLabel() {
        MainActivity activity = build();
        // 3,723,000 ms is 1 h 2 min 3 s, so the label must match time_left formatted with 1, 2 and
        // 3.
        new ExpiryCountdown(activity, 5000).onTick(3_723_000);
        assertEquals(activity.getString(R.string.time_left, 1L, 2L, 3L), activity.binding.timerTextView.getText().toString());
    }

    @Test
    public void stateHubTellsListenersAndKeepsTraffic() {
        List<String> states = new ArrayList<>();
        List<String> logs = new ArrayList<>();
        // Method references serve as listeners that record every value they receive.
        StateListener s = states::add;
        VpnStateListener v = logs::add;
        VpnStatus.addListener(s);
        // The second add of the same listener is ignored, which is why only one state arrives
        // below.
        VpnStatus.addListener(s);
        VpnStatus.addListener(v);
        VpnStatus.updateState(VpnStatus.CONNECTED, "up");
        assertEquals(List.of(VpnStatus.CONNECTED), states);
        assertEquals(List.of("up"), logs);
        assertTrue(VpnStatus.isConnected());
        assertEquals(R.string.state_connected, VpnStatus.getStateResId(VpnStatus.CONNECTED));
        assertEquals(R.string.state_connecting, VpnStatus.getStateResId(VpnStatus.CONNECTING));
        assertEquals(R.string.state_disconnected, VpnStatus.getStateResId("other"));
        VpnStatus.removeListener(s);
        VpnStatus.removeListener(v);
        VpnStatus.updateState(VpnStatus.DISCONNECTED, "down");
        // After removal neither list grows, yet currentState still changes, so isConnected turns
        // false.
        assertEquals(1, states.size());
        assertFalse(VpnStatus.isConnected());
        VpnStatus.postTraffic(10, 20);
        VpnStatus.postTraffic(30, 50);
        // The argument is unused; snapshot copies the two totals kept by the last two posts.
        unnamed.TrafficSnapshot snap = VpnStatus.trafficSource.snapshot(null);
        assertEquals(10, ((unnamed.TrafficTotals) snap.previous).received);
        assertEquals(50, ((unnamed.TrafficTotals) snap.current).sent);
    }

    @Test
    public void resumeRegistersShowsTrafficAndChecksUpdatesUntilDestroy() throws Exception {
        MainActivity activity = build();
        writeProfiles(activity);
        set(activity, "maxDurationMillis", 3_600_000L);
        set(activity, "firstRunDurationMillis", 1_800_000L);
        // Creating the service component is a precondition for the update check that onResume
        // triggers.
        activity.initServiceComponent();
        assertNotNull(SharedState.updateComponent);
        activity.onResume();
        shadowOf(Looper.getMainLooper()).idle();
        // onResume registers the activity as a message listener and fills the network label at
        // once.
        assertTrue(VpnStatus.stateListeners.contains(activity));
        assertFalse(activity.binding.statusNetwork.getText().toString().isEmpty());
        VpnStatus.updateState(VpnStatus.CONNECTING, "hello");
        VpnStatus.postTraffic(2048, 4096);
        shadowOf(Looper.getMainLooper()).idle();
        // The state message from updateState lands in the connect status label.
        assertEquals("hello", activity.binding.connectStatus.getText().toString());
        assertTrue(activity.binding.statusNetwork.getText().toString().contains("2"));
        // The update stand-in answers "no update": no store page opens.
        shadowOf(activity).getNextStartedActivity();
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        // The timer text is captured before destroy, so a change after idling would show that the
        // countdown kept ticking.
        String timer = activity.binding.timerTextView.getText().toString();
        activity.onDestroy();
        // The countdown stops with the screen.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertEquals(timer, activity.binding.timerTextView.getText().toString());
        assertFalse(VpnStatus.stateListeners.contains(activity));
        assertEquals(null, activity.openVpnService);
        // Destroy unregisters the activity, clears openVpnService and unbinds exactly one
        // connection.
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getUnboundServiceConnections().size());
    }

    @Test
    public void warningSheetOnFirstFocusAndMenuOpensSettings() {
        MainActivity activity = build();
        activity.onWindowFocusChanged(true);
        // Committing pending fragment transactions now lets the sheet added on the first focus
        // gain be found by its tag.
        activity.getFragmentManager().executePendingTransactions();
        assertNotNull(activity.getFragmentManager().findFragmentByTag(key(-45750608564454L)));
        // The settings menu item is handled and launches MainSettings.
        assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(R.id.bottom_settings)));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(siam.pro.net.ui.activity.MainSettings.class.getName(), next.getComponent().getClassName());
    }
}

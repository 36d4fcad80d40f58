/*
 * Exercises, under Robolectric, the app's ad request plumbing and its UI toolkit helpers through
 * their real classes. Parcel tests write a value, rewind and read it back through CREATOR to prove
 * both sides agree field by field. Task factory tests pick the executor, inline or recording, so
 * the way a failed render completes its future can be watched step by step.
 * CompositeCallbackHandler and TaggedWrapper are built with different targets and kind codes, and
 * each test checks one role: request config, item animations, adapter updates, menu callbacks,
 * content info, sheet state or window insets. Tests that change static state on FullscreenAdLoader
 * put it back in finally blocks.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ClipData;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.view.ContentInfo;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.ads.mediation.admob.AdMobAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;

import siam.pro.net.ui.activity.MainActivity;

/** Ads-side jobs and UI toolkit roles, through the app's own code. */
@RunWith(RobolectricTestRunner.class)
public class AdsAndToolkitTest {
    /**
     * Robolectric's application context; JUnit makes a new test instance per test, so no state
     * carries over through this field.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Writes with flags 0 into a newly obtained parcel and rewinds to position 0, so the caller's
     * first read lands on the first int written.
     */
    private static Parcel written(android.os.Parcelable value) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void serverInfoParcelRoundTripsThroughItsCreator() {
        // A null second label checks that a null string survives the round trip beside a non-null
        // one.
        ServerInfoParcel in = new ServerInfoParcel(1, 2, 3, 4L, 5L, "first", null, 8, 9);
        Parcel parcel = written(in);
        // Only the low 16 bits of the first int are compared, so the upper half of that int is
        // free to hold anything.
        assertEquals(20293, parcel.readInt() & 0xFFFF);
        // readInt moved the position forward by 4; without this rewind the creator would start
        // partway through the header.
        parcel.setDataPosition(0);
        ServerInfoParcel out = ServerInfoParcel.CREATOR.createFromParcel(parcel);
        assertEquals(Arrays.asList(1, 2, 3, 4L, 5L, "first", null, 8, 9), Arrays.asList(out.primaryCode, out.secondaryCode,
                out.tertiaryCode, out.firstStamp, out.secondStamp, out.firstLabel, out.secondLabel, out.typeCode, out.extraCode));
        // Position equal to size means the creator read exactly what writeToParcel wrote, with no
        // bytes left over and none read past the end.
        assertEquals(parcel.dataSize(), parcel.dataPosition());
    }

    @Test
    public void requestInfoRoundTripsThroughItsCreator() {
        Bundle extras = new Bundle();
        extras.putString("k", "v");
        ArrayList<String> list = new ArrayList<>(Arrays.asList("x", "y"));
        // Arguments are positional and only some are checked below; the same extras bundle goes in
        // first and last, and both copies come back as b and n0.
        AdRequestInfoParcel in = new AdRequestInfoParcel(7, extras, new AdRequestParcel(), null, "h", null, null, "p", null, null,
                null, null, 13, list, null, true, 18, 19, 1.5f, "B", 25L,
                null, null, null, null, null, 31L, null, 2.5f, true,
                35, 36, false, "O", null, false, 0, null, null, null,
                false, null, null, null, null, false, null, null,
                null, 56, false, false, true, null, null, null, "m0",
                extras);
        AdRequestInfoParcel out = AdRequestInfoParcel.CREATOR.createFromParcel(written(in));
        assertEquals(7, out.a);
        assertEquals("v", out.b.getString("k"));
        // A fresh AdRequestParcel must come back non-null, while the null passed next to it must
        // stay null.
        assertNotNull(out.d);
        assertNull(out.f);
        assertEquals("h", out.h);
        assertEquals("p", out.p);
        assertEquals(13, out.u);
        assertEquals(list, out.v);
        assertTrue(out.x);
        assertEquals(19, out.z);
        assertEquals(1.5f, out.A, 0f);
        assertEquals(25L, out.C);
        assertEquals(31L, out.I);
        assertEquals(2.5f, out.K, 0f);
        assertTrue(out.P);
        assertEquals(36, out.M);
        assertEquals("O", out.O);
        assertEquals("v", out.n0.getString("k"));
    }

    @Test
    public void adFlagsReadTheirDefaults() {
        assertEquals(true, AdFlags.adKeyEnabled.get());
        assertEquals(false, AdFlags.adshieldInstrumentationEnabled.get());
    }

    /**
     * Fresh collaborators on every call; only the executor varies, so each test decides whether
     * work runs inline or is recorded first.
     */
    private AdRequestTaskFactory factory(Executor executor) {
        return new AdRequestTaskFactory(context, new AdComponent(), new RequestPipeline(), executor, new StandardRenderer(),
                new AdConfigProvider(), new EventTracker(), new AdErrorReporter());
    }

    @Test
    public void taskFactoryHandlesOnlyRequestsWithBody() {
        // Runnable::run executes each task on the calling thread, so nothing is left pending when
        // the call returns.
        AdRequestTaskFactory factory = factory(Runnable::run);
        assertTrue(factory.isEnabled);
        AdResponse response = new AdResponse();
        // canHandle needs both a server request and a body: no request gives false, a request
        // without a body gives false, and a body of "{}" gives true.
        assertFalse(factory.canHandle(new RequestContext(), response));
        response.serverRequest = new ServerRequest();
        assertFalse(factory.canHandle(new RequestContext(), response));
        response.serverRequest.body = "{}";
        assertTrue(factory.canHandle(new RequestContext(), response));
    }

    @Test
    public void taskEndsInNoFillOnTheExecutorAndStopsItsTimer() throws Exception {
        List<Runnable> ran = new ArrayList<>();
        // Each runnable is recorded before it runs inline, so ran keeps the submission order.
        AdRequestTaskFactory factory = factory(r -> {
            ran.add(r);
            r.run();
        });
        FluentTask task = (FluentTask) factory.startTask(new RequestContext(), new AdResponse());
        // Done at once because the executor ran every step inline during startTask.
        assertTrue(task.isDone());
        try {
            // get rethrows the failure wrapped in ExecutionException; reaching the next line would
            // mean the render filled.
            task.get();
            throw new AssertionError("a stand-in render must not fill");
        } catch (java.util.concurrent.ExecutionException expected) {
            assertTrue(expected.getCause() instanceof IllegalStateException);
        }
        // The timer stop must be the last runnable submitted, which proves the timer is stopped
        // after the failure is set.
        TimerStopTask stop = (TimerStopTask) ran.get(ran.size() - 1);
        assertTrue(stop.timer.elapsedMillis >= 0);
    }

    @Test
    public void adRequestConfigKeepsTestDeviceUnlessLiveAdsAsked() {
        // Kind 2 makes the handler build an AdRequestConfig as its target.
        CompositeCallbackHandler handler = new CompositeCallbackHandler(2);
        AdRequestConfig config = (AdRequestConfig) handler.target;
        String device = "B3EEABB8EE11C2BE770B684D95219ECB";
        Bundle extras = new Bundle();
        // Without the live-ads flag, this call adds the fixed test device id and files the bundle
        // under the AdMobAdapter class name in networkExtras.
        handler.putExtrasBundle(extras);
        assertTrue(config.testDevices.contains(device));
        assertSame(extras, config.networkExtras.getBundle(AdMobAdapter.class.getName()));
        // The same bundle is changed and passed again; with _emulatorLiveAds set to true the
        // second call takes the device id back out.
        extras.putBoolean("_emulatorLiveAds", true);
        handler.putExtrasBundle(extras);
        assertFalse(config.testDevices.contains(device));
    }

    @Test
    public void addTimeIsGrantedOnlyForAnAdShownToItsEnd() {
        // get() without setup() skips the lifecycle, so the settings store is set by hand.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).get();
        activity.settings = new SettingsStore(activity);
        // Only the presence of this key is checked, never its stored value.
        String expiryKey = StringObfuscator.decode(-48203034890470L);
        try {
            // With fill false no ad is shown, and no expiry is written.
            activity.requestFirstPermission();
            assertNull(FullscreenAdLoader.shown);
            assertFalse(activity.settings.contains(expiryKey));
            // With fill true an ad is shown, but the expiry stays absent until that ad finishes.
            FullscreenAdLoader.fill = true;
            activity.requestFirstPermission();
            assertFalse(activity.settings.contains(expiryKey));
            // Finishing the shown ad is the only step that writes the expiry.
            FullscreenAdLoader.shown.finish();
            assertTrue(activity.settings.contains(expiryKey));
        } finally {
            // Static state is reset so later tests start with no fill and no shown ad.
            FullscreenAdLoader.fill = false;
            FullscreenAdLoader.shown = null;
        }
    }

    /**
     * Adds a plain view to the RecyclerView and lays it out at left 0, top 10, right 100, bottom
     * 30, so the tests know its bounds.
     */
    private ItemHolder holder(RecyclerView recyclerView) {
        View view = new View(context);
        recyclerView.addView(view);
        view.layout(0, 10, 100, 30);
        return new ItemHolder(view);
    }

    @Test
    public void animateChangeMovesAMovedHolderAndFadesInAnUnmovedOne() {
        RecyclerView recyclerView = new RecyclerView(context);
        // Attaching to a set-up activity lets the main looper run the animation pass that gets
        // posted.
        Robolectric.buildActivity(android.app.Activity.class).setup().get().setContentView(recyclerView);
        CompositeCallbackHandler handler = new CompositeCallbackHandler(recyclerView, 0);
        ItemHolder moved = holder(recyclerView);
        ItemHolder unmoved = holder(recyclerView);
        // Top 10 to top 60 is a move of 50, so the view is shifted by -50 to start where it was,
        // and is queued as a pending move.
        handler.animateChange(moved, new ItemBounds(0, 10), new ItemBounds(0, 60));
        // Equal bounds mean no move, so the view is set to alpha 0 and queued as an addition that
        // fades in.
        handler.animateChange(unmoved, new ItemBounds(0, 10), new ItemBounds(0, 10));
        assertEquals(-50f, moved.itemView.getTranslationY(), 0f);
        assertTrue(recyclerView.itemAnimator.pendingMoves.contains(moved));
        assertEquals(0f, unmoved.itemView.getAlpha(), 0f);
        assertTrue(recyclerView.itemAnimator.pendingAdditions.contains(unmoved));
        // Both holders must carry flag bit 16 after animateChange, whichever path each took.
        assertTrue((moved.flags & 16) != 0 && (unmoved.flags & 16) != 0);
        // Idling runs the posted pass, which must drain both pending lists.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(recyclerView.itemAnimator.pendingMoves.isEmpty() && recyclerView.itemAnimator.pendingAdditions.isEmpty());
    }

    @Test
    public void animateDisappearanceMovesAMovedHolderAndRemovesARemovedOne() {
        RecyclerView recyclerView = new RecyclerView(context);
        CompositeCallbackHandler handler = new CompositeCallbackHandler(recyclerView, 0);
        ItemHolder moved = holder(recyclerView);
        ItemHolder removed = holder(recyclerView);
        // Flag 8 marks this holder as removed, which sends it down the removal path below.
        removed.addFlags(8);
        // Left moves from 0 to 40 while the width of 100 is kept, so the view is laid out again
        // with right at 140 and queued as a move.
        handler.animateDisappearance(moved, new ItemBounds(0, 10), new ItemBounds(40, 10));
        // No post-layout bounds for a removed holder queues it as a removal, not a move.
        handler.animateDisappearance(removed, new ItemBounds(0, 10), null);
        assertEquals(140, moved.itemView.getRight());
        assertTrue(recyclerView.itemAnimator.pendingMoves.contains(moved));
        assertTrue(recyclerView.itemAnimator.pendingRemovals.contains(removed));
        // Both disappearing views are hidden in the child helper while their animations are
        // pending.
        assertTrue(recyclerView.childHelper.hiddenViews.containsAll(Arrays.asList(moved.itemView, removed.itemView)));
    }

    @Test
    public void dispatchUpdateSendsEachCommandToTheLayoutManager() {
        List<String> calls = new ArrayList<>();
        RecyclerView recyclerView = new RecyclerView(context);
        // Each callback records its name followed by its two arguments, so "add13" means start 1,
        // count 3.
        recyclerView.setLayoutManager(new LinearLayoutManager() {
            @Override public void onItemsAdded(int s, int c) { calls.add("add" + s + c); }
            @Override public void onItemsRemoved(int s, int c) { calls.add("remove" + s + c); }
            @Override public void onItemsUpdated(int s, int c) { calls.add("update" + s + c); }
            @Override public void onItemsMoved(int f, int t) { calls.add("move" + f + t); }
        });
        TaggedWrapper helper = new TaggedWrapper(recyclerView, 0);
        // Each command code is also used as the start position, with a count of 3; a move reads
        // these as from 8, to 3, giving "move83".
        for (int command : new int[] {1, 2, 4, 8}) {
            helper.dispatchUpdate(new PendingUpdate(command, command, 3));
        }
        assertEquals(Arrays.asList("add13", "remove23", "update43", "move83"), calls);
    }

    @Test
    public void onMenuOpenedForwardsOnlyTheRootMenu() {
        List<Integer> opened = new ArrayList<>();
        Window window = Robolectric.buildActivity(android.app.Activity.class).setup().get().getWindow();
        // The proxy records the feature id of every onMenuOpened call; it answers false for
        // boolean methods and null for the rest.
        window.setCallback((Window.Callback) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {Window.Callback.class}, (proxy, method, args) -> {
            if (method.getName().equals("onMenuOpened")) {
                opened.add((Integer) args[0]);
            }
            return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
        }));
        WindowDelegate delegate = new WindowDelegate(window);
        delegate.hasActionBar = true;
        CompositeCallbackHandler handler = new CompositeCallbackHandler(delegate, 0);
        MenuModel root = new MenuModel(context, null);
        // A submenu, whose parent is root, is reported as handled but nothing is forwarded to the
        // window callback.
        assertTrue(handler.onMenuOpened(new MenuModel(context, root)));
        assertTrue(opened.isEmpty());
        // The root menu is forwarded, with feature id 108.
        assertTrue(handler.onMenuOpened(root));
        assertEquals(Arrays.asList(108), opened);
    }

    @Test
    public void contentInfoWrapperReadsTheWrappedInfo() {
        ClipData clip = ClipData.newPlainText("label", "text");
        ContentInfo info = new ContentInfo.Builder(clip, ContentInfo.SOURCE_CLIPBOARD).setFlags(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT).build();
        // Getters read through to the wrapped ContentInfo, and toString puts the info's own string
        // inside ContentInfoCompat{...}.
        TaggedWrapper wrapper = new TaggedWrapper(info);
        assertSame(clip, wrapper.getClip());
        assertEquals(ContentInfo.SOURCE_CLIPBOARD, wrapper.getSource());
        assertEquals(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT, wrapper.getFlags());
        assertSame(info, wrapper.getContentInfo());
        assertEquals("ContentInfoCompat{" + info + "}", wrapper.toString());
    }

    @Test
    public void sheetCallbacksFollowTheSheetState() {
        com.google.android.material.bottomsheet.BottomSheetBehavior bottom = new com.google.android.material.bottomsheet.BottomSheetBehavior();
        com.google.android.material.sidesheet.SideSheetBehavior side = new com.google.android.material.sidesheet.SideSheetBehavior();
        // The constructor picks kind 4 or 13 from the behaviour type and adds a callback to the
        // behaviour at index 0.
        assertEquals(4, new CompositeCallbackHandler(bottom).kind);
        assertEquals(13, new CompositeCallbackHandler(side).kind);
        bottom.setState(3);
        side.setState(3);
        // Each registered callback records the last state set on its sheet.
        assertEquals(3, bottom.callbacks.get(0).state);
        assertEquals(3, side.callbacks.get(0).state);
    }

    @Test
    public void onApplyInsetsPlacesTheActionModeBarBelowTheStatusBar() {
        android.app.Activity activity = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        android.widget.FrameLayout subDecor = new android.widget.FrameLayout(activity);
        View bar = new View(activity);
        subDecor.addView(bar, new ViewGroup.MarginLayoutParams(-1, 40));
        // Turning off decor fitting lets the insets reach the sub-decor's listener instead of
        // being used up by the window.
        activity.getWindow().setDecorFitsSystemWindows(false);
        activity.setContentView(subDecor);
        subDecor.makeOptionalFitsSystemWindows();
        DecorDelegate delegate = new DecorDelegate(activity, subDecor);
        delegate.actionModeView = bar;
        TaggedWrapper listener = new TaggedWrapper(delegate, 0);
        // A 50 pixel top system inset, with no insets on the other sides.
        WindowInsetsHolder insets = new WindowInsetsHolder(new android.view.WindowInsets.Builder()
                .setSystemWindowInsets(android.graphics.Insets.of(0, 50, 0, 0)).build());
        // With the bar visible, the top margin becomes 50, the status guard is shown, and the top
        // inset is used up, so the returned insets report 0.
        WindowInsetsHolder shown = listener.onApplyInsets(subDecor, insets);
        assertEquals(50, ((ViewGroup.MarginLayoutParams) bar.getLayoutParams()).topMargin);
        assertEquals(View.VISIBLE, delegate.statusGuard.getVisibility());
        assertEquals(0, shown.getTopInset());
        // With the bar gone, the margin goes back to 0, the guard is hidden, and the full 50 is
        // passed on.
        bar.setVisibility(View.GONE);
        WindowInsetsHolder hidden = listener.onApplyInsets(subDecor, insets);
        assertEquals(0, ((ViewGroup.MarginLayoutParams) bar.getLayoutParams()).topMargin);
        assertEquals(View.GONE, delegate.statusGuard.getVisibility());
        assertEquals(50, hidden.getTopInset());
    }
}

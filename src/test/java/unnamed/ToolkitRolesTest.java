/*
 * Robolectric tests that drive a TaggedWrapper or a CompositeCallbackHandler built over different
 * objects (a window delegate, a menu presenter, a message host, selection state, a view scope, a
 * RecyclerView and a layout manager) and check what each call does to that object. The
 * RecyclerView tests share one list: row() attaches a view with a holder at a chosen position, and
 * cached() detaches one into the recycler's cache, so each test sets up the mix of attached and
 * cached holders it checks. Timed behaviour runs on the main looper, whose virtual clock idle()
 * advances.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Menu;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ToolkitRolesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final RecyclerView list = new RecyclerView(context);
    /**
     * Built over the test's list with 0 as its second argument. JUnit makes a new instance for
     * each test method, so every test starts with an empty list and cache.
     */
    private final TaggedWrapper helper = new TaggedWrapper(list, 0);

    private RowViewHolder row(int position) {
        View view = new View(context);
        list.addView(view);
        RowViewHolder holder = new RowViewHolder(view);
        ((ItemLayoutParams) view.getLayoutParams()).holder = holder;
        holder.position = position;
        return holder;
    }

    private RowViewHolder cached(int position) {
        RowViewHolder holder = row(position);
        // The holder leaves the list's children and sits only in cachedViews, so only code that
        // walks the cache can reach it.
        list.removeView(holder.itemView);
        list.recycler.cachedViews.add(holder);
        return holder;
    }

    private static void idle(long ms) {
        // Runs everything posted to the paused main looper that falls due within ms of virtual
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void dismissMenuPanelClosesTheRootsPanel() {
        List<Menu> closed = new ArrayList<>();
        WindowDelegate delegate = new WindowDelegate(null) {
            @Override public void callOnPanelClosed(int id, PanelState p, Menu menu) { closed.add(menu); }
        };
        MenuModel root = new MenuModel(context, null);
        PanelState panel = new PanelState(0, root);
        delegate.panels = new PanelState[] {null, panel};
        CompositeCallbackHandler handler = new CompositeCallbackHandler(delegate, 0);
        panel.isOpen = true;
        handler.onMenuModeChange(root);
        // This menu has no parent and is not root, so the open panel is left alone even with the
        // true flag.
        handler.dismissMenuPanel(new MenuModel(context, null), true);
        assertTrue(panel.isOpen);
        // Dismissing root itself closes the panel, but the next assertion requires that
        // callOnPanelClosed is not called.
        handler.dismissMenuPanel(root, false);
        assertFalse(panel.isOpen);
        assertTrue(closed.isEmpty());
        panel.isOpen = true;
        // A submenu whose parent is root closes root's panel. The final assertion requires the
        // delegate to be told root twice by this one call.
        handler.dismissMenuPanel(new MenuModel(context, root), false);
        assertFalse(panel.isOpen);
        assertEquals(Arrays.asList(root, root), closed);
    }

    @Test
    public void presenterClosesSubmenuRootAndKeepsItsId() {
        List<Object> told = new ArrayList<>();
        MenuEntry root = new MenuEntry() { };
        MenuPresenter presenter = new MenuPresenter(root, new View(context));
        TaggedWrapper wrapper = new TaggedWrapper(presenter, 0);
        ItemHolder sub = new ItemHolder(null);
        sub.owner = presenter;
        sub.data = new MenuItemEntry(7, sub);
        // With no callback set, selecting the submenu holder answers false but still stores its
        // item's id, 7, on the presenter.
        assertFalse(wrapper.onSelect(sub));
        assertEquals(7, presenter.selectedId);
        wrapper.onItemChecked(root, true);
        assertTrue(presenter.menuView.isEnabled());
        presenter.callback = new MenuCallback() {
            @Override public void onItemChecked(MenuEntry menu, boolean all) { told.add(all); }
            @Override public boolean onSelect(MenuEntry menu) { return told.add(menu); }
        };
        // Checking on the submenu holder with false disables the menu view and passes false to the
        // callback, which becomes the first entry of told.
        wrapper.onItemChecked(sub, false);
        assertFalse(presenter.menuView.isEnabled());
        // Selecting the presenter's root answers false without reaching the callback. Selecting
        // the submenu reaches it, and the callback's add returns true.
        assertFalse(wrapper.onSelect(root));
        assertTrue(wrapper.onSelect(sub));
        assertEquals(Arrays.asList(false, sub), told);
    }

    @Test
    public void hoverOpensSubmenuAfterDelayUnlessCancelled() {
        MessageHost host = new MessageHost(new Handler(Looper.getMainLooper()));
        TaggedWrapper wrapper = new TaggedWrapper(host, 0);
        MenuEntry first = new MenuEntry() { };
        MenuEntry sub = new MenuEntry() { };
        MenuRecord second = new MenuRecord(new MenuEntry() { });
        host.records.addAll(Arrays.asList(new MenuRecord(first), second));
        MenuItemEntry item = new MenuItemEntry(1, sub);
        wrapper.postPending(first, item);
        // At 199 ms the pending open has not run, so the second record is unchanged. One more
        // millisecond reaches the 200 ms delay.
        idle(199);
        assertSame(second, host.records.get(1));
        idle(1);
        assertEquals(2, host.records.size());
        // The record after first is replaced by one for the item's submenu, so the list still
        // holds two.
        assertSame(sub, ((MenuRecord) host.records.get(1)).menu);
        MenuItemEntry plain = new MenuItemEntry(2, null);
        // This item has no submenu, and this menu has no record. The final size check requires
        // that neither post adds a record.
        wrapper.postPending(new MenuEntry() { }, plain);
        idle(300);
        wrapper.postPending(first, plain);
        // The test expects cancelPending with a null item to drop first's pending post, so the 300
        // ms idle adds nothing.
        wrapper.cancelPending(first, null);
        idle(300);
        assertEquals(2, host.records.size());
    }

    @Test
    public void selectionDropsFirstLaunchAndAttachTellsScope() {
        ResultRegistry registry = new ResultRegistry(null);
        registry.pendingResults.put("a", null);
        registry.pendingResults.put("b", null);
        SelectionState state = new SelectionState(registry);
        state.pending.add(new PendingItem("a"));
        TaggedWrapper wrapper = new TaggedWrapper(state, 0);
        wrapper.onSelectionChanged(Collections.singletonMap("p", true));
        // After one change to true and one to false, the registry has lost key a, which has a
        // pending item, and keeps b, which has none.
        wrapper.onSelectionChanged(Collections.singletonMap("p", false));
        assertEquals(Collections.singleton("b"), registry.pendingResults.keySet());
        ViewScope scope = new ViewScope();
        List<ViewScope> attached = new ArrayList<>();
        // Dispatching to a ViewScope hands the scope itself to the listener, which here records it
        // through the list's add.
        new TaggedWrapper(scope, 0).onDispatch((ListenerHolder) attached::add);
        assertEquals(Arrays.asList(scope), attached);
    }

    @Test
    public void findHolderForPositionSkipsRemovedAndHiddenRows() {
        // A holder at position 1 carries flag 8, and a second one's view is in hiddenViews. The
        // null result shows that neither is returned.
        row(1).addFlags(8);
        list.childHelper.hiddenViews.add(row(1).itemView);
        assertNull(helper.findHolderForPosition(1));
        RowViewHolder shown = row(1);
        row(2);
        // The first attached holder at position 1 with neither condition is returned. The row at 2
        // does not match.
        assertSame(shown, helper.findHolderForPosition(1));
    }

    @Test
    public void markHoldersUpdatedMarksRowsInRange() {
        RowViewHolder before = row(0);
        RowViewHolder in = row(1);
        RowViewHolder ignored = row(2);
        // A holder with flag 128 must come through untouched, so it keeps exactly 128.
        ignored.flags = 128;
        RowViewHolder after = row(3);
        RowViewHolder inCache = cached(2);
        RowViewHolder outCache = cached(3);
        helper.markHoldersUpdated(1, 2, "p");
        // Start 1 with count 2 covers positions 1 and 2. Row 1 gains flag 2, rows 0 and 3 lie
        // outside the range, and row 2 is skipped for its 128.
        assertEquals(Arrays.asList(0, 2, 128, 0), Arrays.asList(before.flags, in.flags, ignored.flags, after.flags));
        assertEquals(Arrays.asList("p"), in.unmodifiablePayloads);
        // The cached holder at position 2 lies in range, so it leaves the cache and gets flag 2.
        // The one at 3 stays cached.
        assertEquals(Arrays.asList(outCache), list.recycler.cachedViews);
        assertEquals(2, inCache.flags);
        assertTrue(list.itemsChanged);
        helper.markHoldersUpdated(0, 1, null);
        // With a null payload, row 0 gets 1026 (1024 plus the update flag 2) and no payload list.
        assertEquals(1026, before.flags);
        assertNull(before.payloads);
    }

    @Test
    public void insertAndMoveOffsetRowsAndCache() {
        RowViewHolder[] all = {row(0), row(1), row(2), row(3), cached(0), cached(2), cached(4)};
        all[3].addFlags(128);
        helper.offsetForInsert(2, 3);
        // Inserting 3 at 2 adds 3 to positions 2 and above: row 2 goes to 5, cached 2 to 5 and
        // cached 4 to 7. The 128-flagged row stays at 3.
        assertEquals(Arrays.asList(0, 1, 5, 3, 0, 5, 7), positions(all));
        assertTrue(list.itemsAddedOrRemoved && list.state.structureChanged);
        helper.offsetForMove(1, 5);
        // Moving 1 to 5 sends 1 to 5 and pulls positions 2 to 5 down by one: 5 to 4, and also the
        // 128-flagged 3 to 2, so moves do not skip that flag.
        assertEquals(Arrays.asList(0, 5, 4, 2, 0, 4, 7), positions(all));
        helper.offsetForMove(7, 4);
        // Moving 7 up to 4 sends 7 to 4 and pushes positions 4 to 6 up by one: 5 to 6 and both 4s
        // to 5.
        assertEquals(Arrays.asList(0, 6, 5, 2, 0, 5, 4), positions(all));
    }

    private static List<Integer> positions(RowViewHolder[] all) {
        List<Integer> out = new ArrayList<>();
        for (RowViewHolder h : all) {
            out.add(h.position);
        }
        return out;
    }

    @Test
    public void boundsCheckReadsDecoratedEdges() {
        View child = row(0).itemView;
        ItemLayoutParams params = (ItemLayoutParams) child.getLayoutParams();
        params.decorInsets.set(0, 4, 0, 4);
        params.setMargins(0, 8, 0, 8);
        child.layout(0, 50, 100, 200);
        list.setPadding(0, 5, 0, 16);
        ItemLayoutManager manager = new ItemLayoutManager();
        manager.recyclerView = list;
        manager.height = 800;
        CompositeCallbackHandler check = new CompositeCallbackHandler(manager, 0);
        // The layout top 50, less the top inset 4 and the top margin 8, gives 38. The bottom 200
        // plus 4 and 8 gives 212.
        assertEquals(38, check.getDecoratedTop(child));
        assertEquals(212, check.getDecoratedBottom(child));
        // The manager's height 800 less the bottom padding 16 gives 784, and the start is the top
        // padding 5.
        assertEquals(784, check.getAvailableCount());
        assertEquals(5, check.getParentStart());
        assertSame(child, check.getChild(0));
    }
}

/*
 * Bottom-sheet dialog that lists server entries, restores the last chosen one and reapplies a
 * saved text filter. onCreateView inflates the layout into a ServerSheetBinding. onViewCreated
 * then reloads the shared items list from the activity's repository, hands it to
 * ServerSheetAdapter, scrolls to the saved position and filters the adapter's list by the saved
 * keyword. When the saved selection is filtered out, the first match becomes the new selection and
 * the activity is told to apply it. onResume stretches the dialog window to full screen, pins it
 * to the top and sets its animation.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import siam.pro.net.R;
import siam.pro.net.ui.activity.MainActivity;

public class ServerSheetFragment extends BaseSheetFragment {

    /**
     * Set in onCreateView: root is returned as the view, content holds the RecyclerView and action
     * holds the cancel button.
     */
    public ServerSheetBinding binding;
    /**
     * Read in onViewCreated for the repository and settings without a null check, so it must be
     * set before that callback runs.
     */
    public MainActivity activity;
    public ServerSheetAdapter adapter;
    /**
     * Passed to the adapter when it is constructed and refilled in place on each onViewCreated
     * rather than replaced.
     */
    public final ArrayList items = new ArrayList();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prepareDialog();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View rootView = inflater.inflate(R.layout.activity_shreet_server, container, false);
        // id tracks the view being looked up, so the failure message below names the first
        // required child that is missing.
        int id = R.id.recycler_view;
        RecyclerView recyclerView = (RecyclerView) ParcelWriter.findChild(rootView, R.id.recycler_view);
        if (recyclerView != null) {
            id = R.id.sheet_cancel;
            MaterialButton sheetCancel = (MaterialButton) ParcelWriter.findChild(rootView, R.id.sheet_cancel);
            if (sheetCancel != null) {
                binding = new ServerSheetBinding((LinearLayout) rootView, recyclerView, sheetCancel);
                return binding.root;
            }
        }
        // Reached only when a required child is absent; null is returned after Checks.fail.
        Checks.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        adapter = new ServerSheetAdapter(view.getContext(), items, new ClickHandler(this, 4));
        try {
            if (!items.isEmpty()) {
                items.clear();
            }
            // The same decoded key is used for the entry count and for each per-index lookup
            // below.
            TaggedWrapper store = activity.profileRepo;
            String key = StringObfuscator.decode(-2603367108838L);
            int countEntries = store.lookupCount(key);
            for (int i = 0; i < countEntries; i++) {
                ServerInfo server = null;
                TaggedWrapper entryStore = activity.profileRepo;
                ServerInfo info = new ServerInfo();
                info.entryType = "";
                info.key = "";
                // Each index gets a fresh flag and ServerInfo, and EntryHandler receives both.
                // When the flag ends up set, the slot gets null instead of the info, so items
                // still holds one element per index and positions match repository indices.
                AtomicBoolean entryExists = new AtomicBoolean(false);
                String entryKey = StringObfuscator.decode(-2603367108838L);
                LookupTask task = new LookupTask(entryStore, entryKey, i, new EntryHandler(entryExists, 3, info));
                ((TaskRunner) entryStore.target).run(task);
                if (entryExists.get()) {
                    server = null;
                } else {
                    server = info;
                }
                items.add(server);

            }
            // Notifies the adapter of the whole loaded range at once; with 3 entries that is
            // positions 0 to 2. An exception in the loop is printed, and the rest of the view
            // setup still runs.
            adapter.updater.refreshRange(0, countEntries);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        ((RecyclerView) binding.content).setHasFixedSize(true);
        RecyclerView serverRecycler = ((RecyclerView) binding.content);
        view.getContext();
        serverRecycler.setLayoutManager(new LinearLayoutManager());
        ((RecyclerView) binding.content).setAdapter(adapter);

        // Scroll to the saved position unless layout is suppressed.
        int mPosition = activity.settings.getInt(StringObfuscator.decode(-45815033073894L));
        // -1 marks that no position is saved. The same key is written again further down when the
        // selection moves to the first filter match.
        if (mPosition != -1) {
            RecyclerView rvList = (RecyclerView) binding.content;
            if (!rvList.layoutSuppressed) {
                LayoutDriver layout = rvList.layout;
                if (layout != null) {
                    layout.scrollToItem(rvList, mPosition);
                }
            }
        }

        ServerSheetAdapter adapter = this.adapter;
        SettingsStore settings = activity.settings;
        String filterKey = StringObfuscator.decode(-63660622188774L);
        String keyword = settings.prefs.getString(filterKey, null);

        SettingsStore prefs = adapter.settings;
        AdapterUpdater helper = adapter.updater;
        List allItems = adapter.allItems;
        ArrayList filteredList = adapter.filtered;

        // Filter the server list by the saved keyword.
        filteredList.clear();
        // A null or empty keyword means no filtering: every item is copied and published, and the
        // saved selection is left as is.
        if (keyword == null || keyword.isEmpty()) {
            filteredList.addAll(allItems);
            int size = filteredList.size();
            if (size > 0) {
                helper.publishRange(0, size);
            }
        } else {
            // secondPart is the text after the first separator, or null when the keyword has none;
            // matchesFilter receives both the full keyword and this part.
            String[] parts = keyword.split(StringObfuscator.decode(-62393606836454L));
            String secondPart = parts.length >= 2 ? parts[1] : null;

            for (Object obj : allItems) {
                ServerInfo item = (ServerInfo) obj;

                if (MainActivity.matchesFilter(item, keyword, secondPart)) {
                    filteredList.add(item);
                }
            }

            int size = filteredList.size();
            if (size > 0) {
                helper.publishRange(0, size);
            }
            if (!filteredList.isEmpty()) {
                String itemTag = StringObfuscator.decode(-45815033073894L);
                // savedIndex is compared with allItems.size(), so an index at or past the end
                // leaves currentItem null and forces reselection.
                int savedIndex = prefs.getInt(itemTag);
                ServerInfo currentItem = null;
                if (allItems.size() > savedIndex) {
                    currentItem = (ServerInfo) allItems.get(savedIndex);
                }

                // Select the first match when the saved item was filtered out.
                if (currentItem == null || !filteredList.contains(currentItem)) {
                    // Example: allItems is [A, B, C], the saved index is 0 and only C matches. A
                    // is not in the filtered list, so firstPos is 2, and that index is stored and
                    // applied unless Checks.isBusy() returns true.
                    int firstPos = allItems.indexOf(filteredList.get(0));
                    if (!Checks.isBusy()) {
                        prefs.putInt(firstPos, StringObfuscator.decode(-45815033073894L));
                        ((ServerSheetFragment) adapter.clickHandler.target).activity.applySelection();
                    }
                }
            }
        }

        ((MaterialButton) binding.action).setOnClickListener(new ClickListener(this, 1));
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (dialog != null && dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            View bottomSheet = window.findViewById(android.R.id.content);
            // Measures the content at the exact screen width; height spec 0 is UNSPECIFIED, so the
            // content reports its natural height.
            bottomSheet.measure(View.MeasureSpec.makeMeasureSpec(this.getResourcesRef().getDisplayMetrics().widthPixels, View.MeasureSpec.EXACTLY), 0);

            int specHeight = bottomSheet.getMeasuredHeight();
            int screenHeight = this.getResourcesRef().getDisplayMetrics().heightPixels;

            ViewGroup.LayoutParams params = window.getAttributes();
            // -1 is MATCH_PARENT for both dimensions and gravity 48 is Gravity.TOP, so the window
            // fills the screen anchored at the top.
            params.width = -1;
            params.height = -1;
            ((WindowManager.LayoutParams) params).gravity = 48;
            window.setAttributes((WindowManager.LayoutParams) params);
            window.setWindowAnimations(R.style.DialogAnimation);
        }
    }
}

/*
 * Pairs an integer tag with one wrapped object and gives that object many unrelated behaviours:
 * content-info getters, menu callbacks, MP4 WebVTT cue parsing, sample-index mapping,
 * window-insets handling, RecyclerView update bookkeeping, request delivery, keyset access and
 * IP-range merging. Each constructor sets `kind` and puts a different type into `target`. Each
 * instance method casts `target` to the one type it expects, so a method only works on a wrapper
 * built by the matching constructor. Only `onDispatch` and `toString` branch on `kind`. Static
 * helpers read one element of a JSON array, build a wrapper that registers a network callback, and
 * build a wrapper from a code-table lookup.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Method;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.TreeSet;
import java.util.Vector;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import siam.pro.net.MainApplication;
import siam.pro.net.R;

public final class TaggedWrapper implements MenuCallback, ClipSource, ContentInfoSource, SelectionListener, MenuActionListener, CueParser, WindowDetachListener, TimestampMapper, DispatchTarget, UpdateListener, ViewInsetsListener {
    public static final Object LOCK = new Object();
    /**
     * Tag set by the constructor. Only `onDispatch` and `toString` read it; every other method
     * relies on the runtime type of `target` instead.
     */
    public final int kind;
    /**
     * The wrapped object. Each method casts it to a fixed type, so calling a method on a wrapper
     * made by another constructor throws ClassCastException. `fromContext` can leave it null.
     */
    public Object target;

    /**
     * Kind 24. Each remote getter runs in its own try block, so a RemoteException from one is
     * logged and the later getters are still called.
     */
    public TaggedWrapper(RemoteHandle remoteHandle) {
        this.kind = 24;
        this.target = remoteHandle;
        try {
            WrappedObject image = remoteHandle.getImageWrapper();
            // The image is unwrapped only when the remote side returned a wrapper.
            if (image != null) {
                Drawable drawable = (Drawable) ObjectWrapper.unwrap(image);
            }
        } catch (RemoteException e) {
            Logger.logError();
        }
        try {
            remoteHandle.getUri();
        } catch (RemoteException e) {
            Logger.logError();
        }
        try {
            remoteHandle.getScale();
        } catch (RemoteException e) {
            Logger.logError();
        }
        try {
            remoteHandle.getWidth();
        } catch (RemoteException e) {
            Logger.logError();
        }
        try {
            remoteHandle.getHeight();
        } catch (RemoteException e) {
            Logger.logError();
        }
    }

    // Reads the string entries of the object at the given array index.
    public static void readEntriesAt(JsonStreamReader reader, int index, EntryHandler handler) throws JsonReadException {
        reader.beginArray();
        // Counts array elements so that only the element at `index` is opened. Every element
        // before it and after it is skipped whole, e.g. index 2 over [a, b, {...}, d] skips a, b
        // and d.
        int current = 0;
        while (reader.hasNext()) {
            if (current != index) {
                reader.skipValue();
                current++;
                continue;
            }
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                // Only two peeked token codes reach the handler. Code 9 consumes a null and
                // reports a (null, null) entry, dropping the name. Code 6 reports the name with
                // its string. Any other value, including nested objects and numbers, is skipped.
                int token = reader.peekToken();
                if (token == 9) {
                    reader.nextNull();
                    handler.onEntry(null, null);
                    continue;
                }
                if (token == 6) {
                    handler.onEntry(name, reader.nextString());
                    continue;
                }
                reader.skipValue();
            }
            // After the object is closed, `current` moves past `index`, so the remaining elements
            // fall into the skip branch until `endArray`.
            reader.endObject();
            current++;
        }
        reader.endArray();
    }

    /**
     * Returns null for a null context. Otherwise returns a kind-0 wrapper with no target. On API
     * 24 and later the wrapper is also bound to a default-network callback; below that, or without
     * a ConnectivityManager, it comes back with no callback.
     */
    public static TaggedWrapper fromContext(Context context) {
        if (context != null) {
            // "connectivity" is the platform name of the ConnectivityManager system service.
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
            TaggedWrapper wrapper = new TaggedWrapper(0, false);
            if (connectivityManager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                try {
                    NetworkApi24.registerDefaultNetworkCallback(connectivityManager, new NetworkStateCallback(wrapper, 0));
                    return wrapper;
                } catch (RuntimeException e) {
                    // If registration throws a RuntimeException, `target` is cleared under the
                    // class lock and the wrapper is still returned rather than the exception.
                    synchronized (TaggedWrapper.class) {
                        wrapper.target = null;
                        return wrapper;
                    }
                }
            }
            return wrapper;
        }
        return null;
    }

    public static TaggedWrapper forCode(int code) {
        // Kind 13: `target` is the code-table entry for `code`, wrapped by CodeWrapper.
        return new TaggedWrapper(CodeWrapper.wrap(CodeTable.lookup(code)), 13);
    }

    /**
     * Fills a fresh NetworkProfile through an EntryHandler in mode 4 that can raise the shared
     * `failed` flag. The callback runs right after `run` returns and gets null if the flag is set
     * at that moment, otherwise the record as it then stands.
     */
    public void loadRecord(int id, ResultCallback callback) {
        NetworkProfile record = new NetworkProfile();
        AtomicBoolean failed = new AtomicBoolean(false);
        String decoded = StringObfuscator.decode(-2637726847206L);
        EntryHandler handler = new EntryHandler(failed, 4, record);
        ((TaskRunner) this.target).run(new LookupTask(this, decoded, id, handler));
        callback.onResult(failed.get() ? null : record);
    }

    public void loadDetail(int id, ResultCallback callback) {
        // Both fields start as empty strings, so a lookup that never sets them yields "" rather
        // than null.
        ServerInfo detail = new ServerInfo();
        detail.entryType = "";
        detail.key = "";
        AtomicBoolean failed = new AtomicBoolean(false);
        String decoded = StringObfuscator.decode(-2603367108838L);
        // Same pattern as `loadRecord`, but with handler mode 3 and a ServerInfo result.
        EntryHandler handler = new EntryHandler(failed, 3, detail);
        ((TaskRunner) this.target).run(new LookupTask(this, decoded, id, handler));
        callback.onResult(failed.get() ? null : detail);
    }

    /**
     * Lazily gives each key one AtomicReference in the map made by the kind-21 constructor.
     * Because of the lock on `this`, two threads asking for the same new key get the same
     * instance.
     */
    public AtomicReference referenceFor(String key) {
        synchronized (this) {
            if (!((HashMap) this.target).containsKey(key)) {
                AtomicReference reference = new AtomicReference<>();
                ((HashMap) this.target).put(key, reference);
            }
            return (AtomicReference) ((HashMap) this.target).get(key);
        }
    }

    public void postResponse(NetRequest request, NetResponse response, PostDeliveryAction action) {
        // The delivered flag is set under the request's own lock before anything is posted, so
        // readers holding that lock see it before the delivery runs.
        synchronized (request.lock) {
            request.responseDelivered = true;
        }
        request.addMarker("post-response");
        // Delivery mode 5 is posted to the executor's Handler; `executeResponse` does the same
        // with mode 0 through `execute`.
        DeliveryRunnable runnable = new DeliveryRunnable(request, response, action, 5);
        ((HandlerExecutor) this.target).handler.post(runnable);
    }

    @Override
    public ClipData getClip() {
        // Kind-6 wrapper: forwards to the platform ContentInfo, as do `getFlags`, `getSource` and
        // `getContentInfo`.
        return ((ContentInfo) this.target).getClip();
    }

    @Override
    public void accept(Object obj, Object obj2) {
        try {
            ParcelableValue parcelableValue = (ParcelableValue) this.target;
            ClientManager clientManager = (ClientRequest) obj;
            Callback callback = (Callback) obj2;
            RemoteProxy proxy = (ClientStub) clientManager.getService();
            Parcel parcel = Parcel.obtain();
            parcel.writeInterfaceToken(proxy.descriptor);
            int code = ParcelableProxy.code;
            if (parcelableValue == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                parcelableValue.writeToParcel(parcel, 0);
            }
            try {
                // The parcel is recycled in `finally`, so it goes back to the pool even if
                // `transact` throws.
                proxy.binder.transact(1, parcel, null, 1);
            } finally {
                parcel.recycle();
            }
            callback.result.finish(null);
        } catch (Throwable th) {
            // Any Throwable, checked or not, escapes unchanged through `sneakyThrow` even though
            // `accept` declares none.
            throw sneakyThrow(th);
        }
    }

    @Override
    public void onItemChecked(MenuEntry menuEntry, boolean checked) {
        // When the entry is an ItemHolder, its owner's menu is disabled before the presenter's
        // callback is told.
        if (menuEntry instanceof ItemHolder) {
            ((ItemHolder) menuEntry).owner.getMenu().setEnabled(false);
        }
        MenuCallback callback = ((MenuPresenter) this.target).callback;
        if (callback != null) {
            callback.onItemChecked(menuEntry, checked);
        }
    }

    @Override
    public void parseCueBoxes(int offset, int length, SubtitleOutput output, byte[] data) {
        ByteReader reader = (ByteReader) this.target;
        // The limit is set to `offset + length` before the position moves to `offset`, so
        // `bytesLeft` counts only this sample's bytes.
        reader.reset(data, offset + length);
        reader.setPosition(offset);
        ArrayList list = new ArrayList<>();
        while (reader.bytesLeft() > 0) {
            ArgumentChecks.require("Incomplete Mp4Webvtt Top Level box header found.", reader.bytesLeft() >= 8);
            // The size field includes the 8-byte header just checked, e.g. size 40 leaves 32 bytes
            // of payload.
            int remaining = reader.readInt() - 8;
            // Box type "vttc"
            if (reader.readInt() == 1987343459) {
                CharSequence text = null;
                CueBuilder cueBuilder = null;
                int payloadSize;
                for (; remaining > 0; remaining -= payloadSize) {
                    ArgumentChecks.require("Incomplete vtt cue box header found.", remaining >= 8);
                    int boxSize = reader.readInt();
                    int boxType = reader.readInt();
                    remaining -= 8;
                    // Example: 32 bytes remaining and a child of size 20 give a 12-byte payload,
                    // and `remaining` drops to 32 - 8 - 12 = 12.
                    payloadSize = boxSize - 8;
                    byte[] bytes = reader.data;
                    int position = reader.position;
                    // The payload is decoded as UTF-8 in place and then skipped, so the reader
                    // always lands on the next child header whatever the child type.
                    String payload = new String(bytes, position, payloadSize, TextEncodings.UTF_8);
                    reader.skipBytes(payloadSize);
                    // Box type "sttg"
                    if (boxType == 1937011815) {
                        CueSettingsBuilder settings = new CueSettingsBuilder();
                        CueTextParser.parseCueSettings(payload, settings);
                        cueBuilder = settings.toCueBuilder();
                    // Box type "payl"
                    } else if (boxType == 1885436268) {
                        text = CueTextParser.parseCueText(null, payload.trim(), Collections.EMPTY_LIST);
                    }
                }
                // A cue box with no text child still yields a cue with empty text.
                if (text == null) {
                    text = "";
                }
                SubtitleCue cue;
                // Settings parsed from the settings child are kept; without one, a builder with
                // default settings carries the text.
                if (cueBuilder != null) {
                    cueBuilder.text = text;
                    cue = cueBuilder.build();
                } else {
                    CueSettingsBuilder settings = new CueSettingsBuilder();
                    settings.text = text;
                    cue = settings.toCueBuilder().build();
                }
                list.add(cue);
                continue;
            }
            reader.skipBytes(remaining);
        }
        output.onCuesParsed(new ParsedResult(list, -9223372036854775807L, -9223372036854775807L));
    }

    @Override
    public void onSelectionChanged(Object obj) {
        // Builds the map's keys and, in value order, a result per value: 0 for true and -1 for
        // false. The oldest pending item, if any, is then removed from `pending` and its name
        // reported to the registry.
        Map map = (Map) obj;
        SelectionState state = (SelectionState) this.target;
        String[] keys = (String[]) map.keySet().toArray(new String[0]);
        ArrayList values = new ArrayList<>(map.values());
        int[] results = new int[values.size()];
        for (int i = 0; i < values.size(); i++) {
            results[i] = ((Boolean) values.get(i)).booleanValue() ? 0 : -1;
        }
        PendingItem item = (PendingItem) state.pending.pollFirst();
        if (item == null) {
            return;
        }
        String name = item.name;
        state.registry.notifyRemoved(name);
    }

    @Override
    public void cancelPending(MenuEntry menuEntry, MenuItem menuItem) {
        ((MessageHost) this.target).handler.removeCallbacksAndMessages(menuEntry);
    }

    @Override
    public int getFlags() {
        return ((ContentInfo) this.target).getFlags();
    }

    @Override
    public void onDetached() {
    }

    @Override
    public ContentInfo getContentInfo() {
        return (ContentInfo) this.target;
    }

    @Override
    public long mapToIndex(long timeUs) {
        SampleTiming timing = (SampleTiming) this.target;
        long scaled = timeUs * timing.sampleRate;
        long count = timing.sampleCount;
        return Math.max(0L, Math.min(scaled / 1000000L, count + -1L));
    }

    @Override
    public void postPending(MenuEntry menuEntry, MenuItemEntry itemEntry) {
        MessageHost host = (MessageHost) this.target;
        Handler handler = host.handler;
        MenuRecord none = null;
        // A null token clears every pending message, so at most one hover runnable is queued at a
        // time.
        handler.removeCallbacksAndMessages(null);
        ArrayList records = host.records;
        int size = records.size();
        int index = -1;
        // Finds the record whose menu is `menuEntry`; if none matches, nothing is posted.
        for (int i = 0; i < size; i++) {
            if (menuEntry == ((MenuRecord) records.get(i)).menu) {
                index = i;
                break;
            }
        }
        if (index == -1) {
            return;
        }
        index++;
        // The record after the matching one, or null when it is the last.
        MenuRecord next = index < records.size() ? (MenuRecord) records.get(index) : none;
        // Posted 200 ms later with `menuEntry` as token, so `cancelPending` for the same entry can
        // withdraw it.
        handler.postAtTime(new HoverRunnable(this, next, itemEntry, menuEntry), menuEntry, SystemClock.uptimeMillis() + 200L);
    }

    @Override
    public void forwardEvent(RemoteEvent event) {
        try {
            ((RemoteSink) this.target).deliver(event.toPayload());
        } catch (RemoteException e) {
            Logger.logError();
        }
    }

    @Override
    public WindowInsetsHolder onApplyInsets(View view, WindowInsetsHolder insets) {
        WindowInsetsHolder result = insets;
        InsetsImpl impl = insets.impl;
        // Kept so the insets are rebuilt only when `newTop` ends up different. `newTop` changes
        // only when the guard consumes the top inset.
        int originalTop = insets.getTopInset();
        DecorDelegate delegate = (DecorDelegate) this.target;
        Context context = delegate.context;
        int newTop = insets.getTopInset();
        View actionModeView = delegate.actionModeView;
        int showGuard;
        if (actionModeView != null && actionModeView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) delegate.actionModeView.getLayoutParams();
            int changed;
            if (delegate.actionModeView.isShown()) {
                // Both scratch rects are allocated once, on first use, and reused on later calls.
                if (delegate.tempRect1 == null) {
                    delegate.tempRect1 = new Rect();
                    delegate.tempRect2 = new Rect();
                }
                Rect insetsRect = delegate.tempRect1;
                Rect localRect = delegate.tempRect2;
                insetsRect.set(insets.getLeftInset(), insets.getTopInset(), insets.getRightInset(), impl.getSystemInsets().bottom);
                ViewGroup subDecor = delegate.subDecor;
                // API 29 and later go through the public helper. Older releases use the hidden
                // `computeFitSystemWindows` via reflection, looked up once thanks to
                // `lookupAttempted`. If the lookup fails, `method` stays null and `insetsRect`
                // keeps the raw insets.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    boolean attempted = FitWindowsCompat.lookupAttempted;
                    FitWindowsApi29.computeSystemWindowInsets(subDecor, insetsRect, localRect);
                } else {
                    if (!FitWindowsCompat.lookupAttempted) {
                        FitWindowsCompat.lookupAttempted = true;
                        try {
                            if (!(FitWindowsCompat.fitSystemWindowsMethod = View.class
                                    .getDeclaredMethod("computeFitSystemWindows", Rect.class, Rect.class))
                                    .isAccessible()) {
                                FitWindowsCompat.fitSystemWindowsMethod.setAccessible(true);
                            }
                        } catch (NoSuchMethodException e) {
                            // The hidden method is not available on this platform.
                        }
                    }
                    Method method = FitWindowsCompat.fitSystemWindowsMethod;
                    if (method != null) {
                        try {
                            method.invoke(subDecor, insetsRect, localRect);
                        } catch (Exception e) {
                            // Reflection failures are ignored.
                        }
                    }
                }
                int top = insetsRect.top;
                int left = insetsRect.left;
                int right = insetsRect.right;
                ViewGroup decor = delegate.subDecor;
                WeakHashMap viewRegistry = ViewSupport.viewRegistry;
                WindowInsetsHolder rootInsets;
                // Root-window insets give the guard's horizontal margins, 0 when the decor has
                // none.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    rootInsets = ViewApi23.getRootWindowInsets(decor);
                } else {
                    rootInsets = ViewApi21.getRootWindowInsets(decor);
                }
                int rootLeft;
                if (rootInsets == null) {
                    rootLeft = 0;
                } else {
                    rootLeft = rootInsets.getLeftInset();
                }
                int rootRight;
                if (rootInsets == null) {
                    rootRight = 0;
                } else {
                    rootRight = rootInsets.getRightInset();
                }
                // `changed` is set only when a margin really differs, so `setLayoutParams` (and
                // the relayout it asks for) is skipped otherwise.
                if (layoutParams.topMargin == top && layoutParams.leftMargin == left
                        && layoutParams.rightMargin == right) {
                    changed = 0;
                } else {
                    layoutParams.topMargin = top;
                    layoutParams.leftMargin = left;
                    layoutParams.rightMargin = right;
                    changed = 1;
                }
                // The guard is created the first time a positive top margin appears. It starts
                // GONE, fills the width (-1), is as tall as the top margin, and sits at gravity
                // 51, TOP | LEFT.
                if (top > 0 && delegate.statusGuard == null) {
                    (delegate.statusGuard = new View(context)).setVisibility(View.GONE);
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, layoutParams.topMargin, 51);
                    params.leftMargin = rootLeft;
                    params.rightMargin = rootRight;
                    delegate.subDecor.addView(delegate.statusGuard, -1, params);
                } else {
                    View existingGuard = delegate.statusGuard;
                    if (existingGuard != null) {
                        ViewGroup.MarginLayoutParams guardParams = (ViewGroup.MarginLayoutParams) existingGuard.getLayoutParams();
                        int height = guardParams.height;
                        int topMargin = layoutParams.topMargin;
                        // An existing guard's params are reassigned only when height or side
                        // margins differ.
                        if (height != topMargin || guardParams.leftMargin != rootLeft || guardParams.rightMargin != rootRight) {
                            guardParams.height = topMargin;
                            guardParams.leftMargin = rootLeft;
                            guardParams.rightMargin = rootRight;
                            delegate.statusGuard.setLayoutParams(guardParams);
                        }
                    }
                }
                View guard = delegate.statusGuard;
                // In the shown branch, the guard is to be shown whenever one exists.
                if (guard != null) {
                    showGuard = 1;
                } else {
                    showGuard = 0;
                }
                // The colour is chosen only while the guard is not yet visible (0 is VISIBLE).
                // Flag 0x2000 is SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, which picks the light guard
                // colour.
                if (showGuard != 0 && guard.getVisibility() != 0) {
                    View coloredGuard = delegate.statusGuard;
                    coloredGuard.setBackgroundColor((coloredGuard.getWindowSystemUiVisibility() & 0x2000) != 0
                            ? ResourceCompat.getColor(context, R.color.abc_decor_view_status_guard_light)
                            : ResourceCompat.getColor(context, R.color.abc_decor_view_status_guard));
                }
                // When action mode does not overlay content, the guard takes the top inset, so 0
                // is passed on.
                if (!delegate.overlayActionMode && showGuard != 0) {
                    newTop = 0;
                }
            } else {
                // With the action-mode view hidden, a non-zero top margin is reset to 0 and the
                // guard is hidden. If the margin was already 0, nothing is relaid out.
                changed = 1;
                if (layoutParams.topMargin != 0) {
                    layoutParams.topMargin = 0;
                    showGuard = 0;
                } else {
                    showGuard = 0;
                    changed = 0;
                }
            }
            if (changed != 0) {
                delegate.actionModeView.setLayoutParams(layoutParams);
            }
        } else {
            showGuard = 0;
        }
        View statusGuard = delegate.statusGuard;
        if (statusGuard != null) {
            // 0 is VISIBLE and 8 is GONE; a guard left over from an earlier pass is hidden here.
            statusGuard.setVisibility(showGuard != 0 ? 0 : 8);
        }
        if (originalTop != newTop) {
            int left = insets.getLeftInset();
            int right = insets.getRightInset();
            int bottom = impl.getSystemInsets().bottom;
            int sdkInt = Build.VERSION.SDK_INT;
            InsetsBuilderImpl builder;
            // The builder matches the API level, and only the system window insets are replaced:
            // left, right and bottom from the input, top from `newTop`.
            if (sdkInt >= Build.VERSION_CODES.R) {
                builder = new InsetsBuilderApi30(insets);
            } else if (sdkInt >= Build.VERSION_CODES.Q) {
                builder = new InsetsBuilderApi29(insets);
            } else {
                builder = new InsetsBuilderLegacy(insets);
            }
            builder.setSystemWindowInsets(InsetValues.of(left, newTop, right, bottom));
            result = builder.build();
        }
        WeakHashMap viewRegistry = ViewSupport.viewRegistry;
        WindowInsets platformInsets = result.toWindowInsets();
        if (platformInsets != null) {
            WindowInsets applied = ViewApi20.onApplyWindowInsets(view, platformInsets);
            // If the view changes the insets while applying them, its version becomes the result;
            // otherwise the compat holder passes through.
            if (!applied.equals(platformInsets)) {
                result = WindowInsetsHolder.fromWindowInsets(applied, view);
            }
        }
        return result;
    }

    @Override
    public int getSource() {
        return ((ContentInfo) this.target).getSource();
    }

    public int lookupCount(String key) {
        // Runs a counting EntryHandler for `key` and returns the count as it stands when `run`
        // returns.
        AtomicInteger count = new AtomicInteger(0);
        ((TaskRunner) this.target).run(new EntryHandler(this, key, count));
        return count.get();
    }

    @Override
    public void onDispatch(Object obj) {
        // Kind 22 releases the held engine. Kind 28 passes the holder's current config to the
        // observer. Any other kind treats `obj` as a listener and attaches it with `target` as the
        // scope.
        switch (this.kind) {
            case 22:
                ReleaseEvent event = (ReleaseEvent) obj;
                Logger.debug("Releasing engine reference.");
                ((EngineHolder) this.target).engine.release();
                return;
            case 28:
                CallbackHolder holder = (CallbackHolder) this.target;
                ((ConfigObserver) obj).onChanged(holder.callback.config);
                return;
            default:
                ((ListenerHolder) obj).onAttach((ViewScope) this.target);
                return;
        }
    }

    public void dispatchUpdate(PendingUpdate update) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        // Command 1 calls onItemsAdded, 2 onItemsRemoved, 4 onItemsUpdated and 8 onItemsMoved,
        // each with the update's start and count. Any other command is ignored.
        int command = update.command;
        if (command == 1) {
            recyclerView.layout.onItemsAdded(update.positionStart, update.itemCount);
        } else if (command == 2) {
            recyclerView.layout.onItemsRemoved(update.positionStart, update.itemCount);
        } else if (command == 4) {
            recyclerView.layout.onItemsUpdated(update.positionStart, update.itemCount);
        } else if (command == 8) {
            recyclerView.layout.onItemsMoved(update.positionStart, update.itemCount);
        }
    }

    /**
     * Scans all children, hidden ones included, skipping removed holders. A match that is not
     * hidden ends the scan at once. A hidden match is only remembered and the scan goes on. The
     * final check returns null when the only matches were hidden.
     */
    public RowViewHolder findHolderForPosition(int position) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        int childCount = recyclerView.childHelper.unfilteredChildCount();
        RowViewHolder found = null;
        for (int i = 0; i < childCount; i++) {
            RowViewHolder holder = RecyclerView.getChildViewHolderInt(recyclerView.childHelper.unfilteredChildAt(i));
            if (holder != null && !holder.isRemoved() && holder.position == position) {
                SharedHandle childHelper = recyclerView.childHelper;
                View itemView = holder.itemView;
                if (!childHelper.hiddenViews.contains(itemView)) {
                    found = holder;
                    break;
                }
                found = holder;
            }
        }
        if (found != null) {
            SharedHandle childHelper = recyclerView.childHelper;
            View itemView = found.itemView;
            if (!childHelper.hiddenViews.contains(itemView)) {
                return found;
            }
        }
        return null;
    }

    @Override
    public boolean onSelect(MenuEntry menuEntry) {
        MenuPresenter presenter = (MenuPresenter) this.target;
        if (menuEntry != presenter.root) {
            presenter.selectedId = ((ItemHolder) menuEntry).data.id;
            MenuCallback callback = presenter.callback;
            if (callback != null) {
                return callback.onSelect(menuEntry);
            }
        }
        return false;
    }

    /**
     * Synchronised on the wrapper, so concurrent callers reach the keyset store one at a time.
     */
    public synchronized SharedHandle getKeysetHandle() throws GeneralSecurityException {
        return ((KeysetStore) this.target).getKeysetHandle();
    }

    public Vector getNetworks(boolean included) {
        // Returns the ranges whose `included` flag equals the argument, in the set's iteration
        // order.
        Vector vector = new Vector<>();
        for (IpRange range : (TreeSet<IpRange>) this.target) {
            if (range.included == included) {
                vector.add(range);
            }
        }
        return vector;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 6:
                // Only kind 6 has its own text; every other kind uses Object's default.
                return "ContentInfoCompat{" + (ContentInfo) this.target + "}";
            default:
                return super.toString();
        }
    }

    // Resolves overlapping ranges and returns the included ones that remain.
    public Vector mergeIncludedNetworks() {
        // The queue takes the set's ordering. `current` is the range being resolved and each loop
        // polls the next one to compare with it.
        PriorityQueue queue = new PriorityQueue<>((TreeSet) this.target);
        TreeSet merged = new TreeSet<>();
        IpRange current = (IpRange) queue.poll();
        if (current != null) {
            while (current != null) {
                boolean currentIncluded = current.included;
                IpRange next = (IpRange) queue.poll();
                if (next != null) {
                    boolean nextIncluded = next.included;
                    int nextPrefix = next.prefixLength;
                    // True when `current` reaches at least to the start of `next`, i.e. they
                    // overlap.
                    if (current.lastAddress().compareTo(next.firstAddress()) != -1) {
                        // Overlap where the starts differ, or `current` has the shorter prefix, so
                        // `current` is the larger block. If both have the same flag, `next` is
                        // dropped and `current` kept. Otherwise `current` is split: the first part
                        // becomes `current`, and the second part is requeued unless it has
                        // `next`'s prefix. `next` is requeued either way.
                        if (!current.firstAddress().equals(next.firstAddress()) || current.prefixLength < nextPrefix) {
                            if (currentIncluded == nextIncluded) {
                                continue;
                            }
                            IpRange[] halves = current.split();
                            IpRange upper = halves[1];
                            if (upper.prefixLength == nextPrefix) {
                                queue.add(next);
                            } else {
                                queue.add(upper);
                                queue.add(next);
                            }
                            current = halves[0];
                            continue;
                        }
                        // Same start and `next` is at least as large. With different flags, `next`
                        // is split: its second part is requeued if absent, and its first part
                        // unless it ends where `current` ends or is already queued. `current` is
                        // kept. With equal flags it falls through and `next` replaces `current`
                        // without adding `current`.
                        if (currentIncluded != nextIncluded) {
                            IpRange[] halves = next.split();
                            if (!queue.contains(halves[1])) {
                                queue.add(halves[1]);
                            }
                            if (halves[0].lastAddress().equals(current.lastAddress()) || queue.contains(halves[0])) {
                                continue;
                            }
                            queue.add(halves[0]);
                            continue;
                        }
                    } else {
                        // No overlap: `current` is final.
                        merged.add(current);
                    }
                } else {
                    merged.add(current);
                }
                current = next;
            }
        }
        // Only included ranges survive; excluded ones served only to carve pieces out of included
        // ones.
        Vector vector = new Vector<>();
        for (IpRange range : (TreeSet<IpRange>) merged) {
            if (range.included) {
                vector.add(range);
            }
        }
        return vector;
    }

    public void markHoldersUpdated(int positionStart, int itemCount, Object payload) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        int childCount = recyclerView.childHelper.unfilteredChildCount();
        // Affects positions in [positionStart, positionStart + itemCount), e.g. start 3 with count
        // 2 marks holders at 3 and 4.
        int positionEnd = itemCount + positionStart;
        for (int i = 0; i < childCount; i++) {
            View child = recyclerView.childHelper.unfilteredChildAt(i);
            RowViewHolder holder = RecyclerView.getChildViewHolderInt(child);
            if (holder != null && !holder.shouldIgnore()) {
                int position = holder.position;
                if (position >= positionStart && position < positionEnd) {
                    holder.addFlags(2);
                    // Without a payload the holder gets flag 1024. With one, the payload is
                    // appended only while 0x400, the same bit as 1024, is clear, so once a full
                    // update is marked, later payloads are not collected.
                    if (payload == null) {
                        holder.addFlags(1024);
                    } else if ((0x400 & holder.flags) == 0) {
                        if (holder.payloads == null) {
                            // The payload list and its unmodifiable view are created together on
                            // first use.
                            holder.unmodifiablePayloads = Collections.unmodifiableList(holder.payloads = new ArrayList<>());
                        }
                        holder.payloads.add(payload);
                    }
                    ((ItemLayoutParams) child.getLayoutParams()).insetsDirty = true;
                }
            }
        }
        ViewCache cache = recyclerView.recycler;
        ArrayList cachedViews = cache.cachedViews;
        // Walks from the end so the indexes still to visit stay valid if recycling drops an entry
        // from the list.
        for (int i = cachedViews.size() - 1; i >= 0; i--) {
            RowViewHolder holder = (RowViewHolder) cachedViews.get(i);
            if (holder != null) {
                int position = holder.position;
                if (position >= positionStart && position < positionEnd) {
                    holder.addFlags(2);
                    cache.recycleCachedViewAt(i);
                }
            }
        }
        recyclerView.itemsChanged = true;
    }

    public void offsetForInsert(int positionStart, int itemCount) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        int childCount = recyclerView.childHelper.unfilteredChildCount();
        for (int i = 0; i < childCount; i++) {
            RowViewHolder holder = RecyclerView.getChildViewHolderInt(recyclerView.childHelper.unfilteredChildAt(i));
            // Every attached holder at or after `positionStart` moves down by `itemCount`, e.g.
            // inserting 2 at 3 moves 5 to 7, and each move marks the structure as changed.
            if (holder != null && !holder.shouldIgnore() && holder.position >= positionStart) {
                holder.offsetPosition(itemCount, false);
                recyclerView.state.structureChanged = true;
            }
        }
        ArrayList cachedViews = recyclerView.recycler.cachedViews;
        int size = cachedViews.size();
        for (int i = 0; i < size; i++) {
            RowViewHolder holder = (RowViewHolder) cachedViews.get(i);
            // Cached holders shift by the same amount but are called with `true` as the second
            // argument.
            if (holder != null && holder.position >= positionStart) {
                holder.offsetPosition(itemCount, true);
            }
        }
        recyclerView.requestLayout();
        recyclerView.itemsAddedOrRemoved = true;
    }

    public void offsetForMove(int from, int to) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        int childCount = recyclerView.childHelper.unfilteredChildCount();
        int cachedOffset = -1;
        int start;
        int end;
        int inBetweenOffset;
        // Moving forward, the holders between the two positions close the gap by -1. Moving
        // backward, they shift by +1.
        if (from < to) {
            start = from;
            end = to;
            inBetweenOffset = -1;
        } else {
            end = from;
            start = to;
            inBetweenOffset = 1;
        }
        for (int i = 0; i < childCount; i++) {
            RowViewHolder holder = RecyclerView.getChildViewHolderInt(recyclerView.childHelper.unfilteredChildAt(i));
            if (holder != null) {
                int position = holder.position;
                if (position >= start && position <= end) {
                    // The moved holder jumps by `to - from`, e.g. from 2 to 5: it goes to 5 while
                    // 3, 4 and 5 become 2, 3 and 4.
                    if (position == from) {
                        holder.offsetPosition(to - from, false);
                    } else {
                        holder.offsetPosition(inBetweenOffset, false);
                    }
                    recyclerView.state.structureChanged = true;
                }
            }
        }
        ArrayList cachedViews = recyclerView.recycler.cachedViews;
        int cachedStart;
        int cachedEnd;
        if (from < to) {
            cachedStart = from;
            cachedEnd = to;
        } else {
            cachedEnd = from;
            cachedStart = to;
            // Cached holders use the same rule as attached ones: -1 when moving forward and +1
            // when moving backward.
            cachedOffset = 1;
        }
        int size = cachedViews.size();
        for (int i = 0; i < size; i++) {
            RowViewHolder holder = (RowViewHolder) cachedViews.get(i);
            if (holder != null) {
                int position = holder.position;
                if (position >= cachedStart && position <= cachedEnd) {
                    if (position == from) {
                        holder.offsetPosition(to - from, false);
                    } else {
                        holder.offsetPosition(cachedOffset, false);
                    }
                }
            }
        }
        recyclerView.requestLayout();
        recyclerView.itemsAddedOrRemoved = true;
    }

    public void executeResponse(QueuedRequest request, NetResponse response, PostDeliveryAction action) {
        synchronized (request.lock) {
            request.responseDelivered = true;
        }
        request.addMarker("post-response");
        ((HandlerExecutor) this.target).execute(new DeliveryRunnable(request, response, action, 0));
    }

    public TaggedWrapper(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Leaves `target` null; `fromContext` builds its wrapper with this constructor.
     */
    public TaggedWrapper(int kind, boolean z) {
        this.kind = kind;
    }

    // Key scheduling of the RC4 stream cipher.
    public TaggedWrapper(byte[] key) {
        this.kind = 20;
        // Starts from the identity permutation of 0..255.
        this.target = new byte[256];
        for (int i = 0; i < 256; i++) {
            ((byte[]) this.target)[i] = (byte) i;
        }
        int i = 0;
        int j = 0;
        while (i < 256) {
            byte[] state = (byte[]) this.target;
            // `j` accumulates `state[i]` plus the key byte, masked to 0..255, and then the two
            // entries are swapped. The key repeats cyclically, and an empty key makes `i %
            // key.length` throw ArithmeticException.
            j = ((byte) (state[i] + j + key[i % key.length])) & 255;
            byte swap = state[i];
            state[i] = state[j];
            state[j] = swap;
            i++;
        }
    }

    public TaggedWrapper(int kind) {
        this.kind = kind;
        // Kind 18 holds the ByteReader that `parseCueBoxes` uses, and kind 21 the map behind
        // `referenceFor`. Any other kind wraps the application's config store.
        switch (kind) {
            case 18:
                this.target = new ByteReader();
                return;
            case 21:
                this.target = new HashMap<>();
                return;
            default:
                this.target = MainApplication.configStore;
                return;
        }
    }

    public TaggedWrapper(Handler handler, int kind) {
        this.kind = kind;
        // Both branches wrap the same Handler; kind 19 gives the executor mode 3 and any other
        // kind mode 1.
        switch (kind) {
            case 19:
                this.target = new HandlerExecutor(handler, 3);
                return;
            default:
                this.target = new HandlerExecutor(handler, 1);
                return;
        }
    }

    public TaggedWrapper(KeysetBuilder keysetBuilder) {
        this.kind = 1;
        Context context = keysetBuilder.context;
        String keysetName = keysetBuilder.keysetName;
        String prefName = keysetBuilder.prefName;
        // A null keyset name fails the check before any preferences are touched.
        if (keysetName == null) {
            Checks.fail("keysetName cannot be null");
            throw null;
        }
        Context applicationContext = context.getApplicationContext();
        // Opens an editor on the named preferences file, or on the default one when no name was
        // given. The editor is not kept. `target` becomes the keyset manager that
        // `getKeysetHandle` reads.
        if (prefName == null) {
            PreferenceManager.getDefaultSharedPreferences(applicationContext).edit();
        } else {
            applicationContext.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit();
        }
        this.target = keysetBuilder.keysetManager;
    }

    public TaggedWrapper(Uri uri, ClipDescription clipDescription, Uri linkUri) {
        this.kind = 9;
        // API 25 and later get the API-25 content-info implementation; older releases use the
        // legacy one in mode 6.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            this.target = new ContentInfoApi25(uri, clipDescription, linkUri);
        } else {
            this.target = new ContentInfoLegacy(uri, clipDescription, linkUri, 6);
        }
    }

    public TaggedWrapper(ContentInfo contentInfo) {
        // Kind 6 wraps a platform ContentInfo for the getters and for `toString`.
        this.kind = 6;
        this.target = contentInfo;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged. The
        // RuntimeException return type only lets callers write `throw sneakyThrow(...)`; the
        // method never returns.
        throw (T) thrown;
    }
}

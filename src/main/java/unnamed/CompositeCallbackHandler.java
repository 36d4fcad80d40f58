/*
 * Lets one class serve many unrelated callback interfaces. Each instance holds a kind and an
 * untyped target, and most callbacks cast target to the type they need, so calling one on an
 * instance built for another role fails. dispatchMessage, onFailure, onSuccess and clearPending
 * also switch on kind. The kind-only constructor builds its own target, and the other constructors
 * take one from the caller or leave it null. getInstance keeps one shared kind 0 instance holding
 * a TrafficMonitor, and loadForm wires consent providers into a form loader on the main thread.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.io.File;
import java.nio.charset.Charset;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.NoSuchPaddingException;

import siam.pro.net.R;
import siam.pro.net.ui.activity.MainActivity;
import siam.pro.net.ui.activity.MainHotspot;

// Shared callback implementation; the kind selects which role an instance plays.
public final class CompositeCallbackHandler implements TimingListener, CipherFactory, MenuPresenterCallback, MessageSink, ViewBoundsCallback, UpdateListener, AsyncCallback, FileSource, ReferenceCallback, ValueProvider, MenuBuilderCallback, ClientConnectionCallbacks, DispatchTarget {
    /**
     * A VariantFactory shared by every instance; the kind 1 constructor places it second in its
     * composite factory list.
     */
    public static final VariantFactory sharedLock = new VariantFactory(9);
    /**
     * Set once by a constructor; the switch-based callbacks read it to pick a branch, and the
     * others ignore it.
     */
    public final int kind;
    /**
     * The one collaborator that the callbacks cast to their expected type; kind 7 and the (int,
     * boolean) constructor leave it null.
     */
    public Object target;
    /**
     * Written and read by getInstance under the class lock.
     */
    public static CompositeCallbackHandler instance;

    /**
     * The kind decides what target holds. Kind 1 gets a composite factory, kind 2 an ad request
     * config, and kind 7 null. Every other kind, including the kind 0 used by getInstance, gets a
     * fresh TrafficMonitor.
     */
    public CompositeCallbackHandler(int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                // The unused reads make sure the static state is initialized.
                SchemaRegistry registry = SchemaRegistry.DEFAULT;
                // The generated built-in factories come first and the shared VariantFactory
                // second; 18 is passed through to CompositeFactory unchanged.
                InfoFactory[] factories = {BuiltInFactories.GENERATED, sharedLock};
                CompositeFactory composite = new CompositeFactory(factories, 18);
                Charset charset = TextEncodings.UTF_8;
                this.target = composite;
                return;
            case 2:
                AdRequestConfig config = new AdRequestConfig();
                this.target = config;
                // The config starts with this test device id registered; putExtrasBundle can
                // remove it again.
                config.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
                return;
            case 7:
                this.target = null;
                return;
            default:
                TrafficMonitor stats = new TrafficMonitor();
                stats.startTime = 0L;
                stats.endMillis = 0L;
                stats.reset();
                this.target = stats;
                return;
        }
    }

    /**
     * Used for roles whose collaborator already exists, such as the kind 27 provider built in
     * loadForm.
     */
    public CompositeCallbackHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The instance is created lazily as kind 0, so its target is a TrafficMonitor. Synchronization
     * ensures concurrent first calls share one instance.
     */
    public static synchronized CompositeCallbackHandler getInstance() {
        CompositeCallbackHandler current = instance;
        if (current == null) {
            current = new CompositeCallbackHandler(0);
            instance = current;
        }
        return current;
    }

    /**
     * Requires a JsEngineReference target. When the rejectAsFailure flag is on, the reference is
     * failed with an IllegalStateException tagged with the factory callback name. Otherwise it is
     * only released.
     */
    @Override
    public final void rejectReference() {
        Logger.debug("Rejecting reference for JS Engine.");
        ConfigFlag flag = AdsInitializer.rejectAsFailure;
        boolean booleanValue = (Boolean) AdsConfig.shared.flags.read(flag);
        EngineReference reference = (JsEngineReference) this.target;
        if (booleanValue) {
            reference.fail("SdkJavascriptFactory.createNewReference.FailureCallback",
                    new IllegalStateException("Unable to create JS engine reference."));
            return;
        }
        reference.release();
    }

    /**
     * Elapsed time is wall-clock now minus startMillis: a start of 1000 read at 1250 logs 250
     * along with the code and message. The target must be a ClientLogger.
     */
    @Override
    public final void logTiming(long startMillis, String message, int code) {
        long elapsed = System.currentTimeMillis() - startMillis;
        ((ClientLogger) this.target).logEntry(code, elapsed, null, null, message);
    }

    /**
     * Uses the same elapsed computation as logTiming but logs only the code and duration.
     */
    @Override
    public final void recordDuration(int code, long startMillis) {
        long currentTimeMillis = System.currentTimeMillis() - startMillis;
        ((ClientLogger) this.target).logDuration(code, currentTimeMillis);
    }

    /**
     * Requires a RecyclerView target, and the holder is made non-recyclable while it animates. A
     * move is animated only when preInfo exists and its left or top differs from postInfo.
     * Otherwise, including a null preInfo, the view is set to alpha 0 and queued as a pending
     * addition. The animation runner is posted only if started ends true.
     */
    public final void animateChange(ItemHolder holder, ItemBounds preInfo, ItemBounds postInfo) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        holder.setRecyclable(false);
        MoveAnimator animator = recyclerView.itemAnimator;
        // Throws NullPointerException at this point if the recycler has no item animator.
        animator.getClass();
        boolean started;
        // For example, preInfo (10, 20) and postInfo (10, 40) differ in top, so animateMove runs
        // from (10, 20) to (10, 40).
        if (preInfo != null && (preInfo.left != postInfo.left || preInfo.top != postInfo.top)) {
            started = animator.animateMove(holder, preInfo.left, preInfo.top, postInfo.left, postInfo.top);
        } else {
            animator.resetAnimation(holder);
            View view = holder.itemView;
            view.setAlpha(0.0f);
            animator.pendingAdditions.add(holder);
            started = true;
        }
        if (started) {
            recyclerView.postAnimationRunner();
        }
    }

    /**
     * Requires a RecyclerView target. The holder is taken out of the scrap list and kept as an
     * animating view before the animator sees it, and it stays non-recyclable until the animation
     * ends.
     */
    public final void animateDisappearance(ItemHolder holder, ItemBounds preInfo, ItemBounds postInfo) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        recyclerView.recycler.unscrapView(holder);
        recyclerView.addAnimatingView(holder);
        holder.setRecyclable(false);
        MoveAnimator animator = recyclerView.itemAnimator;
        animator.getClass();
        int oldLeft = preInfo.left;
        int oldTop = preInfo.top;
        View itemView = holder.itemView;
        // With no postInfo, the view's current left and top serve as the end point, so an unmoved
        // view goes to the removal path.
        int newLeft = postInfo == null ? itemView.getLeft() : postInfo.left;
        int newTop = postInfo == null ? itemView.getTop() : postInfo.top;
        boolean started;
        // A holder that is not removed and has moved is laid out at its new spot, keeping its
        // size, and animated from the old spot. For example, old (0, 0), new (0, 100) and a 50x30
        // view give layout(0, 100, 50, 130). A removed or unmoved holder is queued as a pending
        // removal.
        if (!holder.isRemoved() && (oldLeft != newLeft || oldTop != newTop)) {
            itemView.layout(newLeft, newTop, itemView.getWidth() + newLeft, itemView.getHeight() + newTop);
            started = animator.animateMove(holder, oldLeft, oldTop, newLeft, newTop);
        } else {
            animator.resetAnimation(holder);
            animator.pendingRemovals.add(holder);
            started = true;
        }
        if (started) {
            recyclerView.postAnimationRunner();
        }
    }

    /**
     * Kind 25 expects a ListenerProxy target and any other kind a CallbackProxy. Both send the
     * error as a parcel, and a RemoteException from the remote side is logged, not thrown.
     */
    @Override
    public final void dispatchMessage(LoadError error) {
        switch (this.kind) {
            case 25:
                try {
                    ((ListenerProxy) this.target).onFailedToLoad(error.toParcel());
                    return;
                } catch (RemoteException e) {
                    Logger.logError();
                    return;
                }
            default:
                try {
                    ((CallbackProxy) this.target).onLoadFailure(error.toParcel());
                    return;
                } catch (RemoteException e) {
                    Logger.logError();
                    return;
                }
        }
    }

    /**
     * Requires a BottomNavigationView target whose selected listener is a MainActivity, and every
     * path returns false. Update fetches remote config with true, hotspot starts MainHotspot and
     * status opens an intent. Contact and clear each inflate a layout and show it in a bottom
     * sheet.
     */
    @Override
    public final boolean onBottomNavItemSelected(MenuModel menu, MenuItem menuItem) {
        NavItemSelectedListener listener = ((BottomNavigationView) this.target).selectedListener;
        if (listener != null) {
            MainActivity mainActivity = (MainActivity) listener;
            int itemId = menuItem.getItemId();
            // Names the view reported to Checks.fail when a required child is missing; each failed
            // lookup overwrites it first.
            int missingId = R.id.sheet_cancel;
            if (itemId == R.id.bottom_update) {
                mainActivity.fetchRemoteConfig(true);
                return false;
            } else if (itemId == R.id.bottom_hotspot) {
                mainActivity.startActivity(new Intent(mainActivity, MainHotspot.class));
                return false;
            } else if (itemId == R.id.bottom_status) {
                // Both the intent action and its data URI are built at run time from numeric
                // constants.
                mainActivity.startActivity(new Intent(StringObfuscator.decode(-45222327587046L)).setData(Uri.parse(StringObfuscator.decode(-45338291704038L))));
                return false;
            } else if (itemId == R.id.bottom_contact) {
                View contactView = LayoutInflater.from(mainActivity).inflate(R.layout.bottom_sheetdialog_contact, null, false);
                // The contact sheet needs four child views, and the lookups nest so the first
                // missing one sets missingId. For example, a layout with no line row reports
                // layout_line.
                LinearLayout facebookLayout = (LinearLayout) ParcelWriter.findChild(contactView, R.id.layout_facebook);
                if (facebookLayout != null) {
                    LinearLayout googlePlayLayout = (LinearLayout) ParcelWriter.findChild(contactView, R.id.layout_googleplay);
                    if (googlePlayLayout != null) {
                        LinearLayout lineLayout = (LinearLayout) ParcelWriter.findChild(contactView, R.id.layout_line);
                        if (lineLayout != null) {
                            MaterialButton cancelButton = (MaterialButton) ParcelWriter.findChild(contactView, R.id.sheet_cancel);
                            if (cancelButton != null) {
                                LinearLayout rootLayout = (LinearLayout) contactView;
                                SheetDialogFragment sheet = new SheetDialogFragment();
                                sheet.contentView = rootLayout;
                                // Each contact row gets its own listener code, and the cancel
                                // button gets a listener bound to the sheet.
                                facebookLayout.setOnClickListener(new ContactClickListener(mainActivity, 1));
                                lineLayout.setOnClickListener(new ContactClickListener(mainActivity, 2));
                                googlePlayLayout.setOnClickListener(new ContactClickListener(mainActivity, 3));
                                cancelButton.setOnClickListener(new ClickListener(sheet, 2));
                                sheet.show(mainActivity.fragmentManager(), StringObfuscator.decode(-45553040068838L));
                                return false;
                            }
                            missingId = R.id.sheet_cancel;
                        } else {
                            missingId = R.id.layout_line;
                        }
                    } else {
                        missingId = R.id.layout_googleplay;
                    }
                } else {
                    missingId = R.id.layout_facebook;
                }
                // Reached only after a failed lookup; the message carries the resource name of the
                // missing id.
                Checks.fail("Missing required view with ID: ".concat(contactView.getResources().getResourceName(missingId)));
                return false;
            } else if (itemId == R.id.bottom_clear) {
                // The clear sheet checks cancel, confirm, message and title in that order; message
                // and title are only checked to exist.
                View clearView = LayoutInflater.from(mainActivity).inflate(R.layout.bottom_sheetdialog_clearapp, null, false);
                MaterialButton cancelButton = (MaterialButton) ParcelWriter.findChild(clearView, R.id.sheet_cancel);
                if (cancelButton != null) {
                    MaterialButton confirmButton = (MaterialButton) ParcelWriter.findChild(clearView, R.id.sheet_confirm);
                    if (confirmButton == null) {
                        missingId = R.id.sheet_confirm;
                    } else if (((TextView) ParcelWriter.findChild(clearView, R.id.sheet_message)) != null) {
                        if (((TextView) ParcelWriter.findChild(clearView, R.id.sheet_title)) != null) {
                            LinearLayout rootLayout = (LinearLayout) clearView;
                            SheetDialogFragment sheet = new SheetDialogFragment();
                            sheet.contentView = rootLayout;
                            confirmButton.setOnClickListener(new ClearConfirmListener(mainActivity, sheet, 1));
                            cancelButton.setOnClickListener(new ClickListener(sheet, 1));
                            sheet.show(mainActivity.fragmentManager(), StringObfuscator.decode(-45587399807206L));
                            return false;
                        }
                        missingId = R.id.sheet_title;
                    } else {
                        missingId = R.id.sheet_message;
                    }
                }
                // When the cancel button itself is missing, missingId still holds its initial
                // sheet_cancel value.
                Checks.fail("Missing required view with ID: ".concat(clearView.getResources().getResourceName(missingId)));
            }
        }
        return false;
    }

    /**
     * Requires a WindowDelegate target. The window callback hears of the opening only for the root
     * menu, and only when the delegate has an action bar, is not destroyed and a callback exists.
     * The result is true in every case.
     */
    @Override
    public final boolean onMenuOpened(MenuModel menu) {
        Window.Callback callback;
        WindowDelegate delegate = (WindowDelegate) this.target;
        if (menu != menu.getRootMenu() || !delegate.hasActionBar || (callback = delegate.window.getCallback()) == null || delegate.destroyed) {
            return true;
        }
        // 108 is the feature id of the support action bar.
        callback.onMenuOpened(108, menu);
        return true;
    }

    /**
     * Requires the kind 2 AdRequestConfig target. The bundle is stored under the AdMobAdapter
     * class name, replacing any earlier one there. If the bundle sets _emulatorLiveAds to true,
     * the test device id added at construction is removed.
     */
    public final void putExtrasBundle(Bundle bundle) {
        AdRequestConfig config = (AdRequestConfig) this.target;
        config.networkExtras.putBundle(AdMobAdapter.class.getName(), bundle);
        if (AdMobAdapter.class.equals(AdMobAdapter.class) && bundle.getBoolean("_emulatorLiveAds")) {
            config.testDevices.remove("B3EEABB8EE11C2BE770B684D95219ECB");
        }
    }

    /**
     * Requires a WindowDelegate target. A submenu is mapped to its root, and the panel holding
     * that root is found by a linear scan that skips null slots; no match does nothing. A root
     * menu's panel is closed with the caller's flag. For a submenu, the panel-closed callback runs
     * first with the root menu, and then the panel is closed as if all menus were closing.
     */
    @Override
    public final void dismissMenuPanel(MenuModel menu, boolean allMenusAreClosing) {
        PanelState panel;
        WindowDelegate delegate = (WindowDelegate) this.target;
        MenuModel rootMenu = menu.getRootMenu();
        boolean isSubMenu = rootMenu != menu;
        if (isSubMenu) {
            menu = rootMenu;
        }
        PanelState[] panels = delegate.panels;
        int length;
        // A null panel array is treated as empty, so the scan finds nothing.
        if (panels != null) {
            length = panels.length;
        } else {
            length = 0;
        }
        int i = 0;
        while (true) {
            if (i < length) {
                PanelState candidate = panels[i];
                if (candidate != null && candidate.menu == menu) {
                    panel = candidate;
                    break;
                }
                i++;
            } else {
                panel = null;
                break;
            }
        }
        if (panel != null) {
            if (!isSubMenu) {
                delegate.closePanel(panel, allMenusAreClosing);
                return;
            }
            delegate.callOnPanelClosed(panel.featureId, panel, rootMenu);
            delegate.closePanel(panel, true);
        }
    }

    /**
     * Forwards the event unchanged to an UpdateDispatcher target.
     */
    @Override
    public final void onUpdate(UpdateEvent event) {
        ((UpdateDispatcher) this.target).dispatch(event);
    }

    /**
     * Subtracts the decoration inset and top margin from the view's top: top 100, inset 8 and
     * margin 4 give 88. The view's layout params must be ItemLayoutParams, and target is not used.
     */
    @Override
    public final int getDecoratedTop(View view) {
        ItemLayoutParams layoutParams = (ItemLayoutParams) view.getLayoutParams();
        return view.getTop() - ((ItemLayoutParams) view.getLayoutParams()).decorInsets.top - ((ViewGroup.MarginLayoutParams) layoutParams).topMargin;
    }

    /**
     * The mirror of getDecoratedTop: bottom 200 plus inset 8 plus margin 4 gives 212.
     */
    @Override
    public final int getDecoratedBottom(View view) {
        ItemLayoutParams layoutParams = (ItemLayoutParams) view.getLayoutParams();
        return view.getBottom() + ((ItemLayoutParams) view.getLayoutParams()).decorInsets.bottom + ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin;
    }

    /**
     * Returns the layout manager's height less its bottom padding, so height 800 with padding 16
     * gives 784.
     */
    @Override
    public final int getAvailableCount() {
        ItemLayoutManager layoutManager = (ItemLayoutManager) this.target;
        return layoutManager.height - layoutManager.getPaddingBottom();
    }

    /**
     * Pairs with getAvailableCount: the top padding marks where the usable area begins.
     */
    @Override
    public final int getParentStart() {
        return ((ItemLayoutManager) this.target).getPaddingTop();
    }

    @Override
    public final View getChild(int index) {
        return ((ItemLayoutManager) this.target).getChildAt(index);
    }

    /**
     * Delegates to a CipherSource target with a null second argument; the checked lookup
     * exceptions pass through to the caller.
     */
    @Override
    public final Object createCipher(String name) throws NoSuchAlgorithmException, NoSuchPaddingException {
        return ((CipherSource) this.target).create(name, null);
    }

    /**
     * This locks on this instance. It holds only for the default kinds, whose target is a
     * TrafficMonitor.
     */
    public synchronized TrafficMonitor getStats() {
        return (TrafficMonitor) this.target;
    }

    /**
     * Kind 18 expects a SignalGenerator target, and its error is reported, logged and sent as an
     * sgf event with the message and the current retry count. Other kinds mark an EngineReference
     * target's status as -1.
     */
    @Override
    public final void onFailure(Throwable error) {
        int currentKind = this.kind;
        Object owner = this.target;
        switch (currentKind) {
            case 18:
                AdsRuntime.current.errorReporter.report("SignalGeneratorImpl.initializeWebViewForSignalCollection", error);
                SignalGenerator generator = (SignalGenerator) owner;
                AtomicInteger retryCount = generator.retryCount;
                EventReporter.logEvent(generator.context, "sgf", new Pair<>("sgf_reason", error.getMessage()), new Pair<>("se", "query_g"), new Pair<>("ad_format", "BANNER"), new Pair<>("rtype", Integer.toString(6)), new Pair<>("scar", "true"), new Pair<>("sgi_rn", Integer.toString(retryCount.get())));
                Logger.logError();
                ConfigFlag flag = AdsInitializer.signalRetryEnabled;
                AdsConfig config = AdsConfig.shared;
                // Retries only with the flag on, the generator not yet initialized and the
                // pre-increment count below the configured maximum. With a maximum of 3, counts 0,
                // 1 and 2 retry and the fourth failure stops. Short-circuiting leaves the count
                // untouched when an earlier check fails.
                if (((Boolean) config.flags.read(flag)).booleanValue() && !generator.initialized.get() && retryCount.getAndIncrement() < ((Integer) config.flags.read(AdsInitializer.signalMaxRetries)).intValue()) {
                    generator.retryInitialization();
                    return;
                }
                return;
            default:
                ((EngineReference) owner).status.set(-1);
                return;
        }
    }

    /**
     * Kind 18 always logs success, but only with the retry flag on does it send an sgs event and
     * mark the generator initialized, which stops later retries in onFailure. Other kinds set an
     * EngineReference status to 1, the counterpart of onFailure's -1.
     */
    @Override
    public final void onSuccess(Object result) {
        int currentKind = this.kind;
        Object owner = this.target;
        switch (currentKind) {
            case 18:
                SignalGenerator generator = (SignalGenerator) owner;
                Logger.logVerbose("Initialized webview successfully for SDKCore.");
                if (((Boolean) AdsConfig.shared.flags.read(AdsInitializer.signalRetryEnabled)).booleanValue()) {
                    EventReporter.logEvent(generator.context, "sgs", new Pair<>("se", "query_g"), new Pair<>("ad_format", "BANNER"), new Pair<>("rtype", Integer.toString(6)), new Pair<>("scar", "true"), new Pair<>("sgi_rn", Integer.toString(generator.retryCount.get())));
                    generator.initialized.set(true);
                }
                return;
            default:
                ((EngineReference) owner).status.set(1);
                return;
        }
    }

    /**
     * Kind 16 forwards to another ClientConnectionCallbacks target. Other kinds treat the target
     * as a DispatchHolder: under its lock the pending result and call are cleared, and every
     * thread waiting on that lock is woken to see the cleared state.
     */
    @Override
    public final void clearPending(ConnectionError connectionError) {
        int currentKind = this.kind;
        Object owner = this.target;
        switch (currentKind) {
            case 16:
                ((ClientConnectionCallbacks) owner).clearPending(connectionError);
                return;
            default:
                synchronized (((DispatchHolder) owner).lock) {
                    DispatchHolder holder = (DispatchHolder) owner;
                    holder.pendingResult = null;
                    if (((ServiceCall) holder.pendingCall) != null) {
                        holder.pendingCall = null;
                    }
                    holder.lock.notifyAll();
                }
                return;
        }
    }

    /**
     * Mode changes need no action in any role.
     */
    @Override
    public final void onMenuModeChange(MenuModel menu) {
    }

    /**
     * This must run on the main thread; otherwise an illegal state is reported and nothing loads.
     * With no pending form, a ConsentError is handed to the error callback.
     */
    public void loadForm(MainActivity activity) {
        FormLoadedCallback loadedCallback = new FormLoadedCallback(this, activity);
        KindCallback errorCallback = new KindCallback(this, 24);
        ConsentFormSource source = (ConsentFormSource) ConsentComponent.from(activity).formSource.createProvider();
        source.getClass();
        Handler handler = MainThread.handler;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            FormConfig formConfig = source.pendingForm.get();
            if (formConfig == null) {
                errorCallback.onConsentFormLoadFailure(new ConsentError(3, "No available form can be built.").build());
                return;
            }
            ConsentComponent component = ((ComponentHolder) source.componentProvider.createProvider()).component;
            IndexedProvider baseProvider = component.base;
            // A kind 27 handler turns the base provider's Application into an ApplicationHolder.
            // This formProvider feeds the holder, the factory and the loader alike.
            CachedProvider formProvider = CachedProvider.of(new CompositeCallbackHandler(baseProvider, 27));
            IndexedProvider configProvider = new IndexedProvider(formConfig, 5);
            // Breaks a cycle: loaderProvider depends on factory, factory on holder, and holder on
            // this provider, which is pointed at loaderProvider below.
            DelegateProvider delegateProvider = new DelegateProvider(5, (byte) 0);
            IndexedProvider base = component.base;
            CachedProvider network = component.network;
            ScopedProvider handlerProvider = component.handlerProvider;
            CachedProvider settings = component.settings;
            DispatchHolder holder = new DispatchHolder(base, formProvider, network, handlerProvider, delegateProvider, settings, 7);
            IndexedFactory factory = new IndexedFactory(3, formProvider, holder, false);
            CachedProvider requester = component.requester;
            CachedProvider loaderProvider = CachedProvider.of(new DispatchHolder(base, requester, formProvider, settings, configProvider, factory, 6));
            // The delegate may be set only once; a second assignment is reported instead of
            // replacing the first.
            if ((CachedProvider) delegateProvider.delegate == null) {
                delegateProvider.delegate = loaderProvider;
                ((FormLoader) delegateProvider.createProvider()).load(loadedCallback, errorCallback);
                return;
            }
            KindCallback.reportAlreadySet();
            return;
        }
        KindCallback.reportIllegalState("Method must be call on main thread.");
    }

    /**
     * Leaves target null, and the boolean is not stored.
     */
    public CompositeCallbackHandler(int kind, boolean flag) {
        this.kind = kind;
    }

    public CompositeCallbackHandler(BottomSheetBehavior bottomSheetBehavior) {
        this.kind = 4;
        this.target = bottomSheetBehavior;
        new SheetStateCallback(this, 1);
    }

    public CompositeCallbackHandler(SideSheetBehavior sideSheetBehavior) {
        this.kind = 13;
        this.target = sideSheetBehavior;
        new SideSheetStateCallback(this, 14);
    }

    /**
     * Kind 22 unwraps the host's context and, if that works, hands the host a wrapped OverlayFrame
     * built on it. A RemoteException or NullPointerException while unwrapping is logged and leaves
     * the host without a view. A failure while setting the view is logged too.
     */
    public CompositeCallbackHandler(AdOverlayHost host) {
        this.kind = 22;
        this.target = host;
        Context context = null;
        try {
            context = (Context) ObjectWrapper.unwrap(host.getWrappedContext());
        } catch (RemoteException | NullPointerException e) {
            Logger.logError();
        }
        if (context != null) {
            OverlayFrame frame = new OverlayFrame(context);
            try {
                ((AdOverlayHost) this.target).setWrappedView(new ObjectWrapper(frame));
            } catch (RemoteException e) {
                Logger.logError();
            }
        }
    }

    @Override
    public final File getFile() {
        return (File) this.target;
    }

    /**
     * Used as kind 27 in loadForm. The target provider must yield an Application, which is wrapped
     * in a new ApplicationHolder on every call.
     */
    @Override
    public final Object createProvider() {
        Application application = (Application) ((ValueProvider) this.target).createProvider();
        return new ApplicationHolder(application);
    }
}

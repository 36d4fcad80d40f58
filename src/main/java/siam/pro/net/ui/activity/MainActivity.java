/*
 * Runs the main screen of a VPN client. It builds the view binding, writes any missing default
 * settings, imports a pending encrypted config file, and lets the user pick a server and a network
 * and then start or stop a tunnel. connect and disconnect choose a service path from the
 * vpnController mode: 0 and 4 use OpenVPNService, 1 uses SSHCoreService, 2 uses V2RayVpnService
 * and 3 uses UDPCoreService; updateTrafficStats reads traffic along the same split. State and
 * traffic come back through VpnStatus listeners, which onResume registers and onDestroy removes,
 * while refreshHandler posts refreshTask 1000 ms after a connect or a resume. An expiry time kept
 * in settings, capped by maxDurationMillis, drives the countdown that refreshUi restarts and
 * addTime extends.
 */
package siam.pro.net.ui.activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.TrafficStats;
import android.net.Uri;
import android.net.VpnService;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.gun0912.tedpermission.TedPermissionActivity;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.io.FileInputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import net.openvpn.openvpn.ClientAPI_TransportStats;

import org.json.JSONArray;
import org.json.JSONObject;

import siam.pro.net.MainApplication;
import siam.pro.net.MainDetail;
import siam.pro.net.R;
import siam.pro.net.service.vpn.OpenVPNService;
import siam.pro.net.service.vpn.SSHCoreService;
import siam.pro.net.service.vpn.UDPCoreService;
import siam.pro.net.service.vpn.V2RayVpnService;

import unnamed.ActivityCallback;
import unnamed.ActivityMainBinding;
import unnamed.AdRequestParams;
import unnamed.AdResultHandler;
import unnamed.AdViewBase;
import unnamed.AppDialog;
import unnamed.BannerListener;
import unnamed.BannerSize;
import unnamed.BannerView;
import unnamed.Base64Decoder;
import unnamed.BaseActivity;
import unnamed.BufferedSourceReader;
import unnamed.CallbackDispatcher;
import unnamed.Checks;
import unnamed.CipherUtils;
import unnamed.CodecState;
import unnamed.CommonUtils;
import unnamed.CompositeCallbackHandler;
import unnamed.ConfigCodec;
import unnamed.ConfigFileStore;
import unnamed.ConfigImportTask;
import unnamed.ConfigRequest;
import unnamed.ConfigResponseHandler;
import unnamed.ConnectionLog;
import unnamed.ConsentCore;
import unnamed.ConsentProviderRef;
import unnamed.ConsentState;
import unnamed.ConsentSuccessListener;
import unnamed.ConsentTask;
import unnamed.CoreController;
import unnamed.CoreManager;
import unnamed.CoroutineLauncher;
import unnamed.DataBuffer;
import unnamed.Deadline;
import unnamed.DialogBuilder;
import unnamed.DialogParams;
import unnamed.DismissClickListener;
import unnamed.ExecutorHolder;
import unnamed.ExpiryCountdown;
import unnamed.FullscreenAdLoader;
import unnamed.IoContext;
import unnamed.LifecycleStage;
import unnamed.LifecycleTracker;
import unnamed.LoginHandler;
import unnamed.MainClickListener;
import unnamed.MainExecutor;
import unnamed.MainRunnable;
import unnamed.NavItemSelectedListener;
import unnamed.NetworkInfoCallback;
import unnamed.NetworkProfile;
import unnamed.ObserverHolder;
import unnamed.ParcelWriter;
import unnamed.PendingTask;
import unnamed.PermissionContext;
import unnamed.PermissionRequestBuilder;
import unnamed.PermissionResultListener;
import unnamed.PrefTextWatcher;
import unnamed.PreferenceEditor;
import unnamed.PreferenceStore;
import unnamed.ProfileStore;
import unnamed.EntryHandler;
import unnamed.ResultLauncher;
import unnamed.ResultObserver;
import unnamed.ResultRegistry;
import unnamed.ScopeFactory;
import unnamed.ServerInfoCallback;
import unnamed.ServiceLauncher;
import unnamed.SessionHolder;
import unnamed.SettingsStore;
import unnamed.SharedState;
import unnamed.SocketTaskRunnable;
import unnamed.StreamSource;
import unnamed.StringObfuscator;
import unnamed.SuccessCallback;
import unnamed.SwitchCallback;
import unnamed.TaggedWrapper;
import unnamed.TaskScope;
import unnamed.TrafficCounts;
import unnamed.TrafficMonitor;
import unnamed.TrafficSnapshot;
import unnamed.TrafficTextUpdater;
import unnamed.TrafficTotals;
import unnamed.UpdateClient;
import unnamed.UpdateComponent;
import unnamed.UpdateContext;
import unnamed.UpdateProviderRef;
import unnamed.VpnController;
import unnamed.VpnStateListener;
import unnamed.VpnStatus;
import unnamed.WarningSheet;

/**
 * Takes bottom-navigation selections as NavItemSelectedListener, wired in onCreate, and VPN log
 * and state events as VpnStateListener, registered in onResume through VpnStatus.
 */
public class MainActivity extends BaseActivity implements NavItemSelectedListener, VpnStateListener {
    /**
     * Built by hand in onCreate from the inflated layout and null until then, so any method that
     * touches binding must run after onCreate has finished building it.
     */
    public ActivityMainBinding binding;
    public SessionHolder sessionHolder;
    /**
     * Set by initServiceComponent from the shared UpdateComponent. onResume calls
     * requestUpdateInfo on it, so it relies on onCreate having reached that call first.
     */
    public UpdateClient serviceComponent;
    /**
     * Taken from MainApplication.configStore in onCreate. It must be set before the pending config
     * import, because that import streams its JSON into dataStore through importConfig.
     */
    public ConfigFileStore dataStore;
    public LoginHandler networkListAdapter;
    public LoginHandler serverListAdapter;

    public static final int defaultCode = 0;

    /**
     * All three handlers run their posted work on the main looper, so tasks posted from other
     * threads touch views on the UI thread. refreshHandler carries only refreshTask, and every
     * post of it is preceded by removeCallbacks, which keeps at most one copy pending.
     */
    public final Handler refreshHandler = new Handler(Looper.getMainLooper());
    public final Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * onLogMessage posts here, so log messages are handled on the UI thread in the order they
     * arrive.
     */
    public final Handler logHandler = new Handler(Looper.getMainLooper());
    public double lastSpeed;
    /**
     * Set on the first window focus gain, so the warning-sheet check in onWindowFocusChanged runs
     * once per activity instance.
     */
    public boolean focusChecked = false;
    /**
     * Running totals used only by mode 3 in updateTrafficStats: each poll adds its delta to them,
     * and they are posted as the cumulative traffic.
     */
    public long uploadedBytes = 0;
    public long downloadedBytes = 0;

    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Counts down to the stored expiry. refreshUi cancels and replaces it on every call and
     * onDestroy cancels it, so at most one timer started by this activity is live at a time.
     */
    public CountDownTimer countDownTimer;

    /**
     * Each duration is a decoded number string that Long.parseLong reads and TimeUnit converts to
     * milliseconds; the first two fields count hours and the other three count minutes. Text that
     * is not a number would throw NumberFormatException while the activity is being constructed.
     */
    public final long longDurationMillis = TimeUnit.HOURS.toMillis(Long.parseLong(StringObfuscator.decode(-44496478114022L)));
    /**
     * Caps how far ahead of the current time the expiry may sit. getExpiryMillis and addTime both
     * clip to the current time plus this value.
     */
    public final long maxDurationMillis = TimeUnit.HOURS.toMillis(Long.parseLong(StringObfuscator.decode(-44509363015910L)));
    /**
     * Granted once by refreshUi. A boolean preference written right after the grant keeps later
     * refreshes from granting it again.
     */
    public final long firstRunDurationMillis = TimeUnit.MINUTES.toMillis(Long.parseLong(StringObfuscator.decode(-44522247917798L)));
    public final long shortDurationMillis = TimeUnit.MINUTES.toMillis(Long.parseLong(StringObfuscator.decode(-44535132819686L)));
    /**
     * Granted by refreshUi whenever the stored expiry has already passed, so the countdown starts
     * again from this length.
     */
    public final long expiredDurationMillis = TimeUnit.MINUTES.toMillis(Long.parseLong(StringObfuscator.decode(-44543722754278L)));

    /**
     * Opens the system VPN consent screen from connect. It is created in the constructor because a
     * result launcher must be registered before the lifecycle reaches STARTED.
     */
    public final ResultLauncher vpnPermissionLauncher;
    /**
     * The periodic refresh task. connect and onResume post it on refreshHandler, and onDestroy
     * removes it.
     */
    public final MainRunnable refreshTask;

    static {
        StringObfuscator.decode(-54636895899878L);
        StringObfuscator.decode(-54804399624422L);
        StringObfuscator.decode(-54971903348966L);
        StringObfuscator.decode(-55139407073510L);
    }

    /**
     * Registers the launcher for the VPN consent result directly with the activity's result
     * registry. Construction runs before any lifecycle callback, so the registration happens while
     * the state is still below STARTED.
     */
    public MainActivity() {
        super();
        StringObfuscator.decode(-44440643539174L);
        // Register the launcher for the VPN permission request
        ScopeFactory contract = new ScopeFactory(1);
        // Variant 5 of ActivityCallback receives the result when the consent screen returns.
        ActivityCallback callback = new ActivityCallback(this, 5);
        ResultRegistry registry = this.resultRegistry;
        // nextRequestCode is incremented on every registration, so each launcher gets its own key:
        // the first becomes activity_rq#0 and the next activity_rq#1.
        String requestKey = "activity_rq#" + this.nextRequestCode.getAndIncrement();
        HashMap containers = registry.lifecycleContainers;
        LifecycleTracker lifecycle = this.lifecycleTracker;
        // Registering at or after STARTED throws IllegalStateException. The state is checked
        // before anything is added to the registry, so a rejected call leaves the registry
        // unchanged.
        if (lifecycle.state.compareTo(LifecycleStage.STARTED) >= 0) {
            throw new IllegalStateException("LifecycleOwner " + this
                    + " is attempting to register while current state is " + lifecycle.state
                    + ". LifecycleOwners must call register before they are STARTED.");
        }
        registry.registerKey(requestKey);
        // An existing holder for the key is reused so that its list keeps earlier observers;
        // otherwise a new holder is bound to this activity's lifecycle tracker.
        ObserverHolder holder = (ObserverHolder) containers.get(requestKey);
        if (holder == null) {
            holder = new ObserverHolder(lifecycle);
        }
        ResultObserver observer = new ResultObserver(registry, requestKey, callback, contract);
        // The observer is added both to the lifecycle and to the holder's list, and the holder is
        // stored back under the key, which is how the registry finds the callback when a result
        // arrives.
        holder.lifecycle.addObserver(observer);
        holder.observers.add(observer);
        containers.put(requestKey, holder);
        // The launcher carries the same key and contract as the observer, which ties each launch
        // call to the callback registered above.
        this.vpnPermissionLauncher = new ResultLauncher(registry, requestKey, contract);
        this.refreshTask = new MainRunnable(this, 1);
    }

    /**
     * Returns true when protocol equals one of two decoded names. equals is called on the decoded
     * side, so a null protocol gives false instead of throwing. shouldShowField uses this to gate
     * the proxy and host fields.
     */
    public static boolean isSupportedProtocol(String protocol) {
        String[] protocols = {StringObfuscator.decode(-46875889996006L), StringObfuscator.decode(-46897364832486L)};
        for (String supportedProtocol : protocols) {
            if (supportedProtocol.equals(protocol)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Decides whether a profile field is shown for a protocol. Only the part of fieldId before the
     * first match of the decoded separator counts; String.split treats that separator as a regular
     * expression, and a fieldId without it is used whole. Each branch requires the profile values
     * the field needs to be non-empty, and some also require a given protocol or a mode other than
     * a decoded value. Names that match no branch return false.
     */
    public static boolean shouldShowField(NetworkProfile profile, String fieldId, String protocol) {
        String fieldName = fieldId.split(StringObfuscator.decode(-46291774443750L))[0];
        if (fieldName.equals(StringObfuscator.decode(-46523702677734L))) {
            // Nested ternaries: one protocol needs udpHost, another needs udpPort, and any other
            // protocol hides the field. TextUtils.isEmpty treats null and empty strings alike.
            return StringObfuscator.decode(-46837235290342L).equals(protocol) ?
                    (!TextUtils.isEmpty(profile.udpHost)) :
                    StringObfuscator.decode(-46858710126822L).equals(protocol) ?
                            (!TextUtils.isEmpty(profile.udpPort)) : false;
        }
        if (fieldName.equals(StringObfuscator.decode(-46558062416102L))) {
            // The field is shown only when proxy host and proxy port are both set and the protocol
            // is one that isSupportedProtocol accepts. Any missing part hides it.
            return !TextUtils.isEmpty(profile.proxyHost)
                    && !TextUtils.isEmpty(profile.proxyPort)
                    && isSupportedProtocol(protocol);
        }
        if (fieldName.equals(StringObfuscator.decode(-46592422154470L))) {
            return !TextUtils.isEmpty(profile.publicKey);
        }
        if (fieldName.equals(StringObfuscator.decode(-46648256729318L))) {
            return !TextUtils.isEmpty(profile.dnsHost);
        }
        if (fieldName.equals(StringObfuscator.decode(-46476458037478L))
                || fieldName.equals(StringObfuscator.decode(-46377673789670L))) {
            // Two field names share this test. profile.mode must be non-null here because equals
            // is called on it, and a mode equal to the decoded value hides the field even when
            // host and port are set.
            return !TextUtils.isEmpty(profile.host)
                    && !TextUtils.isEmpty(profile.port)
                    && !profile.mode.equals(StringObfuscator.decode(-46802875551974L))
                    && isSupportedProtocol(protocol);
        }
        // For this name, one protocol decides by mode alone, and any other protocol falls through
        // to the shared test below. The second name, matched in the else branch, also falls
        // through; every other name returns false.
        if (fieldName.equals(StringObfuscator.decode(-46300364378342L))) {
            if (StringObfuscator.decode(-46674026533094L).equals(protocol)) {
                return profile.mode.equals(StringObfuscator.decode(-46695501369574L));
            }
        } else if (!fieldName.equals(StringObfuscator.decode(-46330429149414L))) {
            return false;
        }
        // Shared by the two remaining field kinds
        return StringObfuscator.decode(-46729861107942L).equals(protocol) ?
                !TextUtils.isEmpty(profile.payload) && !profile.mode.equals(StringObfuscator.decode(-46751335944422L)) :
                StringObfuscator.decode(-46785695682790L).equals(protocol) ?
                        !TextUtils.isEmpty(profile.hostHeader) : false;
    }

    /**
     * Stays true until a decoded boolean preference in the controller's settings becomes true. An
     * absent key reads as false, so a fresh install counts as needing first-run setup; refreshUi
     * uses this to show the username and password group.
     */
    public final boolean needsFirstRunSetup() {
        return !((SettingsStore) vpnController.settingsStore).prefs
                .getBoolean(StringObfuscator.decode(-1941942145254L), false);
    }

    /**
     * Loads a full-screen ad through FullscreenAdLoader, with a request built from a new
     * CompositeCallbackHandler and a decoded unit string. AdResultHandler variant 0 receives the
     * load result.
     */
    public final void requestFirstPermission() {
        CompositeCallbackHandler handler = new CompositeCallbackHandler(2);
        AdRequestParams permissionCheck = new AdRequestParams(handler);
        FullscreenAdLoader.load(this,
                StringObfuscator.decode(-48735610835174L),
                permissionCheck,
                new AdResultHandler(this, 0)
        );
    }

    /**
     * Same as requestFirstPermission except for the unit string and AdResultHandler variant 1.
     * onCreate calls the two back to back.
     */
    public final void requestSecondPermission() {
        CompositeCallbackHandler handler = new CompositeCallbackHandler(2);
        AdRequestParams permissionCheck = new AdRequestParams(handler);
        FullscreenAdLoader.load(this,
                StringObfuscator.decode(-48903114559718L),
                permissionCheck,
                new AdResultHandler(this, 1)
        );
    }

    /**
     * Fills the server row from the stored server id. A value of -1 means no server is chosen: the
     * name shows the none text and the info, flag and progress views are hidden. Any other id goes
     * to profileRepo.loadDetail, and ServerInfoCallback fills the views when the detail arrives.
     */
    public final void updateServerInfo() {
        TextView serverNameView = findViewById(R.id.itemName);
        TextView serverInfoView = findViewById(R.id.itemInfo);
        ImageView serverFlagView = findViewById(R.id.itemImage);
        ImageView arrowView = findViewById(R.id.layout_indicator_server);
        ProgressBar progressBar = findViewById(R.id.progressLoad);

        // The dropdown arrow is set before the branch, so both the empty state and the loaded
        // state show it.
        arrowView.setImageResource(R.drawable.ic_dropdown);
        int serverId = settings.getInt(StringObfuscator.decode(-45815033073894L));
        if (serverId == -1) {
            serverNameView.setText(R.string.detail_none);
            serverInfoView.setVisibility(View.GONE);
            serverFlagView.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
        } else {
            profileRepo.loadDetail(serverId, new ServerInfoCallback(this, serverNameView, serverInfoView, serverId, progressBar, serverFlagView));
        }
    }

    /**
     * Queues a request for the config URL kept in settings. The URL is null when the key is
     * absent, and what happens then is up to ConfigRequest. Both handlers are
     * ConfigResponseHandler instances built with the same flag, so the two paths the request can
     * take both see isDockerBuild. onCreate calls this with false as its last step.
     */
    public final void fetchRemoteConfig(final boolean isDockerBuild) {
        String configUrl = settings.prefs.getString(StringObfuscator.decode(-47262437052646L), null);
        ConfigRequest request = new ConfigRequest(configUrl,
                new ConfigResponseHandler(MainActivity.this, isDockerBuild),
                new ConfigResponseHandler(MainActivity.this, isDockerBuild)
        );
        CommonUtils.requestQueue(MainActivity.this).add(request);
    }

    /**
     * Shows a non-cancelable dialog whose whole content is the progress layout, inflated without a
     * parent. A transparent window background leaves only the layout visible. The caller owns the
     * returned dialog and must dismiss it; the config import does so on both success and failure.
     * If inflation gives null, Checks.fail is called and null is returned.
     */
    public final AppDialog showProgressDialog(Context context) {
        View rootView = getLayoutInflater().inflate(R.layout.activity_progress, null, false);
        if (rootView != null) {
            RelativeLayout progressLayout = (RelativeLayout) rootView;
            DialogBuilder builder = new DialogBuilder(context);
            DialogParams builderParams = builder.params;
            builderParams.cancelable = false;
            builderParams.view = progressLayout;
            AppDialog dialog = builder.create();
            Window window = dialog.getWindow();
            Objects.requireNonNull(window);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            dialog.show();
            return dialog;
        }
        Checks.fail("rootView");
        return null;
    }

    /**
     * Rebuilds the main panel. When the profile check succeeds it refreshes the status, the server
     * and network rows, the credential fields, the expiry countdown and the version texts;
     * otherwise it shows only the empty-profile layout. onResume calls it every time, and the
     * config import calls it after a successful import.
     */
    public final void refreshUi() {
        TaggedWrapper profileData = profileRepo;
        AtomicBoolean result = new AtomicBoolean(false);
        ConfigFileStore configStore = (ConfigFileStore) profileData.target;
        // result is read as soon as run returns. It reflects the task only if run finishes
        // the task before returning. Otherwise the empty-profile branch is taken.
        configStore.run(new EntryHandler(profileData, 2, result));

        // Handle UI visibility based on background task result
        if (result.get()) {
            binding.profileNotEmpty.setVisibility(View.VISIBLE);
            binding.profileEmpty.setVisibility(View.GONE);

            refreshStatus();
            updateServerInfo();

            // Update network information
            TextView networkLabel = findViewById(R.id.networkName);
            TextView networkInfo = findViewById(R.id.networkInfo);
            ImageView networkIcon = findViewById(R.id.networkImage);
            ImageView dropdownIcon = findViewById(R.id.layout_indicator_network);

            dropdownIcon.setImageResource(R.drawable.ic_dropdown);
            int selectedNetworkId = settings.getInt(StringObfuscator.decode(-45883752550630L));
            // The network id is read with the same settings.getInt accessor as the server id.
            // NetworkInfoCallback fills the label and info text once profileRepo has loaded the
            // record.
            profileRepo.loadRecord(selectedNetworkId, new NetworkInfoCallback(this, networkLabel, networkInfo));

            // Show the username/password group only on first run while disconnected
            if (needsFirstRunSetup() && !VpnStatus.isConnected()) {
                binding.groupUserpass.setVisibility(View.VISIBLE);
            } else {
                binding.groupUserpass.setVisibility(View.GONE);
            }

            // Setup username field
            binding.username.setText(settings.prefs.getString(StringObfuscator.decode(-47146472935654L)
                    , StringObfuscator.decode(-47258142085350L)));
            // Both credential fields fall back to the same decoded default when their key is
            // absent. Each PrefTextWatcher is built with the same key its field was read from, so
            // each field is tied to its own preference.
            binding.username.addTextChangedListener(new PrefTextWatcher(MainActivity.this, StringObfuscator.decode(-47146472935654L)));

            // Setup password field
            binding.password.setText(settings.prefs.getString(StringObfuscator.decode(-47202307510502L)
                    , StringObfuscator.decode(-47258142085350L)));
            binding.password.addTextChangedListener(new PrefTextWatcher(MainActivity.this, StringObfuscator.decode(-47202307510502L)));

            // Show the network group and grant the first-run time once
            binding.groupNetwork.setVisibility(View.VISIBLE);
            // Boolean.parseBoolean returns true only for the text true, ignoring case, so any
            // other decoded text read here or written below means false. When the flag reads
            // false, firstRunDurationMillis is added and the flag is written, so the grant happens
            // once.
            boolean isTimeAdded = settings.prefs.getBoolean(StringObfuscator.decode(-46914544701670L)
                    , Boolean.parseBoolean(StringObfuscator.decode(-46974674243814L)));
            if (!isTimeAdded) {
                addTime(firstRunDurationMillis);
                settings.putBoolean(StringObfuscator.decode(-46914544701670L), Boolean.parseBoolean(StringObfuscator.decode(-47060573589734L)));
            }

            // Setup countdown timer
            if (countDownTimer != null) {
                // The old timer is cancelled before a new one is made. Without this, every
                // refreshUi call, including the one in each onResume, would leave another timer
                // ticking.
                countDownTimer.cancel();
                countDownTimer = null;
            }
            // A remaining time of zero or less triggers addTime with expiredDurationMillis.
            // addTime starts from the later of the stored expiry and now, so the new expiry is now
            // plus that duration, clipped to now plus maxDurationMillis, and the second read below
            // gives about that many milliseconds left.
            long timeLeft = getExpiryMillis() - System.currentTimeMillis();
            if (timeLeft <= 0) {
                addTime(expiredDurationMillis);
            }

            // Read again after the possible grant, so the countdown starts from the updated expiry
            // and not from the negative value computed above.
            timeLeft = getExpiryMillis() - System.currentTimeMillis();
            countDownTimer = new ExpiryCountdown(MainActivity.this, timeLeft).start();

            // Update version information
            binding.versionApplication.setText(String.format(getString(R.string.version_application)
                    , StringObfuscator.decode(-47082048426214L), Integer.valueOf(49)));
            // Formatting uses Locale.ENGLISH, so any locale-dependent formatting in the pattern
            // does not follow the device locale.
            binding.configVersion.setText(String.format(Locale.ENGLISH, getString(R.string.text_version),
                    settings.prefs.getString(StringObfuscator.decode(-47099228295398L)
                            , StringObfuscator.decode(-47129293066470L))));
        } else {
            // Show the empty profile state
            binding.profileNotEmpty.setVisibility(View.GONE);
            binding.profileEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends SSHCoreService one of two decoded actions. Starting goes through
     * ServiceLauncher.startForeground, while stopping uses a plain startService call that delivers
     * the stop action to the service.
     */
    public final void startSshService(boolean start) {
        String startAction = StringObfuscator.decode(-41593080221926L);
        String stopAction = StringObfuscator.decode(-41618850025702L);
        Intent serviceIntent = new Intent(this, SSHCoreService.class);
        if (start) {
            ServiceLauncher.startForeground(this, serviceIntent.setAction(startAction));
        } else {
            startService(serviceIntent.setAction(stopAction));
        }
    }

    /**
     * Reads traffic for the active mode and publishes it through VpnStatus.postTraffic; nothing
     * runs while disconnected, in mode 2 or in any other mode value. Modes 0 and 4 read counters
     * from the bound OpenVPN client, mode 1 reads TrafficMonitor, and mode 3 adds up deltas of the
     * device-wide TrafficStats totals. Modes 0, 4 and 1 post counters taken from their source,
     * while mode 3 posts the running sums kept in this activity.
     */
    public final void updateTrafficStats() {
        if (VpnStatus.isConnected()) {
            int vpnMode = vpnController.getVpnMode();

            if (vpnMode == 0 || vpnMode == 4) {
                // Any exception in this block, whether from the client or from posting, ends the
                // poll for modes 0 and 4 with nothing posted.
                try {
                    TrafficCounts trafficStats = null;
                    if (openVpnService != null) {
                        trafficStats = new TrafficCounts(0);

                        // transport_stats is fetched before the connected check. When the service
                        // is bound but not connected, both counters are posted as zero.
                        ClientAPI_TransportStats transportStats = openVpnService.client.transport_stats();
                        if (openVpnService.connected) {
                            SystemClock.elapsedRealtime();
                            trafficStats.bytesIn = transportStats.getBytesIn();
                            trafficStats.bytesOut = transportStats.getBytesOut();
                            transportStats.getLastPacketReceived();
                        } else {
                            trafficStats.bytesIn = 0L;
                            trafficStats.bytesOut = 0L;
                        }
                    }
                    VpnStatus.postTraffic(trafficStats.bytesIn, trafficStats.bytesOut);
                } catch (Exception e) {}
            } else if (vpnMode == 1) {
                long downloadSpeed;
                TrafficMonitor monitor = trafficMonitor;
                // bytesReceived is read under the monitor's own lock. Sent bytes come from
                // getBytesSent outside that block.
                synchronized (monitor) {
                    downloadSpeed = monitor.bytesReceived;
                }

                VpnStatus.postTraffic(downloadSpeed, trafficMonitor.getBytesSent());
            } else if (vpnMode == 3) {
                // Traffic since the last poll, from the device-wide counters
                ArrayList<Long> traffic = new ArrayList<>();
                // A zero baseline means no earlier poll in this session, so it is set to the
                // current total and the first delta is zero. For example, baseline 0 and total
                // 10,000 give baseline 10,000 and delta 0; a later total of 13,000 gives delta
                // 3,000 and moves the baseline to 13,000.
                if (SharedState.lastRxBytes == 0L) {
                    SharedState.lastRxBytes = TrafficStats.getTotalRxBytes();
                }
                if (SharedState.lastTxBytes == 0L) {
                    SharedState.lastTxBytes = TrafficStats.getTotalTxBytes();
                }
                long totalRxBytes = TrafficStats.getTotalRxBytes();
                long rxDelta = totalRxBytes - SharedState.lastRxBytes;
                long totalTxBytes = TrafficStats.getTotalTxBytes();
                long txDelta = totalTxBytes - SharedState.lastTxBytes;
                // The baselines move to the current totals on every poll, so each delta covers
                // only the time since the previous call.
                SharedState.lastRxBytes = totalRxBytes;
                SharedState.lastTxBytes = totalTxBytes;
                traffic.add(rxDelta);
                traffic.add(txDelta);

                // These totals accumulate across polls and go back to zero in disconnect, together
                // with the baselines in SharedState, so the next session counts from zero.
                uploadedBytes += traffic.get(1);
                downloadedBytes = traffic.get(0) + downloadedBytes;

                // The arguments go in received-then-sent order, the same order the other modes
                // use.
                VpnStatus.postTraffic(downloadedBytes, uploadedBytes);
            }
        }
    }

    /**
     * Starts a tunnel for the current mode. If VpnService.prepare returns an intent, the user has
     * not yet granted VPN consent: the intent is launched and this call ends, and the result goes
     * to the callback registered in the constructor. If no activity can handle the intent, the
     * exception is caught and nothing starts. Once consent is in place, the log is cleared, the
     * refresh loop is scheduled, the traffic monitor is marked active with its start time, and the
     * mode chooses the service path.
     */
    public final void connect() {
        Intent permissionIntent = VpnService.prepare(MainActivity.this);

        if (permissionIntent != null) {
            try {
                vpnPermissionLauncher.launch(permissionIntent);
            } catch (ActivityNotFoundException e) {}
        } else {
            ConnectionLog.entries.clear();

            MainRunnable refreshTask = MainActivity.this.refreshTask;
            // removeCallbacks before postDelayed leaves at most one pending refreshTask even when
            // connect runs several times; the first run comes 1000 ms later.
            refreshHandler.removeCallbacks(refreshTask);
            refreshHandler.postDelayed(refreshTask, 1000);

            TrafficMonitor monitor = CompositeCallbackHandler.getInstance().getStats();
            // active and startTime are set together under the monitor's lock, so a reader holding
            // the same lock never sees one set without the other. elapsedRealtime keeps counting
            // through deep sleep and is not affected by wall-clock changes.
            synchronized (monitor) {
                monitor.active = true;
                monitor.startTime = SystemClock.elapsedRealtime();
            }

            if (vpnController.getVpnMode() == 0 || vpnController.getVpnMode() == 4) {
                // Modes 0 and 4 hand off to ActivityCallback variant 3. It receives null when the
                // controller has no config text and a decoded string otherwise.
                ActivityCallback callback = new ActivityCallback(MainActivity.this, 3);
                new Handler();
                if (vpnController.getConfigText().isEmpty()) {
                    callback.accept(null);
                } else {
                    callback.accept(StringObfuscator.decode(-57858121371878L));
                }
            } else if (vpnController.getVpnMode() == 1) {
                startSshService(true);
            } else if (vpnController.getVpnMode() == 2) {
                // Mode 2 clears the controller's routes and sessions and wipes the profile
                // storages, including the MMKV server store, before reloading. Any exception here
                // returns at once, so no import is launched and V2RayVpnService is not started.
                CoreController controller = (CoreController) cleanupManager.controller;
                try {
                    controller.routes.clear();
                    controller.sessions.clear();

                    ProfileStore.mainStorage().clearMemory();
                    ProfileStore.cacheStorage().clearAll();
                    ProfileStore.mainStorage().clearAll();
                    ((MMKV) ProfileStore.serverStorage.getValue()).clearAll();

                    controller.reload();
                } catch (Exception e) {
                    return;
                }

                CoreManager manager = cleanupManager;
                VpnController connectLauncher = vpnController;
                Object owner = connectLauncher.owner;
                SettingsStore settings = (SettingsStore) connectLauncher.settingsStore;
                // The stored config, or a decoded default when its key is absent, is decoded by
                // ConfigCodec and given to ConfigImportTask, which is launched on the manager's
                // scope with the IO dispatcher. The service start intent is sent as soon as the
                // launch call returns.
                String config = ConfigCodec.decode(settings.prefs.getString(StringObfuscator.decode(-1186027901158L), StringObfuscator.decode(-1246157443302L)));
                CoroutineLauncher.launch((TaskScope) manager.scope, IoContext.DISPATCHER, new ConfigImportTask(config, manager, null, 5), 2);
                ServiceLauncher.startForeground(this, new Intent(this, V2RayVpnService.class).setAction(StringObfuscator.decode(-47816487833830L)));
            } else if (vpnController.getVpnMode() == 3) {
                // Mode 3 starts UDPCoreService in the foreground with no action, and disconnect
                // stops it with stopService.
                ServiceLauncher.startForeground(this, new Intent(this, UDPCoreService.class));
            }
        }
    }

    /**
     * Stops the tunnel for the current mode. The counters are reset before the mode is read, so
     * the reset applies to every mode and not only to mode 3. Modes 0 and 4 send OpenVPNService a
     * decoded action with a boolean extra set to true, mode 1 sends the SSH stop action, mode 2
     * sends V2RayVpnService a decoded action, and mode 3 stops UDPCoreService outright.
     */
    public final void disconnect() {
        uploadedBytes = 0L;
        downloadedBytes = 0L;
        SharedState.lastRxBytes = 0L;
        SharedState.lastTxBytes = 0L;
        int vpnState = vpnController.getVpnMode();

        if (vpnState == 0 || vpnState == 4) {
            startService(new Intent(this, OpenVPNService.class)
                    .setAction(StringObfuscator.decode(-57617603203302L))
                    .putExtra(StringObfuscator.decode(-57750747189478L), true));
        } else if (vpnState == 1) {
            startSshService(false);
        } else if (vpnState == 2) {
            startService(new Intent(this, V2RayVpnService.class)
                    .setAction(StringObfuscator.decode(-47610329403622L)));
        } else if (vpnState == 3) {
            stopService(new Intent(this, UDPCoreService.class));
        }
    }

    /**
     * Returns the stored expiry, or a decoded default when the key is absent, but never more than
     * now plus maxDurationMillis. The cap is recomputed from the current time on every call, so a
     * stored value further ahead than maxDurationMillis reads as exactly now plus
     * maxDurationMillis.
     */
    public final long getExpiryMillis() {
        return Math.min(settings.prefs.getLong(StringObfuscator.decode(-48203034890470L),
                Long.parseLong(StringObfuscator.decode(-48258869465318L))), System.currentTimeMillis() + maxDurationMillis);
    }

    /**
     * Can be called from any thread. The message is wrapped in SocketTaskRunnable variant 6 and
     * posted to logHandler, so the work runs on the main thread in the order the messages arrive.
     */
    @Override
    public final void onLogMessage(String logMessage) {
        SocketTaskRunnable task = new SocketTaskRunnable(this, 6, logMessage);
        logHandler.post(task);
    }

    /**
     * Builds the binding by looking up every required view in the inflated layout. It then fills
     * missing settings defaults, binds OpenVPNService, requests a permission and consent, loads
     * ads, wires the click listeners, imports any pending config file, and finally queues the
     * remote config fetch. If any required view is missing, the nested checks fall through to
     * Checks.fail, which names that view.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Assigned before any other setup, so the config import further down already has a store
        // to stream into.
        dataStore = MainApplication.configStore;

        View rootView = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        // id always holds the id of the view being looked up. When a lookup returns null, the code
        // leaves the nesting with that id and the final Checks.fail names it; for example, a
        // missing password view leaves id equal to R.id.password.
        int id = R.id.adContainer;
        LinearLayout adContainer = (LinearLayout) ParcelWriter.findChild(rootView, id);
        if (adContainer != null) {
            id = R.id.appbar;
            AppBarLayout appbar = (AppBarLayout) ParcelWriter.findChild(rootView, id);
            if (appbar != null) {
                id = R.id.bottomContainer;
                // bottomContainer and groupServer are checked for presence but are not passed to
                // the binding.
                if ((LinearLayout) ParcelWriter.findChild(rootView, id) != null) {
                    id = R.id.bottomNavigationView;
                    BottomNavigationView bottomNav = (BottomNavigationView) ParcelWriter.findChild(rootView, id);
                    if (bottomNav != null) {
                        id = R.id.btnAddTime;
                        MaterialButton addTimeBtn = (MaterialButton) ParcelWriter.findChild(rootView, id);
                        if (addTimeBtn != null) {
                            id = R.id.config_version;
                            TextView configVersion = (TextView) ParcelWriter.findChild(rootView, id);
                            if (configVersion != null) {
                                id = R.id.connectStatus;
                                TextView connectStatus = (TextView) ParcelWriter.findChild(rootView, id);
                                if (connectStatus != null) {
                                    id = R.id.groupNetwork;
                                    LinearLayout networkGroup = (LinearLayout) ParcelWriter.findChild(rootView, id);
                                    if (networkGroup != null) {
                                        id = R.id.groupServer;
                                        if ((LinearLayout) ParcelWriter.findChild(rootView, id) != null) {
                                            id = R.id.groupUserpass;
                                            LinearLayout userpassGroup = (LinearLayout) ParcelWriter.findChild(rootView, id);
                                            if (userpassGroup != null) {
                                                ConstraintLayout rootLayout = (ConstraintLayout) rootView;

                                                id = R.id.password;
                                                EditText password = (EditText) ParcelWriter.findChild(rootView, id);
                                                if (password != null) {
                                                    id = R.id.profileEmpty;
                                                    LinearLayout profileEmpty = (LinearLayout) ParcelWriter.findChild(rootView, id);
                                                    if (profileEmpty != null) {
                                                        id = R.id.profile_notEmpty;
                                                        LinearLayout profileNotEmpty = (LinearLayout) ParcelWriter.findChild(rootView, id);
                                                        if (profileNotEmpty != null) {
                                                            id = R.id.recycler_network;
                                                            LinearLayout networkRecycler = (LinearLayout) ParcelWriter.findChild(rootView, id);
                                                            if (networkRecycler != null) {
                                                                id = R.id.recycler_server;
                                                                LinearLayout serverRecycler = (LinearLayout) ParcelWriter.findChild(rootView, id);
                                                                if (serverRecycler != null) {
                                                                    id = R.id.starterButtonMain;
                                                                    MaterialButton starterButton = (MaterialButton) ParcelWriter.findChild(rootView, id);
                                                                    if (starterButton != null) {
                                                                        id = R.id.status_duration;
                                                                        TextView statusDuration = (TextView) ParcelWriter.findChild(rootView, id);
                                                                        if (statusDuration != null) {
                                                                            id = R.id.status_network;
                                                                            TextView statusNetwork = (TextView) ParcelWriter.findChild(rootView, id);
                                                                            if (statusNetwork != null) {
                                                                                id = R.id.timerTextView;
                                                                                TextView timerText = (TextView) ParcelWriter.findChild(rootView, id);
                                                                                if (timerText != null) {
                                                                                    id = R.id.toolbar;
                                                                                    MaterialToolbar toolbar = (MaterialToolbar) ParcelWriter.findChild(rootView, id);
                                                                                    if (toolbar != null) {
                                                                                        id = R.id.username;
                                                                                        EditText username = (EditText) ParcelWriter.findChild(rootView, id);
                                                                                        if (username != null) {
                                                                                            id = R.id.version_application;
                                                                                            TextView versionApp = (TextView) ParcelWriter.findChild(rootView, id);
                                                                                            if (versionApp != null) {
                                                                                                binding = new ActivityMainBinding(rootLayout, adContainer, appbar
                                                                                                        , bottomNav, addTimeBtn, configVersion
                                                                                                        , connectStatus, networkGroup, userpassGroup
                                                                                                        , password, profileEmpty, profileNotEmpty
                                                                                                        , networkRecycler, serverRecycler, starterButton
                                                                                                        , statusDuration, statusNetwork, timerText
                                                                                                        , toolbar, username, versionApp);

                                                                                                // The root layout becomes the content view before
                                                                                                // the toolbar is set and initBaseUi runs.
                                                                                                setContentView(rootLayout);
                                                                                                setToolbar(binding.toolbar);
                                                                                                // bringToFront moves the app bar to the top of its
                                                                                                // parent's drawing order, so siblings that overlap
                                                                                                // it in the constraint layout are drawn beneath it.
                                                                                                binding.appbar.bringToFront();
                                                                                                initBaseUi();

                                                                                                // Write default settings that are still missing
                                                                                                SettingsStore store = settings;
                                                                                                // Each default is written only when its key is
                                                                                                // missing, so values changed later survive the next
                                                                                                // launch. Some defaults go to the controller's
                                                                                                // settings store and the rest go to settings.
                                                                                                if (!store.contains(StringObfuscator.decode(-2113740837094L))) {
                                                                                                    ((SettingsStore) vpnController.settingsStore).putBoolean(StringObfuscator.decode(-2113740837094L), false);
                                                                                                }

                                                                                                if (!store.contains(StringObfuscator.decode(-2551827501286L))) {
                                                                                                    ((SettingsStore) vpnController.settingsStore).putBoolean(StringObfuscator.decode(-2551827501286L), false);
                                                                                                }

                                                                                                if (!store.contains(StringObfuscator.decode(-58132999278822L))) {
                                                                                                    // This default copies the controller's feature flag
                                                                                                    // as it stands at the moment the key is first
                                                                                                    // written.
                                                                                                    store.putBoolean(StringObfuscator.decode(-58132999278822L), vpnController.isFeatureEnabled());
                                                                                                }

                                                                                                if (!store.contains(StringObfuscator.decode(-58291913068774L))) {
                                                                                                    // The stored string is one of two decoded values,
                                                                                                    // chosen by a boolean preference in the controller's
                                                                                                    // settings that reads false when absent.
                                                                                                    String key = StringObfuscator.decode(-58291913068774L);
                                                                                                    SettingsStore controllerSettings = (SettingsStore) vpnController.settingsStore;
                                                                                                    boolean enabled = controllerSettings.prefs.getBoolean(StringObfuscator.decode(-2500287893734L), false);
                                                                                                    String value = StringObfuscator.decode(enabled ? -58364927512806L : -58382107381990L);
                                                                                                    store.putString(key, value);
                                                                                                }

                                                                                                if (!store.contains(StringObfuscator.decode(-58437941956838L))) {
                                                                                                    String key = StringObfuscator.decode(-58437941956838L);
                                                                                                    String value = StringObfuscator.decode(-58480891629798L);
                                                                                                    store.putString(key, value);
                                                                                                }

                                                                                                if (!store.contains(StringObfuscator.decode(-58541021171942L))) {
                                                                                                    String key = StringObfuscator.decode(-58541021171942L);
                                                                                                    String value = StringObfuscator.decode(-58562496008422L);
                                                                                                    store.putString(key, value);
                                                                                                }

                                                                                                if (!store.contains(StringObfuscator.decode(-58635510452454L))) {
                                                                                                    String key = StringObfuscator.decode(-58635510452454L);
                                                                                                    String value = StringObfuscator.decode(-58691345027302L);
                                                                                                    store.putString(key, value);
                                                                                                }

                                                                                                if (!store.contains(StringObfuscator.decode(-58811604111590L))) {
                                                                                                    String key = StringObfuscator.decode(-58811604111590L);
                                                                                                    String value = StringObfuscator.decode(-58918978293990L);
                                                                                                    store.putString(key, value);
                                                                                                }

                                                                                                // This is the only boolean default in the series
                                                                                                // that starts as true.
                                                                                                if (!store.contains(StringObfuscator.decode(-59077892083942L))) {
                                                                                                    store.putBoolean(StringObfuscator.decode(-59077892083942L), true);
                                                                                                }

                                                                                                // BIND_AUTO_CREATE creates the service if it is not
                                                                                                // running, and BIND_IMPORTANT raises the service's
                                                                                                // priority to match this client's. onDestroy unbinds
                                                                                                // serviceConnection only when openVpnService is set.
                                                                                                bindService(new Intent(this, OpenVPNService.class)
                                                                                                        .setAction(StringObfuscator.decode(-55714932691174L)), serviceConnection,
                                                                                                        Context.BIND_AUTO_CREATE | Context.BIND_IMPORTANT);

                                                                                                int sdkInt = Build.VERSION.SDK_INT;
                                                                                                // Only at API level TIRAMISU and above, one decoded
                                                                                                // runtime permission is requested through
                                                                                                // TedPermission. The builder gets a new listener and
                                                                                                // a single-element permission array before the
                                                                                                // intent is built.
                                                                                                if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
                                                                                                    PermissionRequestBuilder permissionRequest = new PermissionRequestBuilder();
                                                                                                    permissionRequest.listener = new PermissionResultListener();
                                                                                                    String[] permissions = permissionRequest.permissions = new String[]{StringObfuscator.decode(-45059118829798L)};

                                                                                                    Context context = permissionRequest.context;
                                                                                                    // These checks return from onCreate itself, which
                                                                                                    // would skip every step after this point. The
                                                                                                    // listener is assigned just above, so the first
                                                                                                    // check passes here.
                                                                                                    if (permissionRequest.listener == null) {
                                                                                                        CallbackDispatcher.error("You must setPermissionListener() on TedPermission");
                                                                                                        return;
                                                                                                    }
                                                                                                    if (CommonUtils.isEmpty(permissions)) {
                                                                                                        CallbackDispatcher.error("You must setPermissions() on TedPermission");
                                                                                                        return;
                                                                                                    }
                                                                                                    if (sdkInt < 23) {
                                                                                                        permissionRequest.listener.getClass();
                                                                                                    } else {
                                                                                                        Intent intent = new Intent(context, TedPermissionActivity.class);
                                                                                                        intent.putExtra("permissions", permissionRequest.permissions);
                                                                                                        intent.putExtra("rationale_title", (CharSequence) null);
                                                                                                        intent.putExtra("rationale_message", (CharSequence) null);
                                                                                                        intent.putExtra("deny_title", (CharSequence) null);
                                                                                                        intent.putExtra("deny_message", (CharSequence) null);
                                                                                                        intent.putExtra("package_name", context.getPackageName());
                                                                                                        intent.putExtra("setting_button", permissionRequest.settingButton);
                                                                                                        intent.putExtra("denied_dialog_close_text", permissionRequest.deniedCloseText);
                                                                                                        intent.putExtra("rationale_confirm_text", permissionRequest.rationaleConfirmText);
                                                                                                        intent.putExtra("setting_button_text", (CharSequence) null);
                                                                                                        intent.putExtra("screen_orientation", permissionRequest.screenOrientation);
                                                                                                        // FLAG_ACTIVITY_NEW_TASK lets the activity be started
                                                                                                        // from a context that may not be an activity.
                                                                                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                                                                        // NO_USER_ACTION marks the launch as not
                                                                                                        // user-initiated, so this activity does not receive
                                                                                                        // onUserLeaveHint when the permission activity
                                                                                                        // opens.
                                                                                                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);

                                                                                                        PermissionResultListener listener = permissionRequest.listener;
                                                                                                        // The listener goes onto a static stack that is
                                                                                                        // created on first use. It is pushed before
                                                                                                        // startActivity, so it is already on the stack when
                                                                                                        // the permission activity runs.
                                                                                                        ArrayDeque listeners = TedPermissionActivity.permissionListenerStack;
                                                                                                        if (listeners == null) {
                                                                                                            listeners = new ArrayDeque<>();
                                                                                                            TedPermissionActivity.permissionListenerStack = listeners;
                                                                                                        }

                                                                                                        listeners.push(listener);
                                                                                                        context.startActivity(intent);
                                                                                                        String[] requestedPermissions = permissionRequest.permissions;
                                                                                                        Context appContext = PermissionContext.appContext;

                                                                                                        // Each requested permission is recorded in the
                                                                                                        // PREFS_NAME_PERMISSION preferences with its
                                                                                                        // IS_FIRST_REQUEST_ key set to false.
                                                                                                        for (String permission : requestedPermissions) {
                                                                                                            PermissionContext.appContext.getSharedPreferences("PREFS_NAME_PERMISSION", Context.MODE_PRIVATE).edit()
                                                                                                                    .putBoolean("IS_FIRST_REQUEST_" + permission, false).apply();
                                                                                                        }
                                                                                                    }
                                                                                                }

                                                                                                // Starts the consent flow. The handler targets the
                                                                                                // provider's current ConsentState, the requested
                                                                                                // flag is set, and a ConsentTask goes to the core's
                                                                                                // executor with a ConsentSuccessListener for success
                                                                                                // and CallbackDispatcher variant 23 for failure.
                                                                                                CompositeCallbackHandler handler = new CompositeCallbackHandler(5, false);
                                                                                                ConsentState consentState = ConsentCore.get(MainActivity.this).consentProvider.get();
                                                                                                handler.target = consentState;

                                                                                                SwitchCallback requestParams = new SwitchCallback(14);
                                                                                                ConsentSuccessListener successListener = new ConsentSuccessListener(handler, MainActivity.this);
                                                                                                CallbackDispatcher failureListener = new CallbackDispatcher(handler, 23);

                                                                                                // The flag is written inside synchronized on the
                                                                                                // state's lock, which makes the write visible to
                                                                                                // code that reads it under the same lock.
                                                                                                synchronized (consentState.lock) {
                                                                                                    consentState.requested = true;
                                                                                                }

                                                                                                ConsentCore consentCore = consentState.core;
                                                                                                ConsentTask task = new ConsentTask(consentCore, MainActivity.this, requestParams,
                                                                                                        successListener, failureListener, 4);
                                                                                                consentCore.executor.execute(task);

                                                                                                // Both full-screen ad loads start right after the
                                                                                                // consent task has been handed to the executor.
                                                                                                requestFirstPermission();
                                                                                                requestSecondPermission();

                                                                                                // At API level M and above, if the app is not exempt
                                                                                                // from battery optimizations, an activity is started
                                                                                                // with a decoded action and a URI made of a decoded
                                                                                                // prefix followed by the package name. The check
                                                                                                // runs on every onCreate, so this screen opens on
                                                                                                // each creation until the exemption is granted.
                                                                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                                                                                    Intent intent = new Intent();
                                                                                                    String packageName = MainActivity.this.getPackageName();
                                                                                                    PowerManager powerManager = (PowerManager) MainActivity.this.getSystemService(StringObfuscator.decode(-44762766086374L));
                                                                                                    if (!powerManager.isIgnoringBatteryOptimizations(packageName)) {
                                                                                                        intent.setAction(StringObfuscator.decode(-44788535890150L));
                                                                                                        intent.setData(Uri.parse(StringObfuscator.decode(-45020464124134L) + packageName));
                                                                                                        startActivity(intent);
                                                                                                    }
                                                                                                }

                                                                                                // initServiceComponent sets serviceComponent here in
                                                                                                // onCreate, which comes before the onResume call
                                                                                                // that uses it.
                                                                                                initServiceComponent();

                                                                                                // MainClickListener variants 0, 4, 5 and 6 serve the
                                                                                                // server row, the network row, the start button and
                                                                                                // the add-time button.
                                                                                                binding.recyclerServer.setOnClickListener(new MainClickListener(MainActivity.this, 0));
                                                                                                binding.recyclerNetwork.setOnClickListener(new MainClickListener(MainActivity.this, 4));
                                                                                                binding.starterButtonMain.setOnClickListener(new MainClickListener(MainActivity.this, 5));
                                                                                                binding.bottomNavigationView.setOnItemSelectedListener(MainActivity.this);
                                                                                                // A null tint list leaves the bottom navigation
                                                                                                // icons in their own drawable colors instead of
                                                                                                // applying the selector tint.
                                                                                                binding.bottomNavigationView.setItemIconTintList(null);
                                                                                                binding.statusDuration.setText(String.format(Locale.ENGLISH, getString(R.string.status_duration), StringObfuscator.decode(-44556607656166L)));
                                                                                                binding.btnAddTime.setOnClickListener(new MainClickListener(MainActivity.this, 6));

                                                                                                // The banner gets the standard size and a decoded
                                                                                                // unit id, is added to adContainer, then loads with
                                                                                                // a request built from a new
                                                                                                // CompositeCallbackHandler and is given a
                                                                                                // BannerListener.
                                                                                                AdViewBase adView = new BannerView(MainActivity.this);
                                                                                                adView.setAdSize(BannerSize.STANDARD);
                                                                                                adView.setAdUnitId(StringObfuscator.decode(-44595262361830L));

                                                                                                binding.adContainer.addView(adView);
                                                                                                CompositeCallbackHandler requestBuilder = new CompositeCallbackHandler(2);

                                                                                                adView.load(new AdRequestParams(requestBuilder));
                                                                                                adView.setAdListener(new BannerListener());

                                                                                                // Import a pending encrypted config file, then delete it
                                                                                                File configFile = new File(getFilesDir(), StringObfuscator.decode(-49070618284262L));
                                                                                                // Without the file, onCreate goes straight on to the
                                                                                                // remote fetch.
                                                                                                if (!configFile.exists()) {
                                                                                                    StringObfuscator.decode(-49126452859110L);
                                                                                                    StringObfuscator.decode(-49165107564774L);
                                                                                                } else {
                                                                                                    // The progress dialog stays up for the whole import.
                                                                                                    // If reading, decoding, parsing or importing fails,
                                                                                                    // the outer catch dismisses the dialog and the file
                                                                                                    // stays on disk, so the next onCreate finds it
                                                                                                    // again.
                                                                                                    AppDialog progressDialog = showProgressDialog(MainActivity.this);
                                                                                                    try {
                                                                                                        StreamSource source = new StreamSource(new FileInputStream(configFile), Deadline.NONE);
                                                                                                        // try-with-resources closes the reader even when a
                                                                                                        // later step throws. source.read is called with 8192
                                                                                                        // as the byte count and repeats until it returns -1,
                                                                                                        // so the whole file sits in the reader's buffer
                                                                                                        // before readText.
                                                                                                        try (BufferedSourceReader reader = new BufferedSourceReader(source)) {
                                                                                                            DataBuffer sink = reader.buffer;
                                                                                                            while (source.read(sink, 8192L) != -1L) {
                                                                                                            }

                                                                                                            String encrypted = sink.readText();
                                                                                                            // The key comes from MainDetail.a() as a string and
                                                                                                            // is used as its UTF-8 bytes.
                                                                                                            String configKey = MainDetail.a();
                                                                                                            CodecState codecState = ConfigCodec.DEFAULT_STATE;
                                                                                                            String decrypted = null;

                                                                                                            try {
                                                                                                                // The text is Base64-decoded first and then
                                                                                                                // decrypted with CipherUtils. decrypted stays null
                                                                                                                // when decryption gives null or an encoding error is
                                                                                                                // caught.
                                                                                                                byte[] encryptedBytes = Base64Decoder.decodeBytes(encrypted);
                                                                                                                byte[] decryptedBytes = null;
                                                                                                                try {
                                                                                                                    decryptedBytes = CipherUtils.decrypt(encryptedBytes, configKey.getBytes("UTF-8"));
                                                                                                                } catch (UnsupportedEncodingException e) {
                                                                                                                }
                                                                                                                if (decryptedBytes != null) {
                                                                                                                    decrypted = new String(decryptedBytes, "UTF-8");
                                                                                                                }
                                                                                                            } catch (UnsupportedEncodingException e) {
                                                                                                            }

                                                                                                            // The root must be a JSON object holding both
                                                                                                            // arrays. getJSONArray throws JSONException when a
                                                                                                            // key is missing or its value is not an array, and
                                                                                                            // that ends the import through the outer catch.
                                                                                                            JSONObject jsonObject = new JSONObject(decrypted);
                                                                                                            JSONArray firstArray = jsonObject.getJSONArray(StringObfuscator.decode(-2603367108838L));
                                                                                                            for (int i = 0; i < firstArray.length(); i++) {
                                                                                                                JSONObject entry = firstArray.getJSONObject(i);
                                                                                                                // Each step tests one decoded key with has and then
                                                                                                                // changes the entry in place with get, remove and
                                                                                                                // put, and every key comes from its own decode call.
                                                                                                                // get throws JSONException when its key is absent,
                                                                                                                // which ends the whole import through the outer
                                                                                                                // catch.
                                                                                                                if (entry.has(StringObfuscator.decode(-49315431420134L))) {
                                                                                                                    Object value = entry.get(StringObfuscator.decode(-49336906256614L));
                                                                                                                    entry.remove(StringObfuscator.decode(-49358381093094L));
                                                                                                                    entry.put(StringObfuscator.decode(-49379855929574L), value);
                                                                                                                }

                                                                                                                if (entry.has(StringObfuscator.decode(-49427100569830L))) {
                                                                                                                    Object value = entry.get(StringObfuscator.decode(-49448575406310L));
                                                                                                                    entry.remove(StringObfuscator.decode(-49470050242790L));
                                                                                                                    entry.put(StringObfuscator.decode(-49491525079270L), value);
                                                                                                                }

                                                                                                                if (entry.has(StringObfuscator.decode(-49538769719526L))) {
                                                                                                                    Object value = entry.get(StringObfuscator.decode(-49573129457894L));
                                                                                                                    entry.remove(StringObfuscator.decode(-49607489196262L));
                                                                                                                    entry.put(StringObfuscator.decode(-49641848934630L), value);
                                                                                                                    // This step stores the value it read under two put
                                                                                                                    // keys, not one.
                                                                                                                    entry.put(StringObfuscator.decode(-49706273444070L), value);
                                                                                                                }

                                                                                                                // This step runs when the tested key is absent and
                                                                                                                // stores the value read from another key. That
                                                                                                                // source key must be present, or get throws and the
                                                                                                                // import ends.
                                                                                                                if (!entry.has(StringObfuscator.decode(-49753518084326L))) {
                                                                                                                    Object value = entry.get(StringObfuscator.decode(-49796467757286L));
                                                                                                                    entry.put(StringObfuscator.decode(-49835122462950L), value);
                                                                                                                }

                                                                                                                if (entry.has(StringObfuscator.decode(-49878072135910L))) {
                                                                                                                    Object value = entry.get(StringObfuscator.decode(-49946791612646L));
                                                                                                                    entry.remove(StringObfuscator.decode(-50015511089382L));
                                                                                                                    entry.put(StringObfuscator.decode(-50084230566118L), value);
                                                                                                                }

                                                                                                                if (entry.has(StringObfuscator.decode(-50131475206374L))) {
                                                                                                                    Object value = entry.get(StringObfuscator.decode(-50174424879334L));
                                                                                                                    // Only Boolean values are rewritten, as their text:
                                                                                                                    // true becomes the string true. Numbers and strings
                                                                                                                    // under the same key stay as they were.
                                                                                                                    if (value instanceof Boolean) {
                                                                                                                        entry.put(StringObfuscator.decode(-50217374552294L), String.valueOf(value));
                                                                                                                    }
                                                                                                                }

                                                                                                                if (entry.has(StringObfuscator.decode(-50260324225254L))) {
                                                                                                                    Object value = entry.get(StringObfuscator.decode(-50303273898214L));
                                                                                                                    if (value instanceof Boolean) {
                                                                                                                        entry.put(StringObfuscator.decode(-50346223571174L), String.valueOf(value));
                                                                                                                    }
                                                                                                                }
                                                                                                            }

                                                                                                            // The second array gets the same kind of treatment
                                                                                                            // with its own keys, and one step adds a decoded
                                                                                                            // default string when its tested key is missing.
                                                                                                            JSONArray secondArray = jsonObject.getJSONArray(StringObfuscator.decode(-2637726847206L));
                                                                                                            for (int i = 0; i < secondArray.length(); i++) {
                                                                                                                JSONObject entry = secondArray.getJSONObject(i);
                                                                                                                if (entry.has(StringObfuscator.decode(-50427827949798L))) {
                                                                                                                    Object value = entry.get(StringObfuscator.decode(-50449302786278L));
                                                                                                                    entry.remove(StringObfuscator.decode(-50470777622758L));
                                                                                                                    entry.put(StringObfuscator.decode(-50492252459238L), value);
                                                                                                                }

                                                                                                                if (entry.has(StringObfuscator.decode(-50543792066790L))) {
                                                                                                                    Object value = entry.get(StringObfuscator.decode(-50565266903270L));
                                                                                                                    entry.remove(StringObfuscator.decode(-50586741739750L));
                                                                                                                    entry.put(StringObfuscator.decode(-50608216576230L), value);
                                                                                                                }

                                                                                                                if (entry.has(StringObfuscator.decode(-50659756183782L))) {
                                                                                                                    Object value = entry.get(StringObfuscator.decode(-50681231020262L));
                                                                                                                    entry.remove(StringObfuscator.decode(-50702705856742L));
                                                                                                                    entry.put(StringObfuscator.decode(-50724180693222L), value);
                                                                                                                }

                                                                                                                if (!entry.has(StringObfuscator.decode(-50775720300774L))) {
                                                                                                                    entry.put(StringObfuscator.decode(-50818669973734L), StringObfuscator.decode(-50861619646694L));
                                                                                                                }

                                                                                                                if (entry.has(StringObfuscator.decode(-50865914613990L))) {
                                                                                                                    Object value = entry.get(StringObfuscator.decode(-50917454221542L));
                                                                                                                    if (value instanceof Boolean) {
                                                                                                                        entry.put(StringObfuscator.decode(-50968993829094L), String.valueOf(value));
                                                                                                                    }
                                                                                                                }
                                                                                                            }

                                                                                                            StringObfuscator.decode(-51020533436646L);
                                                                                                            jsonObject.toString(4);

                                                                                                            // A new thread running SocketTaskRunnable variant 5
                                                                                                            // writes the JSON into the PipedOutputStream while
                                                                                                            // importConfig reads the connected PipedInputStream
                                                                                                            // on this thread. The two ends must be on different
                                                                                                            // threads: a pipe blocks its writer when the
                                                                                                            // 8192-byte buffer is full and its reader when it is
                                                                                                            // empty, so one thread doing both could wait
                                                                                                            // forever.
                                                                                                            PipedOutputStream outputStream = new PipedOutputStream();
                                                                                                            PipedInputStream inputStream = new PipedInputStream(outputStream, 8192);
                                                                                                            new Thread(new SocketTaskRunnable(outputStream, 5, jsonObject)).start();
                                                                                                            dataStore.importConfig(inputStream);

                                                                                                            // The file is deleted only after importConfig
                                                                                                            // returns, so a failed import keeps it for a later
                                                                                                            // attempt. The result of delete does not change what
                                                                                                            // follows, since refreshUi and dismiss run either
                                                                                                            // way.
                                                                                                            if (configFile.delete()) {
                                                                                                                StringObfuscator.decode(-51059188142310L);
                                                                                                                StringObfuscator.decode(-51097842847974L);
                                                                                                            } else {
                                                                                                                StringObfuscator.decode(-51243871736038L);
                                                                                                                StringObfuscator.decode(-51282526441702L);
                                                                                                            }

                                                                                                            // refreshUi runs before the dialog is dismissed, so
                                                                                                            // the panel already shows the imported profile when
                                                                                                            // the dialog closes.
                                                                                                            refreshUi();
                                                                                                            progressDialog.dismiss();
                                                                                                        }
                                                                                                    } catch (Exception e) {
                                                                                                        StringObfuscator.decode(-51411375460582L);
                                                                                                        StringObfuscator.decode(-51450030166246L);
                                                                                                        e.getMessage();
                                                                                                        // Any exception from the import lands here.
                                                                                                        // Dismissing the dialog keeps the non-cancelable
                                                                                                        // dialog from staying on screen, and the config file
                                                                                                        // is left in place.
                                                                                                        progressDialog.dismiss();
                                                                                                    }
                                                                                                }

                                                                                                // The remote fetch is queued on every onCreate,
                                                                                                // after any local import, whether or not that import
                                                                                                // succeeded.
                                                                                                fetchRemoteConfig(false);
                                                                                                return;
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view lookup returned null. getResourceName turns the value
        // left in id into a resource name for the message.
        Checks.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Inflates menu_main into the options menu; returning true makes the menu show.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    /**
     * The refresh loop and the countdown are cancelled and the listeners removed, so nothing
     * updates this activity after it is destroyed. Removal from stateListeners uses the same
     * VpnStatus.class lock that onResume uses when it adds.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        refreshHandler.removeCallbacks(refreshTask);
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        VpnStatus.removeListener(this);
        synchronized (VpnStatus.class) {
            VpnStatus.stateListeners.remove(this);
        }
        StringObfuscator.decode(-55822306873574L);
        StringObfuscator.decode(-55895321317606L);
        // The service is unbound only while openVpnService is set, and the field is cleared right
        // after, so later code in this activity sees no bound service.
        if (openVpnService != null) {
            this.unbindService(serviceConnection);
            openVpnService = null;
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Only bottom_settings is handled here, and it opens MainSettings; every other item goes
        // to the superclass.
        if (item.getItemId() == R.id.bottom_settings) {
            Intent settingsIntent = new Intent(this, MainSettings.class);
            this.startActivity(settingsIntent);
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Refreshes the panel, registers this activity for VPN events, shows the current traffic
     * totals, restarts the refresh loop when a tunnel is up, and asks serviceComponent for update
     * info, with the result delivered on the main executor.
     */
    @Override
    public final void onResume() {
        super.onResume();
        refreshUi();
        VpnStatus.addListener(this);
        synchronized (VpnStatus.class) {
            TrafficSnapshot snapshot = VpnStatus.trafficSource.snapshot(null);
            TrafficTotals current = (TrafficTotals) snapshot.current;
            long received = current.received;
            long sent = current.sent;
            Math.max(0L, received - ((TrafficTotals) snapshot.previous).received);
            Math.max(0L, ((TrafficTotals) snapshot.current).sent - ((TrafficTotals) snapshot.previous).sent);
            Resources resources = getResources();
            // The text shows the cumulative received and sent totals from the current snapshot,
            // formatted by ParcelWriter.formatBytes with this activity's resources.
            // TrafficTextUpdater variant 1 applies the text through runOnUiThread.
            String receivedText = ParcelWriter.formatBytes(received, resources);
            String sentText = ParcelWriter.formatBytes(sent, resources);
            runOnUiThread(new TrafficTextUpdater(this, receivedText, sentText, 1));
            VpnStatus.stateListeners.add(this);
        }

        // Only a connected tunnel restarts the refresh loop. The same remove-then-post pattern as
        // in connect keeps one pending refreshTask, with its first run 1000 ms later.
        if (VpnStatus.isConnected()) {
            Handler handler = this.refreshHandler;
            MainRunnable refreshTask = this.refreshTask;
            handler.removeCallbacks(refreshTask);
            handler.postDelayed(refreshTask, 1000);
        }

        // serviceComponent is set in onCreate. The SuccessCallback wraps ActivityCallback variant
        // 0 with the main executor and is added to the task's listeners before dispatch, so it is
        // in place when the task delivers.
        PendingTask updateTask = this.serviceComponent.requestUpdateInfo();
        ActivityCallback callback = new ActivityCallback(this, 0);
        MainExecutor mainExecutor = ExecutorHolder.MAIN;
        SuccessCallback successCallback = new SuccessCallback(mainExecutor, callback);
        updateTask.listeners.add(successCallback);
        updateTask.dispatch();
    }

    /**
     * Runs its check only on the first focus gain of this activity instance. Unless a decoded
     * boolean preference is true, it shows a non-cancelable WarningSheet built from
     * bottom_sheetdialog_warning, whose cancel button dismisses it through DismissClickListener
     * variant 4. An absent key reads as false, so the sheet shows.
     */
    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && !this.focusChecked) {
            // focusChecked is set before the preference is read, so later focus changes skip the
            // check even when the sheet was not shown.
            this.focusChecked = true;
            if (!this.settings.prefs.getBoolean(StringObfuscator.decode(-45651824316646L), false)) {
                View layout = LayoutInflater.from(this).inflate(R.layout.bottom_sheetdialog_warning, null, false);
                MaterialButton cancel = (MaterialButton) ParcelWriter.findChild(layout, R.id.sheet_cancel);
                if (cancel != null) {
                    LinearLayout rootLayout = (LinearLayout) layout;
                    WarningSheet dialog = new WarningSheet();
                    dialog.contentView = rootLayout;
                    dialog.cancelableFlag = false;

                    Dialog dialogInstance = dialog.shownDialog;
                    if (dialogInstance != null) {
                        dialogInstance.setCancelable(false);
                    }

                    cancel.setOnClickListener(new DismissClickListener(dialog, 4));
                    dialog.show(this.fragmentManager(), StringObfuscator.decode(-45750608564454L));
                    return;
                }
                // Reached only when the warning layout lacks sheet_cancel; the message names that
                // id.
                Checks.fail("Missing required view with ID: "
                        .concat(layout.getResources().getResourceName(R.id.sheet_cancel)));
            }
        }
    }

    /**
     * Extends the expiry by duration, counted from the later of the current expiry and now,
     * clipped to now plus maxDurationMillis, and stores the result. An expiry 5 minutes ahead plus
     * 10 minutes gives 15 minutes ahead; an expiry already past plus 10 minutes gives 10 minutes
     * from now, unless the cap is lower. getExpiryMillis caps the starting value, so a stored
     * value beyond the cap counts only up to it.
     */
    public final void addTime(long duration) {
        long expiry = getExpiryMillis();
        long currentTime = System.currentTimeMillis();
        long newExpiry = Math.min(Math.max(expiry, currentTime) + duration,
                currentTime + maxDurationMillis);
        PreferenceEditor editor = settings.prefs.edit();
        editor.putLong(StringObfuscator.decode(-48203034890470L), newExpiry);
        editor.apply();
    }

    /**
     * Gets or creates the process-wide UpdateComponent under the SharedState.class lock, so
     * concurrent callers share one instance. The component's provider then supplies
     * serviceComponent, and an update-info request is dispatched.
     */
    public final void initServiceComponent() {
        UpdateComponent component;
        synchronized (SharedState.class) {
            component = SharedState.updateComponent;
            if (component == null) {
                Context applicationContext = getApplicationContext();
                // The application context is used when available, so the process-wide component
                // keeps no reference to this activity after it is destroyed. The activity itself
                // is the fallback when getApplicationContext returns null.
                UpdateContext updateContext = new UpdateContext(applicationContext == null ? this : applicationContext);
                component = SharedState.updateComponent = new UpdateComponent(updateContext);
            }
        }

        // ActivityCallback variant 1 handles this first update-info result, run through the main
        // executor; onResume repeats the request later with variant 0.
        PendingTask updateTask = (this.serviceComponent = component.provider.get()).requestUpdateInfo();
        ActivityCallback callback = new ActivityCallback(this, 1);
        MainExecutor mainExecutor = ExecutorHolder.MAIN;
        SuccessCallback successCallback = new SuccessCallback(mainExecutor, callback);
        updateTask.listeners.add(successCallback);
        updateTask.dispatch();
    }
}

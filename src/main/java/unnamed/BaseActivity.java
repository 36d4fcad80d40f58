/*
 * Base activity for the app's screens. onCreate builds the shared helpers from MainApplication's
 * settings store and takes the stats object from CompositeCallbackHandler. Each lifecycle callback
 * moves lifecycleTracker to the matching stage. Activity results go to resultRegistry first, and
 * only results it does not handle reach the platform. openVpnService is set while a binding to
 * OpenVPNService is connected and cleared when the binding drops. Subclasses supply refreshUi,
 * which applySelection calls.
 */
package unnamed;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import siam.pro.net.MainApplication;
import siam.pro.net.R;
import siam.pro.net.service.vpn.OpenVPNService;

/** The app's base activity: shared stores, the bound OpenVPN service and activity-result routing. */
public abstract class BaseActivity extends Activity {
    public SettingsStore settings;
    public VpnController vpnController;
    public TaggedWrapper profileRepo;
    public CoreManager cleanupManager;
    public TrafficMonitor trafficMonitor;
    public OpenVPNService openVpnService;
    /**
     * The cast needs the in-process LocalBinder, so this connection only works for a bind made
     * without the VPN interface action.
     */
    public final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            openVpnService = ((OpenVPNService.LocalBinder) binder).service;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            openVpnService = null;
        }
    };
    public final ResultRegistry resultRegistry = new ResultRegistry(this);
    public final LifecycleTracker lifecycleTracker = new LifecycleTracker();
    public final AtomicInteger nextRequestCode = new AtomicInteger();

    public abstract void refreshUi();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settings = MainApplication.settingsStore;
        vpnController = new VpnController(settings, this);
        profileRepo = new TaggedWrapper(0);
        cleanupManager = new CoreManager(this);
        trafficMonitor = CompositeCallbackHandler.getInstance().getStats();
        // The tracker steps forward on create, start and resume and steps back on pause, stop and
        // destroy, so its stage always matches the last callback passed.
        lifecycleTracker.moveTo(LifecycleStage.CREATED);
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleTracker.moveTo(LifecycleStage.STARTED);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleTracker.moveTo(LifecycleStage.RESUMED);
    }

    @Override
    public void onPause() {
        // On the way down the stage is moved before super runs, the reverse of the order used on
        // the way up.
        lifecycleTracker.moveTo(LifecycleStage.STARTED);
        super.onPause();
    }

    @Override
    public void onStop() {
        lifecycleTracker.moveTo(LifecycleStage.CREATED);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        lifecycleTracker.moveTo(LifecycleStage.DESTROYED);
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The platform default runs only when dispatchResult returns false.
        if (!resultRegistry.dispatchResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /** Makes the layout's toolbar the app bar: title and options menu. */
    public void setToolbar(MaterialToolbar toolbar) {
        toolbar.setTitle(getTitle());
        onCreateOptionsMenu(toolbar.getMenu());
        toolbar.setOnMenuItemClickListener(this::onOptionsItemSelected);
    }

    /** Hides the window's own action bar, which the layout's toolbar replaces. */
    public void initBaseUi() {
        if (getActionBar() != null) {
            getActionBar().hide();
        }
    }

    /** Shows the connection state and the matching label on the start button. */
    public void refreshStatus() {
        TextView status = findViewById(R.id.connectStatus);
        TextView starter = findViewById(R.id.starterButtonMain);
        if (status != null) {
            status.setText(VpnStatus.getStateResId(VpnStatus.currentState));
        }
        if (starter != null) {
            // Any state other than DISCONNECTED, including connecting, labels the button as
            // disconnect.
            starter.setText(VpnStatus.DISCONNECTED.equals(VpnStatus.currentState) ? R.string.connect : R.string.disconnect);
        }
    }

    public FragmentManager fragmentManager() {
        return getFragmentManager();
    }

    /** Called when a list sheet changed the selection: the screen shows the new choice. */
    public void applySelection() {
        refreshUi();
    }

    /** A server matches when its type equals the filter's first part and, if given, its name contains the second. */
    public static boolean matchesFilter(ServerInfo item, String keyword, String secondPart) {
        // Only the text before the first separator is compared, case-insensitively, with the entry
        // type; a keyword without a separator is compared whole. A null item returns false, but
        // the keyword itself must not be null.
        String first = keyword.split(StringObfuscator.decode(-62393606836454L))[0];
        // The name check lower-cases both sides in the root locale, and a null secondPart matches
        // any name.
        return item != null && first.equalsIgnoreCase(item.entryType)
                && (secondPart == null || item.key.toLowerCase(Locale.ROOT).contains(secondPart.toLowerCase(Locale.ROOT)));
    }
}

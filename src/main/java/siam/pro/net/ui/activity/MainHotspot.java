/*
 * Shows a hotspot proxy screen that binds to ProxyService when created and unbinds when destroyed.
 * The bound binder's local interface becomes control, which the toggle button uses to start or
 * stop the proxy before sending the matching action to ProxyService. The status text and button
 * label follow control's running state, and the status shows the first non-loopback IPv4 address
 * while the proxy runs.
 */
package siam.pro.net.ui.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.widget.Button;
import android.widget.TextView;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

import siam.pro.net.R;
import siam.pro.net.hotspot.ProxyService;
import unnamed.ProxyControlBinder;
import unnamed.ProxyFragment;

/** Hotspot screen: starts and stops the proxy and ProxyService, and shows whether it runs and its address. */
public class MainHotspot extends Activity {
    public ProxyControlBinder control;
    public TextView status;
    public Button toggle;

    public final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // queryLocalInterface returns the in-process interface for this descriptor, or null if
            // none is attached; in that case control stays null and the screen shows stopped.
            control = (ProxyControlBinder) binder.queryLocalInterface("com.simple.encodesimple.manager.IProxyControl");
            showState();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            control = null;
            showState();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotspot);
        status = findViewById(R.id.hotspot_status);
        toggle = findViewById(R.id.hotspot_toggle);
        toggle.setOnClickListener(v -> toggleProxy());
        // The fragment is added only on a fresh start, because after recreation the fragment
        // manager restores the earlier fragment and adding it again would duplicate it.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(R.id.hotspot_fragment, new ProxyFragment()).commit();
        }
        showState();
        bindService(new Intent(this, ProxyService.class), connection, BIND_AUTO_CREATE);
    }

    @Override
    protected void onDestroy() {
        unbindService(connection);
        super.onDestroy();
    }

    public void toggleProxy() {
        // Before the service connects, or after it disconnects, a click does nothing.
        if (control == null) {
            return;
        }
        try {
            if (control.isRunning()) {
                control.stop();
                startService(new Intent(this, ProxyService.class).setAction("STOP_SERVICE"));
            } else {
                control.start();
                startService(new Intent(this, ProxyService.class).setAction("START_SERVICE"));
            }
        } catch (IOException e) {
            status.setText(e.toString());
            return;
        }
        showState();
    }

    public void showState() {
        boolean running = control != null && control.isRunning();
        status.setText(running ? getString(R.string.hotspot_running, address()) : getString(R.string.hotspot_stopped));
        toggle.setText(running ? R.string.hotspot_stop : R.string.hotspot_start);
    }

    /**
     * Scans interfaces and their addresses in the order the system lists them and returns the
     * first address that is IPv4 and not loopback.
     */
    public static String address() {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress inetAddress : Collections.list(networkInterface.getInetAddresses())) {
                    if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (IOException e) {
            // getNetworkInterfaces throws SocketException, a kind of IOException, which turns into
            // this error text instead of propagating.
            return "ERROR Obtaining IP";
        }
        return "No IP Available";
    }
}

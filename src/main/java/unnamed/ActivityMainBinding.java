/*
 * Holds one reference to each view of the main screen layout. Each reference is set once in the
 * constructor and cannot change afterward.
 */
package unnamed;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;

/** The views of activity_main. */
public class ActivityMainBinding {
    public final ConstraintLayout root;
    public final LinearLayout adContainer;
    public final AppBarLayout appbar;
    public final BottomNavigationView bottomNavigationView;
    public final MaterialButton btnAddTime;
    public final TextView configVersion;
    public final TextView connectStatus;
    public final LinearLayout groupNetwork;
    public final LinearLayout groupUserpass;
    public final EditText password;
    public final LinearLayout profileEmpty;
    public final LinearLayout profileNotEmpty;
    public final LinearLayout recyclerNetwork;
    public final LinearLayout recyclerServer;
    public final MaterialButton starterButtonMain;
    public final TextView statusDuration;
    public final TextView statusNetwork;
    public final TextView timerTextView;
    public final MaterialToolbar toolbar;
    public final EditText username;
    public final TextView versionApplication;

    /**
     * Takes the views in the same order as the fields and stores each one as given, without null
     * checks.
     */
    public ActivityMainBinding(ConstraintLayout root, LinearLayout adContainer, AppBarLayout appbar,
            BottomNavigationView bottomNavigationView, MaterialButton btnAddTime, TextView configVersion,
            TextView connectStatus, LinearLayout groupNetwork, LinearLayout groupUserpass,
            EditText password, LinearLayout profileEmpty, LinearLayout profileNotEmpty,
            LinearLayout recyclerNetwork, LinearLayout recyclerServer, MaterialButton starterButtonMain,
            TextView statusDuration, TextView statusNetwork, TextView timerTextView,
            MaterialToolbar toolbar, EditText username, TextView versionApplication) {
        this.root = root;
        this.adContainer = adContainer;
        this.appbar = appbar;
        this.bottomNavigationView = bottomNavigationView;
        this.btnAddTime = btnAddTime;
        this.configVersion = configVersion;
        this.connectStatus = connectStatus;
        this.groupNetwork = groupNetwork;
        this.groupUserpass = groupUserpass;
        this.password = password;
        this.profileEmpty = profileEmpty;
        this.profileNotEmpty = profileNotEmpty;
        this.recyclerNetwork = recyclerNetwork;
        this.recyclerServer = recyclerServer;
        this.starterButtonMain = starterButtonMain;
        this.statusDuration = statusDuration;
        this.statusNetwork = statusNetwork;
        this.timerTextView = timerTextView;
        this.toolbar = toolbar;
        this.username = username;
        this.versionApplication = versionApplication;
    }
}

/*
 * Sets up process-wide state when the app starts. First it starts ads initialization at most once,
 * guarded by InitManager's flags. Then it initializes MMKV and the shared settings and config
 * stores. If no profiles exist, it seeds the routing ruleset preference from a saved whitelist.
 * Finally it starts the bootstrapper. The static stores stay null until onCreate has run.
 */
package siam.pro.net;

import android.app.Activity;
import android.app.Application;
import android.os.RemoteException;
import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Collection;

import siam.pro.net.service.v2ray.dto.RulesetItem;

import unnamed.AdRequestInfo;
import unnamed.AdsInitializer;
import unnamed.CollectionUtils;
import unnamed.ConfigFileStore;
import unnamed.ConfigFlags;
import unnamed.ConfigRegistry;
import unnamed.InitListener;
import unnamed.InitManager;
import unnamed.InitTask;
import unnamed.JsonUtil;
import unnamed.Logger;
import unnamed.PrefsHelper;
import unnamed.ProfileStore;
import unnamed.RemoteService;
import unnamed.SettingsStore;
import unnamed.StartupAction;
import unnamed.StringObfuscator;
import unnamed.TaskExecutors;
import unnamed.Bootstrapper;

public class MainApplication extends Application{
    public static SettingsStore settingsStore;
    public Activity activity;
    public static ConfigFileStore configStore;
    static {
        // Runs once at class initialization, before onCreate, so the library is loaded before any
        // app code here runs.
        System.loadLibrary(StringObfuscator.decode(-8569076682982L));
    }
    public Bootstrapper bootstrapper;
    @Override
    public final void onCreate() {
        super.onCreate();
        InitManager initManager = InitManager.getInstance();
        // Skips the ads initialization when it is already running or done, but still runs the rest of onCreate
        initAds: {
            // The check and the set happen under one lock, so a concurrent caller sees initStarted
            // and skips.
            synchronized (initManager.lock) {
                if (initManager.initStarted || initManager.initDone) break initAds;
                initManager.initStarted = true;
            }
            synchronized (initManager.serviceLock) {
                // A failed remote call is only logged, and local initialization below still
                // proceeds.
                try {
                    initManager.bind(this);
                    initManager.service.setInitListener(new InitListener(initManager, 1));
                    initManager.service.sendRequestInfo(new AdRequestInfo());
                } catch (RemoteException e) {
                    Logger.log(5);
                }
                AdsInitializer.initialize(this);
                // The thread choice depends on three booleans. If bgInit and the flag are both
                // true, init runs on the background executor. Otherwise, if callingInit and the
                // flag are true, it goes to TaskExecutors.calling. Anything else runs inline. For
                // example, bgInit false with callingInit true and the flag true selects the
                // calling executor.
                if (!((Boolean) ConfigFlags.bgInit.get()).booleanValue() || !((Boolean) ConfigRegistry.flags.store.get(AdsInitializer.flag)).booleanValue()) {
                    if (((Boolean) ConfigFlags.callingInit.get()).booleanValue() && ((Boolean) ConfigRegistry.flags.store.get(AdsInitializer.flag)).booleanValue()) {
                        TaskExecutors.calling.execute(new InitTask(initManager, this, 1));
                    } else {
                        Logger.debug("Initializing on calling thread");
                        initManager.initNow(this);
                    }
                } else {
                    Logger.debug("Initializing on bg thread");
                    TaskExecutors.background.execute(new InitTask(initManager, this, 0));
                }
            }
        }
        // MMKV must be initialized before any MMKV instance is opened, so this precedes the stores
        // and profile lookups.
        MMKV.initialize(this);
        settingsStore = new SettingsStore(getApplicationContext());
        configStore = new ConfigFileStore(getApplicationContext());
        ArrayList profiles = ProfileStore.getAll();
        // The ruleset is seeded only when no profiles exist, which leaves existing setups
        // untouched.
        if (profiles == null || profiles.isEmpty()) {
            String whitelistJson = PrefsHelper.getString(this, "custom_routing_white");
            Collection rules;
            // A missing or empty whitelist yields null rules, which leads to storing an empty
            // ruleset.
            if (TextUtils.isEmpty(whitelistJson)) {
                rules = null;
            } else {
                rules = CollectionUtils.toList((Object[]) JsonUtil.fromJson(RulesetItem[].class, whitelistJson));
            }
            if (rules == null || rules.isEmpty()) {
                ProfileStore.prefs().put("pref_routing_ruleset", "");
            } else {
                String rulesJson = JsonUtil.instance.toJson(rules);
                ProfileStore.prefs().put("pref_routing_ruleset", rulesJson);
            }
        }
        bootstrapper = new Bootstrapper(this, this);
        // Runs last, after the stores and the ruleset preference are in place.
        bootstrapper.start(new StartupAction(this,5));
    }
}

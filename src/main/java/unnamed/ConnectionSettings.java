/*
 * Reads each setting from the app's SettingsStore under a key decoded from a constant. Strings
 * default to empty and the mode to 0. Nothing is cached, so every call sees the current value.
 */
package unnamed;

import siam.pro.net.MainApplication;

/** The SSH connection's saved settings: mode, server, proxy and login. */
public final class ConnectionSettings {
    /**
     * Captured when the object is built; a later replacement of MainApplication.settingsStore is
     * not seen.
     */
    public final Object store = MainApplication.settingsStore;

    public ConnectionSettings(int kind) {
    }

    private String get(long keyId) {
        return ((SettingsStore) store).prefs.getString(StringObfuscator.decode(keyId), "");
    }

    public int getMode() {
        return ((SettingsStore) store).prefs.shared.getInt(StringObfuscator.decode(-1237567508710L), 0);
    }

    public String getServerHost() {
        return get(-1254747377894L);
    }

    public String getServerPort() {
        return get(-1271927247078L);
    }

    public String getProxyHost() {
        return get(-1289107116262L);
    }

    public String getUsername() {
        return get(-47146472935654L);
    }

    public String getPassword() {
        return get(-47202307510502L);
    }
}

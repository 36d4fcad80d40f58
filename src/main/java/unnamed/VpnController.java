package unnamed;

/** Reads which back end the saved settings choose and the OpenVPN config text. */
public final class VpnController {
    public final Object settingsStore;
    public final Object owner;

    public VpnController(SettingsStore settingsStore, Object owner) {
        this.settingsStore = settingsStore;
        this.owner = owner;
    }

    /**
     * Unlike the other two reads, this one goes straight to the underlying SharedPreferences.
     */
    public int getVpnMode() {
        return ((SettingsStore) settingsStore).prefs.shared.getInt(StringObfuscator.decode(-1203207770342L), 0);
    }

    public String getConfigText() {
        return ((SettingsStore) settingsStore).prefs.getString(StringObfuscator.decode(-1220387639526L), "");
    }

    public boolean isFeatureEnabled() {
        return ((SettingsStore) settingsStore).prefs.getBoolean(StringObfuscator.decode(-2500287893734L), false);
    }
}

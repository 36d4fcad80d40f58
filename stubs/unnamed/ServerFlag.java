// Stand-in for the ads SDK's server flag: defined with its default, read through AdsConfig like every flag.
package unnamed;

public final class ServerFlag extends ConfigFlag {
    private ServerFlag(String key, Object defaultValue) {
        super(key, defaultValue);
    }

    public static ServerFlag define(String key, Object defaultValue) {
        return new ServerFlag(key, defaultValue);
    }

    public Object get() {
        return AdsConfig.shared.flags.read(this);
    }
}

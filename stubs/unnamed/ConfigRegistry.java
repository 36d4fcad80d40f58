// Stand-in for the ads SDK's flag registry: its store reads a flag as AdsConfig does.
package unnamed;

public final class ConfigRegistry {
    public static final ConfigRegistry flags = new ConfigRegistry();
    public final Store store = new Store();

    public static final class Store {
        public Object get(ConfigFlag flag) {
            return AdsConfig.shared.flags.read(flag);
        }
    }
}

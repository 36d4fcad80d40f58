// Stand-in for the ads SDK's shared config: with no server, every flag reads its default.
package unnamed;

public final class AdsConfig {
    public static final AdsConfig shared = new AdsConfig();
    public final Flags flags = new Flags();

    public static final class Flags {
        public Object read(ConfigFlag flag) {
            return flag.defaultValue;
        }
    }
}

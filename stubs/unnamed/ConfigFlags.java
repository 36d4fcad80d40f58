// Stand-in for the ads SDK's init flags.
package unnamed;

public final class ConfigFlags {
    public static final ServerFlag bgInit = ServerFlag.define("gads:init:init_on_bg_thread", true);
    public static final ServerFlag callingInit = ServerFlag.define("gads:init:init_on_single_bg_thread", false);
}

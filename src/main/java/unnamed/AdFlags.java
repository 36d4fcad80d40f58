/*
 * Defines two server flags with defaults: ad key enabled on, adshield instrumentation off.
 */
package unnamed;

public abstract class AdFlags {
    public static final ServerFlag adKeyEnabled = ServerFlag.define("gads:ad_key_enabled", true);
    public static final ServerFlag adshieldInstrumentationEnabled = ServerFlag.define("gads:adshield:enable_adshield_instrumentation", false);
}

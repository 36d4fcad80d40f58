// Stand-in for the ads SDK's flag initializer: with no server every flag keeps the default defined here.
package unnamed;

import android.content.Context;

public final class AdsInitializer {
    public static final ServerFlag flag = ServerFlag.define("gads:init:bg_init_enabled", true);
    public static final ServerFlag taskFactoryFlag = ServerFlag.define("gads:render:task_factory_enabled", true);
    public static final ServerFlag rejectAsFailure = ServerFlag.define("gads:js_engine:reject_as_failure", false);
    public static final ServerFlag signalRetryEnabled = ServerFlag.define("gads:signals:retry_enabled", false);
    public static final ServerFlag signalMaxRetries = ServerFlag.define("gads:signals:max_retries", 3);

    public static void initialize(Context context) {
    }
}

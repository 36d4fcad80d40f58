// Stand-in for the ads SDK's play-services task callback: its result and the config it carries.
package unnamed;

public final class Callback {
    public final ServiceCall result = new ServiceCall();
    public Object config;
}

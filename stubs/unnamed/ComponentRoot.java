// Stand-in for the ads SDK's dependency graph: a component holder.
package unnamed;

public class ComponentRoot {
    public LazyProvider bindingProvider;
    public LazyProvider channelProvider;
    public ClientHolder client;
    public LazyProvider coreProvider;
    public LazyProvider deviceProvider;
    public LazyProvider dispatchProvider;
    public LazyProvider executorProvider;
    public LazyProvider fallbackProvider;
    public ComponentHandle handle;
    public LazyProvider iconProvider;
    public IconHolder icons;
    public ComponentLink link;
    public LazyProvider optionProvider;
    public LazyProvider originProvider;
    public LazyProvider resourceProvider;
    public ScopeHolder scope;
    public LazyProvider viewProvider;
    public LazyProvider zoneProvider;
}

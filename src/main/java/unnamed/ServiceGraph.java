/*
 * Dependency wiring for the service layer: the constructor builds a web of LazyProvider instances
 * from the component, module, config and context roots, and createController reads them to
 * assemble a ServiceController. Most named providers come from a ProviderList that joins single
 * entries with collection entries and is wrapped in a ListFactory. These lists often mix
 * module-supplied entries with entries built here. Many locals are shared across lists, such as
 * the socket, request, gate and link-session providers, so one change can alter several providers.
 * Construction is strictly ordered: each provider is created before anything that takes it as
 * input, including fields such as serverProvider, routeProvider and requestProvider.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public final class ServiceGraph extends ServiceBase {
    public final ComponentRoot component;
    public final ModuleRoot module;
    public final ConfigHolder config;
    public final ContextHolder context;

    public final LazyProvider serverProvider;
    public final LazyProvider clientProvider;
    public final LazyProvider sessionProvider;
    public final LazyProvider routeProvider;
    public final LazyProvider requestProvider;
    public final LazyProvider responseProvider;
    public final LazyProvider cacheProvider;
    public final LazyProvider storageProvider;
    public final LazyProvider authProvider;
    public final LazyProvider tokenProvider;
    public final LazyProvider pageProvider;
    public final LazyProvider logProvider;
    public final LazyProvider dialogProvider;
    public final LazyProvider networkProvider;
    public final LazyProvider socketProvider;
    public final LazyProvider fileProvider;
    public final LazyProvider hostProvider;
    public final LazyProvider timerProvider;
    public final LazyProvider threadProvider;
    public final LazyProvider eventProvider;
    public final LazyProvider graphProvider;

    public ServiceGraph(ComponentRoot component, ModuleRoot module, ConfigHolder config, ContextHolder context) {
        super(18);

        this.component = component;
        this.module = module;
        this.config = config;
        this.context = context;

        // Each provider set below is built from single entries and collection entries.
        CoreFactory coreFactory = new CoreFactory(config, 0);
        LazyProvider moduleContext = module.contextProvider;
        ScopeHolder scope = component.scope;

        // sessionSource is shared: IndexedFactory 3 feeds it to the server list and IndexedFactory
        // 4 to the page list.
        LazyProvider sessionSource = LazyProvider.of(new SessionFactory(moduleContext, coreFactory, 1));
        LazyProvider serverSessionEntry = LazyProvider.of(new IndexedFactory(sessionSource, 3));

        LazyProvider origin = component.originProvider;
        LazyProvider originValue = LazyProvider.of(new ValueFactory(origin, 9));

        // coreSupplier wraps coreFactory and is paired with gate in every PairFactory collection:
        // server 3, route 2, session 4 and dialog 5.
        LazyProvider coreSupplier = LazyProvider.of(new CoreSupplier(coreFactory, 0));
        ComponentLink link = component.link;
        ModuleSource moduleSource = module.moduleSource;
        LazyProvider route = LazyProvider.of(new RouteFactory(link, coreSupplier, moduleSource, 0));
        ClientHolder client = component.client;
        LazyProvider routeChain = LazyProvider.of(new ChainFactory(client, route, 0));

        LazyProvider routePair = LazyProvider.of(new PairFactory(route, originValue, 1));

        LazyProvider core = component.coreProvider;
        LazyProvider fallback = component.fallbackProvider;
        // gate combines the origin value, the route chain, the core and fallback providers and
        // routePair. Besides the four gate collections, it is also passed straight into
        // SessionGraph.
        LazyProvider gate = LazyProvider.of(new GateFactory(originValue, routeChain, core, routePair, fallback, 0));

        LazyProvider serverGateCollection = LazyProvider.of(new PairFactory(gate, coreSupplier, 3));

        ContextSource contextSource = new ContextSource(context, 2);
        ScopeFactory scopeFactory = new ScopeFactory(contextSource, 13);
        ScopeFactory serverScopeEntry = new ScopeFactory(scopeFactory, 14);

        int capacity = ProviderList.capacityHint;
        // Each list's initial ArrayList capacity equals the number of entries added to it, here
        // two items and three collections.
        List serverItems = new ArrayList(2);
        List serverCollections = new ArrayList(3);
        serverCollections.add(module.serverFirstItems);
        serverCollections.add(module.serverSecondItems);
        serverItems.add(serverSessionEntry);
        serverCollections.add(serverGateCollection);
        serverItems.add(serverScopeEntry);
        // Items are the session entry followed by the scope entry; collections are the two module
        // lists followed by the gate collection.
        ProviderList serverList = new ProviderList(serverItems, serverCollections);
        // serverSource later reads this field for the timer list's server slot, so it must be
        // assigned before that point.
        this.serverProvider = LazyProvider.of(new ListFactory(serverList, 3));
        // clientProvider is the source of every ChainFactory client entry below; those entries
        // differ only in their trailing int (3, 4, 5, 6, 8, 9, 10).
        this.clientProvider = LazyProvider.of(Fallbacks.clientFactory);

        LazyProvider coreForClient = component.coreProvider;
        LazyProvider clientChain = LazyProvider.of(new ChainFactory(this.clientProvider, coreForClient, 4));

        CoreFactory indexThreeFactory = new CoreFactory(config, 3);
        CoreFactory indexTwoFactory = new CoreFactory(config, 2);

        ClientHolder clientHolder = component.client;
        LazyProvider logSource = LazyProvider.of(new LogFactory(clientHolder, 14));
        LazyProvider defaults = LazyProvider.of(Defaults.sharedFactory);

        IconHolder icons = component.icons;
        LazyProvider iconSource = component.iconProvider;
        LazyProvider dispatch = component.dispatchProvider;
        // timerSource is used twice: as input to timerChain and directly by SessionGraph.
        LazyProvider timerSource = LazyProvider.of(new TimerFactory(clientHolder, icons, logSource, defaults, iconSource, dispatch));

        LazyProvider channel = component.channelProvider;
        LazyProvider device = component.deviceProvider;
        LazyProvider group = module.groupProvider;
        // TimerFactory is reused here with a different argument set; timerChain feeds only the
        // socket factory.
        LazyProvider timerChain = LazyProvider.of(new TimerFactory(channel, device, coreFactory, indexTwoFactory, timerSource, group));

        ContextSource contextSourceOne = new ContextSource(context, 1);

        LazyProvider coreForSocket = component.coreProvider;
        LazyProvider moduleBinding = module.bindingProvider;
        LazyProvider componentBinding = component.bindingProvider;
        LazyProvider moduleChannel = module.channelProvider;
        LazyProvider groupForSocket = module.groupProvider;
        ModuleHandle moduleHandle = module.moduleHandle;
        LazyProvider clientSource = this.clientProvider;
        LazyProvider serverSource = this.serverProvider;
        // socket gathers thirteen inputs. It is reused through SlotFactory with trailing ints 21
        // to 26 in the storage, cache, host, route, page and auth lists, in that order.
        LazyProvider socket = LazyProvider.of(new SocketFactory(clientHolder, coreForSocket, dispatch, indexThreeFactory, coreFactory,
                moduleBinding, timerChain, contextSourceOne, contextSource, componentBinding, moduleChannel, groupForSocket,
                moduleHandle));
        SlotFactory cacheSocketEntry = new SlotFactory(socket, 22);

        ComponentHandle handle = component.handle;
        LazyProvider handleSession = LazyProvider.of(new SessionFactory(coreFactory, handle, 0));
        IndexedFactory cacheHandleEntry = new IndexedFactory(handleSession, 7);

        LazyProvider zone = component.zoneProvider;
        LazyProvider executor = component.executorProvider;
        ModuleSource moduleSourceForRequest = module.moduleSource;
        // request is distinct from the requestProvider field. It feeds IndexedFactory 2, 1 and 0
        // in the route, storage and socket lists, and SlotFactory 27 in the host provider's
        // request list.
        LazyProvider request = LazyProvider.of(new RequestFactory(clientHolder, zone, executor, indexThreeFactory, coreFactory, channel,
                moduleSourceForRequest));
        LazyProvider routeRequestEntry = LazyProvider.of(new IndexedFactory(request, 2));
        LazyProvider routeClientEntry = LazyProvider.of(new ChainFactory(clientSource, coreForSocket, 6));
        LazyProvider bridgeClientEntry = LazyProvider.of(new ChainFactory(clientSource, coreForSocket, 9));

        List bridgeItems = new ArrayList(1);
        List bridgeCollections = new ArrayList(1);
        bridgeCollections.add(module.bridgeItems);
        bridgeItems.add(bridgeClientEntry);
        // The bridge list holds the module's bridge items plus one client chain; SlotFactory 14
        // then places the bridge in the route list.
        ProviderList bridgeList = new ProviderList(bridgeItems, bridgeCollections);
        LazyProvider bridge = LazyProvider.of(new BridgeFactory(bridgeList, coreFactory, 8));
        SlotFactory routeBridgeEntry = new SlotFactory(bridge, 14);
        SlotFactory routeSocketEntry = new SlotFactory(socket, 24);
        LazyProvider routeGateCollection = LazyProvider.of(new PairFactory(gate, coreSupplier, 2));

        ComponentLink linkForSession = component.link;
        // sessionProvider must exist before linkSession, which takes it as its last input.
        sessionProvider = LazyProvider.of(new QuadFactory(client, linkForSession, coreFactory, contextSource, 13));
        ClientHolder clientForLink = component.client;
        ModuleSource linkSource = module.linkSource;
        LazyProvider linkSession = LazyProvider.of(new TimerFactory(clientForLink, contextSource, coreFactory, linkForSession, linkSource,
                sessionProvider));
        // linkSession reaches the route, page and dialog lists as IndexedFactory 13, 14 and 15.
        IndexedFactory routeLinkEntry = new IndexedFactory(linkSession, 13);

        List routeItems = new ArrayList(7);
        List routeCollections = new ArrayList(3);
        routeItems.add(module.routeFirstItem);
        routeItems.add(module.routeSecondItem);
        routeCollections.add(module.routeFirstItems);
        routeCollections.add(module.routeSecondItems);
        routeItems.add(routeRequestEntry);
        routeItems.add(routeClientEntry);
        routeItems.add(routeBridgeEntry);
        routeItems.add(routeSocketEntry);
        routeCollections.add(routeGateCollection);
        routeItems.add(routeLinkEntry);
        // Seven items (two module items plus the request, client, bridge, socket and link entries)
        // and three collections (two module lists and the gate collection).
        ProviderList routeList = new ProviderList(routeItems, routeCollections);
        routeProvider = LazyProvider.of(new ListFactory(routeList, 2));

        CoreFactory indexOneFactory = new CoreFactory(config, 1);
        LazyProvider dispatchForRequest = component.dispatchProvider;
        LazyProvider routeSource = routeProvider;
        // requestProvider depends on routeProvider, so the route list has to be built first. Its
        // output then feeds collections in the cache (10), socket (12), host (9) and session (17)
        // lists.
        requestProvider = LazyProvider.of(new QuadFactory(routeSource, coreFactory, dispatchForRequest, indexOneFactory, 4));
        BridgeFactory cacheRequestCollection = new BridgeFactory(context, requestProvider, 10);

        ClientHolder clientForResponse = component.client;
        EnvironmentSource environment = module.environment;
        LazyProvider requestSource = requestProvider;
        LinkFactory environmentLink = new LinkFactory(clientForResponse, environment, 2);
        ContextSource contextSourceZero = new ContextSource(context, 0);
        LazyProvider resource = component.resourceProvider;
        ModuleSource linkSourceForResponse = module.linkSource;
        // responseProvider is exposed to the cache list as IndexedFactory 18 and read directly in
        // createController as the LinkMonitor.
        responseProvider = LazyProvider.of(new GateFactory(environmentLink, clientForResponse, resource, contextSourceZero,
                linkSourceForResponse));
        IndexedFactory cacheResponseEntry = new IndexedFactory(responseProvider, 18);

        List cacheItems = new ArrayList(6);
        List cacheCollections = new ArrayList(3);
        cacheItems.add(module.cacheFirstItem);
        cacheCollections.add(module.cacheFirstItems);
        cacheCollections.add(module.cacheSecondItems);
        cacheItems.add(module.cacheSecondItem);
        cacheItems.add(clientChain);
        cacheItems.add(cacheSocketEntry);
        cacheItems.add(cacheHandleEntry);
        cacheCollections.add(cacheRequestCollection);
        cacheItems.add(cacheResponseEntry);
        // Six items and three collections; clientChain, built from this.clientProvider with
        // trailing 4, is the cache list's client entry.
        ProviderList cacheList = new ProviderList(cacheItems, cacheCollections);
        cacheProvider = LazyProvider.of(new ListFactory(cacheList, 4));

        LazyProvider storageRequestEntry = LazyProvider.of(new IndexedFactory(request, 1));
        LazyProvider storageClientEntry = LazyProvider.of(new ChainFactory(clientSource, coreForClient, 3));
        LazyProvider view = component.viewProvider;
        LazyProvider cacheSource = cacheProvider;
        EnvironmentSource environmentForStorage = module.environment;
        LazyProvider viewLink = LazyProvider.of(new LinkFactory(view, environmentForStorage, 1));
        // The view link is wrapped twice, in LazyProvider and in SlotFactory 29, and is added as a
        // collection rather than an item.
        LazyProvider storageViewCollection = LazyProvider.of(new SlotFactory(viewLink, 29));
        SlotFactory storageSocketEntry = new SlotFactory(socket, 21);

        List storageItems = new ArrayList(5);
        List storageCollections = new ArrayList(3);
        storageItems.add(module.storageFirstItem);
        storageItems.add(module.storageSecondItem);
        storageCollections.add(module.storageFirstItems);
        storageCollections.add(module.storageSecondItems);
        storageItems.add(storageRequestEntry);
        storageItems.add(storageClientEntry);
        storageCollections.add(storageViewCollection);
        storageItems.add(storageSocketEntry);
        ProviderList storageList = new ProviderList(storageItems, storageCollections);
        storageProvider = LazyProvider.of(new ListFactory(storageList, 0));

        SlotFactory authSocketEntry = new SlotFactory(socket, 26);
        List authItems = new ArrayList(1);
        List authCollections = new ArrayList(1);
        authCollections.add(module.authItems);
        authItems.add(authSocketEntry);
        ProviderList authList = new ProviderList(authItems, authCollections);
        // authProvider holds only the module's auth collection and socket slot 26;
        // createController reads it as the HostList.
        authProvider = LazyProvider.of(new ListFactory(authList, 18));

        LazyProvider deviceForSpare = component.deviceProvider;
        LazyProvider deviceSession = LazyProvider.of(new SessionFactory(coreFactory, deviceForSpare, 2));
        SlotFactory spareEntry = new SlotFactory(deviceSession, 20);
        List spareItems = new ArrayList(1);
        new ArrayList(1).add(module.spareItems);
        spareItems.add(spareEntry);
        int spareCapacity = ProviderList.capacityHint;

        LazyProvider tokenClientEntry = LazyProvider.of(new ChainFactory(clientSource, coreForClient, 10));
        List tokenItems = new ArrayList(1);
        List tokenCollections = new ArrayList(1);
        tokenCollections.add(module.tokenItems);
        tokenItems.add(tokenClientEntry);
        ProviderList tokenList = new ProviderList(tokenItems, tokenCollections);
        // tokenProvider joins the module token collection with client chain 10 and is passed to
        // both SessionGraph and ModuleGraph.
        tokenProvider = LazyProvider.of(new ListFactory(tokenList, 19));

        LazyProvider pageSessionEntry = LazyProvider.of(new IndexedFactory(sessionSource, 4));
        SlotFactory pageSocketEntry = new SlotFactory(socket, 25);
        IndexedFactory pageLinkEntry = new IndexedFactory(linkSession, 14);
        LazyProvider contextForPage = module.contextProvider;
        EnvironmentSource environmentForPage = module.environment;
        LazyProvider storageSource = storageProvider;
        LazyProvider tokenSource = tokenProvider;
        // pageContextEntry is added as an item without a LazyProvider wrapper, like several
        // IndexedFactory and SlotFactory entries here.
        ContextLinkFactory pageContextEntry = new ContextLinkFactory(contextForPage, link, coreFactory, environmentForPage, 1);

        List pageItems = new ArrayList(8);
        List pageCollections = new ArrayList(4);
        pageItems.add(module.pageFirstItem);
        pageCollections.add(module.pageFirstItems);
        pageItems.add(module.pageSecondItem);
        pageItems.add(module.pageThirdItem);
        pageCollections.add(module.pageSecondItems);
        pageCollections.add(module.pageThirdItems);
        pageCollections.add(module.pageFourthItems);
        pageItems.add(module.pageFourthItem);
        pageItems.add(pageSessionEntry);
        pageItems.add(pageSocketEntry);
        pageItems.add(pageLinkEntry);
        pageItems.add(pageContextEntry);
        ProviderList pageList = new ProviderList(pageItems, pageCollections);
        // Eight items and four collections: four module items and four module collections, then
        // the session, socket, link and context entries.
        pageProvider = LazyProvider.of(new ListFactory(pageList, 5));

        // logProvider is built from the finished cache provider, so it has to come after the cache
        // list; createController reads it as the AuthHandler.
        logProvider = LazyProvider.of(new SlotFactory(cacheSource, 13));
        SlotFactory dialogLogEntry = new SlotFactory(logProvider, 28);
        LazyProvider dialogClientEntry = LazyProvider.of(new ChainFactory(clientSource, coreForClient, 8));
        LazyProvider dialogGateCollection = LazyProvider.of(new PairFactory(gate, coreSupplier, 5));
        IndexedFactory dialogLinkEntry = new IndexedFactory(linkSession, 15);

        List dialogItems = new ArrayList(3);
        LazyProvider pageSource = pageProvider;
        List dialogCollections = new ArrayList(2);
        dialogCollections.add(module.dialogItems);
        dialogItems.add(dialogLogEntry);
        dialogItems.add(dialogClientEntry);
        dialogCollections.add(dialogGateCollection);
        dialogItems.add(dialogLinkEntry);
        ProviderList dialogList = new ProviderList(dialogItems, dialogCollections);
        // dialogProvider is reused by timerProvider and passed to both graph factories.
        dialogProvider = LazyProvider.of(new ListFactory(dialogList, 9));

        // The network provider has no entries of its own and only exposes the module's network
        // collection.
        List networkItems = Collections.EMPTY_LIST;
        List networkCollections = new ArrayList(1);
        networkCollections.add(module.networkItems);
        ProviderList networkList = new ProviderList(networkItems, networkCollections);
        networkProvider = LazyProvider.of(new ListFactory(networkList, 23));

        LazyProvider socketRequestEntry = LazyProvider.of(new IndexedFactory(request, 0));
        IndexedFactory socketRequestCollection = new IndexedFactory(requestSource, 12);
        LazyProvider networkSource = networkProvider;
        List socketItems = new ArrayList(1);
        List socketCollections = new ArrayList(1);
        socketItems.add(socketRequestEntry);
        socketCollections.add(socketRequestCollection);
        ProviderList socketList = new ProviderList(socketItems, socketCollections);
        // The socket list pairs request entry 0 with requestProvider collection 12.
        socketProvider = LazyProvider.of(new ListFactory(socketList, 12));

        LazyProvider hostClientEntry = LazyProvider.of(new ChainFactory(clientSource, coreForClient, 5));
        SlotFactory hostSocketEntry = new SlotFactory(socket, 23);
        IndexedFactory hostRequestCollection = new IndexedFactory(requestSource, 9);
        LazyProvider groupForFile = module.groupProvider;
        LazyProvider socketSource = socketProvider;
        // fileProvider must be built before the host and timer lists, which take it as
        // IndexedFactory 10 and 11; createController reads it as the MessageHub.
        fileProvider = LazyProvider.of(new LinkFactory(client, groupForFile, 21));
        IndexedFactory hostFileEntry = new IndexedFactory(fileProvider, 10);

        List hostItems = new ArrayList(3);
        List hostCollections = new ArrayList(2);
        hostCollections.add(module.hostItems);
        hostItems.add(hostClientEntry);
        hostItems.add(hostSocketEntry);
        hostCollections.add(hostRequestCollection);
        hostItems.add(hostFileEntry);
        ProviderList hostList = new ProviderList(hostItems, hostCollections);
        // hostListFactory is passed to TripleFactory unwrapped, together with a one-item request
        // list that has no collections and with the dispatch provider.
        ListFactory hostListFactory = new ListFactory(hostList, 1);

        LazyProvider requestSlot = LazyProvider.of(new SlotFactory(request, 27));
        List requestItems = new ArrayList(1);
        List requestCollections = Collections.EMPTY_LIST;
        requestItems.add(requestSlot);
        ProviderList requestList = new ProviderList(requestItems, requestCollections);
        hostProvider = LazyProvider.of(new TripleFactory(hostListFactory, requestList, dispatchForRequest, 5));

        LazyProvider serverSlot = LazyProvider.of(new IndexedFactory(serverSource, 21));
        IndexedFactory timerServerCollection = new IndexedFactory(serverSlot, 19);
        IndexedFactory timerFileEntry = new IndexedFactory(fileProvider, 11);
        List timerItems = new ArrayList(1);
        List timerCollections = new ArrayList(1);
        timerCollections.add(timerServerCollection);
        timerItems.add(timerFileEntry);
        ProviderList timerList = new ProviderList(timerItems, timerCollections);
        LazyProvider timerSet = LazyProvider.of(new ListFactory(timerList, 17));
        // timerSet wraps serverProvider twice (IndexedFactory 21, then 19) as a collection and
        // adds file entry 11; timerProvider pairs it with dialogProvider.
        timerProvider = LazyProvider.of(new PairFactory(dialogProvider, timerSet, 6));

        LazyProvider cacheBridge = LazyProvider.of(new BridgeFactory(cacheSource, coreFactory, 16));
        IndexedFactory threadCacheEntry = new IndexedFactory(cacheBridge, 16);
        List threadItems = new ArrayList(1);
        List threadCollections = Collections.EMPTY_LIST;
        threadItems.add(threadCacheEntry);
        ProviderList threadList = new ProviderList(threadItems, threadCollections);
        // threadProvider holds a single entry: the cache provider bridged with coreFactory, under
        // IndexedFactory 16.
        threadProvider = LazyProvider.of(new ListFactory(threadList, 21));

        LazyProvider sessionGateCollection = LazyProvider.of(new PairFactory(gate, coreSupplier, 4));
        IndexedFactory sessionRequestCollection = new IndexedFactory(requestSource, 17);
        List sessionItems = Collections.EMPTY_LIST;
        List sessionCollections = new ArrayList(3);
        sessionCollections.add(module.sessionItems);
        sessionCollections.add(sessionGateCollection);
        sessionCollections.add(sessionRequestCollection);
        ProviderList sessionList = new ProviderList(sessionItems, sessionCollections);
        // sessionSet and contextLink both apply TripleFactory to the module context provider and
        // coreFactory, differing only in the middle input and the trailing int.
        LazyProvider sessionSet = LazyProvider.of(new TripleFactory(contextForPage, sessionList, coreFactory, 6));
        LazyProvider contextLink = LazyProvider.of(new TripleFactory(contextForPage, link, coreFactory, 4));
        // contextChain chains the module context provider, cast to ValueSource, with contextLink.
        LazyProvider contextChain = LazyProvider.of(new ChainFactory((ValueSource) contextForPage, contextLink, 2));

        BridgeFactory eventCoreEntry = new BridgeFactory(context, coreForClient, 11);
        List eventItems = new ArrayList(1);
        List eventCollections = new ArrayList(1);
        eventCollections.add(module.eventItems);
        eventItems.add(eventCoreEntry);
        ProviderList eventList = new ProviderList(eventItems, eventCollections);
        // eventSet holds the module's event collection and one context bridge over the core
        // provider.
        LazyProvider eventSet = LazyProvider.of(new ListFactory(eventList, 11));

        LazyProvider journal = module.journalProvider;
        LazyProvider state = module.stateProvider;
        LazyProvider coreForGraph = component.coreProvider;
        LazyProvider bindingForGraph = component.bindingProvider;
        LazyProvider channelForGraph = component.channelProvider;
        LazyProvider deviceForGraph = component.deviceProvider;
        LazyProvider executorForGraph = component.executorProvider;
        LazyProvider dialogSource = dialogProvider;
        // SessionGraph takes the widest set of inputs, and every provider it names must already
        // exist, which is why it is built after all the lists.
        eventProvider = LazyProvider.of(new SessionGraph(storageSource, cacheSource, journal, dialogSource, state, coreForGraph,
                sessionSet, gate, contextChain, contextLink, bindingForGraph, eventSet, channelForGraph, deviceForGraph,
                executorForGraph, tokenSource, timerSource, defaults));
        // ModuleGraph draws together the finished storage, token, route, cache, page, host,
        // network, dialog, thread and socket providers plus the module state.
        graphProvider = LazyProvider.of(new ModuleGraph(storageSource, tokenSource, routeSource, cacheSource, pageSource,
                hostProvider, state, networkSource, dialogSource, threadProvider, socketSource));
    }

    // Builds the controller from the providers wired in the constructor.
    public final ServiceController createController() {
        ConfigHolder config = this.config;
        ConfigEntry entry = (ConfigEntry) config.entry;
        // The config entry and section are each checked with Guard.requireValue before use. The
        // section is checked again before the config name is read and before the final call.
        Guard.requireValue(entry);
        ConfigSection section = (ConfigSection) config.section;
        Guard.requireValue(section);
        // Provider outputs are fetched with get() and cast to the expected type, so a mismatch
        // surfaces here as a ClassCastException.
        ServerState serverState = (ServerState) serverProvider.get();
        PageState pageState = (PageState) pageProvider.get();
        ModuleRoot module = this.module;
        ModuleOptions options = module.settings.options;
        Guard.requireValue(section);
        String name = (String) config.name;
        LinkState linkState = (LinkState) module.linkStateProvider.get();
        ConfigPart part = config.buildPart();
        String label = (String) module.labelProvider.get();
        // The endpoint bundles the section, config name, link state, built config part and label.
        EndpointInfo endpoint = new EndpointInfo(section, name, linkState, part, label);
        ClientData clientData = (ClientData) this.clientProvider.get();
        // The server set starts from the module's settings entries and appends one entry ranked
        // with the primary priority.
        FrozenSetBuilder serverBuilder = FrozenSet.withCapacity(2);
        serverBuilder.addAll(module.settings.entries);
        RouteState routeState = (RouteState) module.routeStateProvider.get();
        Priority primary = Priorities.primary;
        Guard.requireValue(primary);
        serverBuilder.add(new RankedEntry(routeState, primary));
        FrozenSet servers = serverBuilder.build();
        ServerSetHolder serverSet = new ServerSetHolder(servers);
        HostList hostList = (HostList) authProvider.get();
        // ServiceState gathers the config entry and section, server and page state, options,
        // endpoint, client data, server set and host list.
        ServiceState serviceState = new ServiceState(entry, section, serverState, pageState, options, endpoint, clientData, serverSet,
                hostList);
        Context appContext = (Context) module.contextProvider.get();
        ServerSheetBinding holder = this.context;
        // The dispatch queue and event monitor are taken from the context holder's action and
        // content fields.
        DispatchQueue queue = (DispatchQueue) holder.action;
        EventMonitor monitor = (EventMonitor) holder.content;
        FrozenSetBuilder monitorBuilder = FrozenSet.withCapacity(3);
        // The monitor set starts from what the holder collects out of the requestProvider's route
        // table. It then adds the link monitor and the message hub, both at secondary priority.
        Set set = holder.collect((RouteTable) requestProvider.get());
        Guard.requireValue(set);
        monitorBuilder.addAll(set);
        LinkMonitor linkMonitor = (LinkMonitor) responseProvider.get();
        Priority secondary = Priorities.secondary;
        monitorBuilder.add(new RankedEntry(linkMonitor, secondary));
        MessageHub hub = (MessageHub) fileProvider.get();
        monitorBuilder.add(new RankedEntry(hub, secondary));
        FrozenSet monitors = monitorBuilder.build();
        MonitorSet monitorSet = new MonitorSet(monitors);
        OutputState output = (OutputState) hostProvider.get();
        DataJournal journal = (DataJournal) module.journalProvider.get();
        AuthHandler auth = (AuthHandler) logProvider.get();
        Guard.requireValue(section);
        OptionStore optionStore = (OptionStore) component.optionProvider.get();
        ConfigZone zone = (ConfigZone) module.configZoneProvider.get();
        // Every argument is resolved before the constructor runs, so a provider that throws stops
        // creation before any ServiceController exists.
        return new ServiceController(serviceState, appContext, queue, monitor, monitorSet, output, journal, auth, section,
                optionStore, zone);
    }
}

/*
 * Checks the ads and consent SDK roles: how ServiceGraph wires controllers from shared providers,
 * how CompositeCallbackHandler and TaggedWrapper forward by kind code, how config flags switch
 * behaviour, and how the main screen's consent flow runs. The got list collects what callbacks,
 * proxies and binders receive, in order, so each test can assert the exact sequence. Flags are
 * changed through reflection on defaultValue and put back in finally blocks, so later tests see
 * the defaults.
 */
package unnamed;

import static org.junit.Assert.*;

import android.content.Context;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import siam.pro.net.ui.activity.MainActivity;

/** The ads and consent SDK roles of ServiceGraph, CompositeCallbackHandler and the main screen. */
@RunWith(RobolectricTestRunner.class)
public class AdsRolesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * A new list for each test instance, so entries never leak between tests.
     */
    private final List<Object> got = new ArrayList<>();

    /**
     * Replaces the flag's default value and returns the old one, which the caller restores in a
     * finally block.
     */
    private static Object flag(ConfigFlag flag, Object value) throws Exception {
        Field field = ConfigFlag.class.getField("defaultValue");
        field.setAccessible(true);
        Object old = field.get(flag);
        field.set(flag, value);
        return old;
    }

    @Test
    public void serviceGraphBuildsControllerFromMemoisedProviders() {
        ComponentRoot component = new ComponentRoot();
        ModuleRoot module = new ModuleRoot();
        module.settings = new ModuleGraph();
        module.contextProvider = LazyProvider.of(context);
        // Chained assignment gives every listed provider the same provider of null.
        module.linkStateProvider = module.labelProvider = module.routeStateProvider = module.journalProvider = module.configZoneProvider
                = component.optionProvider = LazyProvider.of(null);
        ConfigHolder config = new ConfigHolder();
        config.entry = new ConfigEntry();
        config.section = new ConfigSection();
        DispatchQueue queue = new DispatchQueue();
        ServiceGraph graph = new ServiceGraph(component, module, config, new ContextHolder(null, new EventMonitor(), queue));
        ServiceController first = graph.createController();
        // Parts sit at fixed indexes: the state first, then the context, the queue, and the config
        // section at index 8.
        ServiceState state = (ServiceState) first.parts[0];
        assertSame(config.entry, state.parts[0]);
        assertTrue(state.parts[2] instanceof ServerState);
        assertSame(context, first.parts[1]);
        assertSame(queue, first.parts[2]);
        assertSame(config.section, first.parts[8]);
        // The second controller shares the first one's ServerState and part 5, so those providers
        // return the same instance each time.
        ServiceController second = graph.createController();
        assertSame(state.parts[2], ((ServiceState) second.parts[0]).parts[2]);
        assertSame(first.parts[5], second.parts[5]);
        // config.entry is read on each build, so clearing it makes the next createController
        // throw.
        config.entry = null;
        assertThrows(NullPointerException.class, graph::createController);
    }

    @Test
    public void remoteCallsGoToTheirProxyAndSwallowRemoteErrors() {
        // Kind 25 with a ListenerProxy forwards the error code, while kind 0 with a CallbackProxy
        // forwards the message.
        new CompositeCallbackHandler((ListenerProxy) b -> got.add("l" + b.getInt("code")), 25).dispatchMessage(new LoadError(3, "m"));
        new CompositeCallbackHandler((CallbackProxy) b -> got.add("c" + b.getString("message")), 0).dispatchMessage(new LoadError(3, "m"));
        // A RemoteException from the proxy is caught, so nothing is added and the test goes on.
        new CompositeCallbackHandler((ListenerProxy) b -> { throw new RemoteException(); }, 25).dispatchMessage(new LoadError(0, ""));
        new TaggedWrapper((RemoteSink) b -> got.add("s" + b.getString("name")), 0).forwardEvent(new RemoteEvent("e"));
        new TaggedWrapper((RemoteSink) b -> { throw new RemoteException(); }, 0).forwardEvent(new RemoteEvent("x"));
        assertEquals(List.of("l3", "cm", "se"), got);
        // Code 3 maps to a CodeWrapper named NO_FILL.
        assertEquals("NO_FILL", ((CodeWrapper) TaggedWrapper.forCode(3).target).name);
    }

    @Test
    public void rejectReferenceReleasesOrFailsByFlag() throws Exception {
        JsEngineReference reference = new JsEngineReference();
        // With the flag at its default, rejecting releases the reference; with rejectAsFailure on,
        // it sets status -1 and does not release.
        new CompositeCallbackHandler(reference, 0).rejectReference();
        assertTrue(reference.released);
        Object old = flag(AdsInitializer.rejectAsFailure, true);
        try {
            reference = new JsEngineReference();
            new CompositeCallbackHandler(reference, 0).rejectReference();
            assertFalse(reference.released);
            assertEquals(-1, reference.status.get());
        } finally {
            flag(AdsInitializer.rejectAsFailure, old);
        }
    }

    @Test
    public void timingIsLoggedToTheClientLogger() {
        ClientLogger logger = new ClientLogger();
        CompositeCallbackHandler handler = new CompositeCallbackHandler(logger, 0);
        // Starting 100 seconds back makes the elapsed time six digits beginning with 1, which
        // matches 1\d{5}.
        long start = System.currentTimeMillis() - 100000;
        handler.logTiming(start, "m", 7);
        handler.recordDuration(8, start);
        // logTiming writes "code elapsed message", while recordDuration writes "code elapsed" with
        // no message.
        assertTrue(logger.entries.get(0).matches("7 1\\d{5} m"));
        assertTrue(logger.entries.get(1).matches("8 1\\d{5}"));
    }

    @Test
    public void signalRetryIsBoundedAndOtherKindsSetStatus() throws Exception {
        SignalGenerator generator = new SignalGenerator(context);
        CompositeCallbackHandler handler = new CompositeCallbackHandler(generator, 18);
        // While signalRetryEnabled is off, a failure adds no retry.
        handler.onFailure(new Exception("e"));
        assertEquals(0, generator.retries);
        Object old = flag(AdsInitializer.signalRetryEnabled, true);
        try {
            // Five failures still stop at 3 retries, so the retry count has an upper limit.
            for (int i = 0; i < 5; i++) handler.onFailure(new Exception("e"));
            assertEquals(3, generator.retries);
            generator = new SignalGenerator(context);
            handler = new CompositeCallbackHandler(generator, 18);
            // After a success the generator is marked initialized, and a later failure no longer
            // retries.
            handler.onSuccess(null);
            assertTrue(generator.initialized.get());
            handler.onFailure(new Exception("e"));
            assertEquals(0, generator.retries);
        } finally {
            flag(AdsInitializer.signalRetryEnabled, old);
        }
        // Kind 0 on an EngineReference sets status 1 on success and -1 on failure.
        EngineReference reference = new EngineReference();
        new CompositeCallbackHandler(reference, 0).onSuccess(null);
        assertEquals(1, reference.status.get());
        new CompositeCallbackHandler(reference, 0).onFailure(new Exception());
        assertEquals(-1, reference.status.get());
    }

    @Test
    public void clearPendingGoesToDelegateOrEmptiesTheHolder() {
        ConnectionError error = new ConnectionError(2);
        // Kind 16 passes the error on to the connection callbacks; kind 0 on a DispatchHolder
        // instead clears its pending result and pending call.
        new CompositeCallbackHandler((ClientConnectionCallbacks) got::add, 16).clearPending(error);
        assertEquals(List.of(error), got);
        DispatchHolder holder = new DispatchHolder(null, null, null, null, null, null, 7);
        holder.pendingResult = "r";
        holder.pendingCall = new ServiceCall();
        new CompositeCallbackHandler(holder, 0).clearPending(error);
        assertNull(holder.pendingResult);
        assertNull(holder.pendingCall);
    }

    @Test
    public void constructorsWireOverlayAndFactory() {
        // The host hands out the context wrapped, and records the view it receives after
        // unwrapping it.
        AdOverlayHost host = new AdOverlayHost() {
            public WrappedObject getWrappedContext() { return new ObjectWrapper(context); }
            public void setWrappedView(WrappedObject view) { got.add(ObjectWrapper.unwrap(view)); }
        };
        // The host constructor uses kind 22 and gives the host an OverlayFrame as its view.
        assertEquals(22, new CompositeCallbackHandler(host).kind);
        assertTrue(got.get(0) instanceof OverlayFrame);
        // Kind 1 builds a CompositeFactory with GENERATED first and the shared lock second.
        CompositeFactory factory = (CompositeFactory) new CompositeCallbackHandler(1).target;
        assertSame(BuiltInFactories.GENERATED, factory.factories[0]);
        assertSame(CompositeCallbackHandler.sharedLock, factory.factories[1]);
    }

    @Test
    public void telemetryIsSentOneWayAndDispatchKindsAct() {
        // The binder checks the interface token, then records the code, the flags and the next two
        // ints.
        Binder binder = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
                got.add(code + "/" + flags + "/" + data.readInt() + "/" + data.readInt());
                return true;
            }
        };
        Callback callback = new Callback();
        new TaggedWrapper(new ParcelableValue(42), 0).accept(new ClientRequest(new ClientStub(binder)), callback);
        // Code 1 and flags 1, Binder's one-way flag, followed by a 1 and the wrapped 42; the
        // callback's result is finished after the call.
        assertEquals(List.of("1/1/1/42"), got);
        assertTrue(callback.result.finished);
        EngineReference engine = new EngineReference();
        // Kind 22 releases the held engine when a ReleaseEvent is dispatched.
        new TaggedWrapper(new EngineHolder(engine), 22).onDispatch(new ReleaseEvent());
        assertTrue(engine.released);
        callback.config = "cfg";
        // Kind 28 passes the callback's current config to the observer.
        new TaggedWrapper(new CallbackHolder(callback), 28).onDispatch((ConfigObserver) got::add);
        assertEquals("cfg", got.get(1));
        // Every method call is recorded, then a RemoteException is thrown.
        RemoteHandle handle = (RemoteHandle) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {RemoteHandle.class}, (p, m, a) -> {
            got.add(m.getName());
            throw new RemoteException();
        });
        assertEquals(24, new TaggedWrapper(handle).kind);
        // The constructor calls all five getters in this order and goes on after each
        // RemoteException.
        assertEquals(List.of("getImageWrapper", "getUri", "getScale", "getWidth", "getHeight"), got.subList(2, got.size()));
    }

    @Test
    public void mainScreenAsksConsentAndShowsNoAdByItself() throws Exception {
        ConsentState state = ConsentCore.get(context).consentProvider.get();
        // Clearing requested lets the launch show whether consent was asked.
        state.requested = false;
        ConsentFormSource source = (ConsentFormSource) ConsentComponent.from(context).formSource.createProvider();
        // A pending form lets the consent request find a form during launch.
        source.pendingForm.set(new FormConfig());
        MainActivity activity = new ProfilesTest().start(); // stops after the ad loads
        try {
            assertTrue(state.requested);
            assertNull(FullscreenAdLoader.shown);
            CountDownLatch queued = new CountDownLatch(1);
            // The latch only counts down once the executor reaches this task, which is queued
            // after the launch's consent work; idling then runs what that work posted.
            state.core.executor.execute(queued::countDown);
            assertTrue(queued.await(5, TimeUnit.SECONDS));
            ShadowLooper.idleMainLooper();
        } finally {
            source.pendingForm.set(null);
        }
        // With no pending form, the error reaches the app's error callback.
        new CompositeCallbackHandler(state, 5).loadForm(activity);
        assertTrue(org.robolectric.shadows.ShadowLog.getLogsForTag(Logger.TAG).stream().anyMatch(l -> l.msg.equals("3: No available form can be built.")));
        // Off the main thread loadForm throws IllegalStateException, and the worker records its
        // message; join makes sure got is filled before the assertion.
        Thread worker = new Thread(() -> {
            try {
                new CompositeCallbackHandler(state, 5).loadForm(activity);
            } catch (IllegalStateException e) {
                got.add(e.getMessage());
            }
        });
        worker.start();
        worker.join();
        assertEquals(List.of("Method must be call on main thread."), got);
    }
}

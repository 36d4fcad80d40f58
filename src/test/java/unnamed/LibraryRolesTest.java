/*
 * Exercises single behaviours of the wrapper classes in isolation: per-key reference lookup,
 * network callback registration from a Context, keyset handle access, response delivery through a
 * Handler, a shared stats instance, cipher creation, update forwarding and provider creation. Each
 * test builds its own objects from fixed inputs and checks the results directly; the Handler test
 * also runs the main looper to release posted work.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.crypto.Cipher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import siam.pro.net.service.v2ray.dto.EmptyBean;
import siam.pro.net.service.v2ray.util.DoubleTypeToken;

/** The remaining TaggedWrapper and CompositeCallbackHandler roles. */
@RunWith(RobolectricTestRunner.class)
public class LibraryRolesTest {

    @Test
    public void referenceForKeepsOneReferencePerKey() {
        // referenceFor must return the same AtomicReference for a repeated key, so a value set
        // through one lookup is seen by the next; a new key gets a separate reference that starts
        // at null.
        TaggedWrapper refs = new TaggedWrapper(21);
        AtomicReference a = refs.referenceFor("a");
        a.set("x");
        assertSame(a, refs.referenceFor("a"));
        assertEquals("x", refs.referenceFor("a").get());
        assertNotSame(a, refs.referenceFor("b"));
        assertNull(refs.referenceFor("b").get());
    }

    @Test
    public void fromContextRegistersDefaultNetworkCallback() {
        // A null Context yields null rather than a wrapper.
        assertNull(TaggedWrapper.fromContext(null));
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        TaggedWrapper tracker = TaggedWrapper.fromContext(app);
        // Copied into a list from the shadow's collection; exactly one callback must be
        // registered, and its wrapper must be the returned tracker.
        List<ConnectivityManager.NetworkCallback> callbacks = new ArrayList<>(shadowOf(manager).getNetworkCallbacks());
        assertEquals(1, callbacks.size());
        assertSame(tracker, ((NetworkStateCallback) callbacks.get(0)).wrapper);

        // No connectivity service: a wrapper all the same, nothing registered.
        Context none = new ContextWrapper(app) {
            @Override
            public Object getSystemService(String name) {
                return null;
            }
        };
        // The count is still 1 afterwards, so the call without a connectivity manager registered
        // nothing and left target null.
        TaggedWrapper bare = TaggedWrapper.fromContext(none);
        assertNotNull(bare);
        assertNull(bare.target);
        assertEquals(1, shadowOf(manager).getNetworkCallbacks().size());
    }

    @Test
    public void keysetWrapperServesManagersHandle() throws Exception {
        // Without keysetName the constructor fails with a NullPointerException naming that field;
        // once the name is set, getKeysetHandle returns the store's own handle object.
        KeysetBuilder builder = new KeysetBuilder();
        builder.context = RuntimeEnvironment.getApplication();
        builder.keysetManager = new KeysetStore(new SharedHandle(null));
        try {
            new TaggedWrapper(builder);
            fail();
        } catch (NullPointerException e) {
            assertEquals("keysetName cannot be null", e.getMessage());
        }
        builder.keysetName = "keyset";
        assertSame(builder.keysetManager.handle, new TaggedWrapper(builder).getKeysetHandle());
    }

    /**
     * Collects whatever the wrapper delivers, results and errors alike, in arrival order so the
     * tests can compare the whole list.
     */
    static class Request extends QueuedRequest {
        final List<Object> got = new ArrayList<>();

        Request() {
            super("http://127.0.0.1:1/");
        }

        @Override
        public void deliverResponse(Object result) {
            got.add(result);
        }

        @Override
        public void deliverError(Exception error) {
            got.add(error);
        }
    }

    @Test
    public void handlerWrapperDeliversOnItsHandler() {
        Handler main = new Handler(Looper.getMainLooper());
        List<String> done = new ArrayList<>();
        Request request = new Request();
        NetResponse response = new NetResponse();
        response.result = "body";
        // executeResponse marks the request delivered at once but posts the delivery itself, so
        // got stays empty until the main looper runs; then the result arrives and the given
        // runnable runs.
        new TaggedWrapper(main, 19).executeResponse(request, response, () -> done.add("ran"));
        assertTrue(request.responseDelivered);
        assertTrue("posted, not run in place", request.got.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("body"), request.got);
        assertEquals(List.of("ran"), done);

        Request failed = new Request();
        NetResponse error = new NetResponse();
        error.error = new java.io.IOException("down");
        // The error path through postResponse, with no runnable, delivers the exception object
        // itself and still sets responseDelivered.
        new TaggedWrapper(main, 19).postResponse(failed, error, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(error.error), failed.got);
        assertTrue(failed.responseDelivered);
    }

    @Test
    public void sharedStatsAndCipherSource() throws Exception {
        // getInstance returns one shared handler, so two calls hand back the same stats object.
        TrafficMonitor stats = CompositeCallbackHandler.getInstance().getStats();
        assertSame(stats, CompositeCallbackHandler.getInstance().getStats());

        CompositeCallbackHandler ciphers = new CompositeCallbackHandler(new CipherSource(), 0);
        // The cipher source must return a Cipher for exactly the requested transformation.
        assertEquals("AES/GCM/NoPadding", ((Cipher) ciphers.createCipher("AES/GCM/NoPadding")).getAlgorithm());
    }

    @Test
    public void updatesAndProviders() {
        UpdateDispatcher dispatcher = new UpdateDispatcher();
        List<Integer> seen = new ArrayList<>();
        UpdateListener listener = new UpdateListener() {
            @Override
            public void onUpdate(UpdateEvent event) {
                seen.add(event.installStatus);
            }
        };
        // Added straight to the listener list; onUpdate on the wrapper must pass the event on, so
        // the listener sees install status 11.
        dispatcher.listeners.add(listener);
        new CompositeCallbackHandler(dispatcher, 0).onUpdate(new UpdateEvent(11));
        assertEquals(List.of(11), seen);

        Application app = RuntimeEnvironment.getApplication();
        // Each createProvider call must build a new ApplicationHolder around the application that
        // the lambda supplies.
        CompositeCallbackHandler provider = new CompositeCallbackHandler((ValueProvider) () -> app, 27);
        ApplicationHolder first = (ApplicationHolder) provider.createProvider();
        assertSame(app, first.application);
        assertNotSame(first, provider.createProvider());
    }

    @Test
    public void emptyBeanAndDoubleToken() {
        // Gson writes a bean with no serialized fields as an empty object, and the token's type is
        // the boxed Double class.
        assertEquals("{}", new Gson().toJson(new EmptyBean()));
        assertEquals(Double.class, new DoubleTypeToken().getType());
    }
}

// Stand-in for the ads SDK's JS engine reference: no engine, only its state.
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public class EngineReference {
    public final AtomicInteger status = new AtomicInteger();
    public boolean released;

    public void fail(String source, Throwable error) {
        status.set(-1);
    }

    public void release() {
        released = true;
    }
}

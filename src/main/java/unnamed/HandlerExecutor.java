/*
 * Runs each command later on the Handler's thread by posting it; kind is ignored.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;

/** Executor that posts to a Handler's thread. */
public class HandlerExecutor implements Executor {
    public final Handler handler;

    public HandlerExecutor(Handler handler, int kind) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable command) {
        // post returns false once the looper is quitting; that result is dropped, so such a
        // command never runs.
        handler.post(command);
    }
}

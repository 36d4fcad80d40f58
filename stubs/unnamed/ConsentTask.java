// Stand-in for the consent SDK's info update: nothing to ask, so it reports success on the main thread.
package unnamed;

import android.app.Activity;

public final class ConsentTask implements Runnable {
    public final ConsentSuccessListener successListener;

    public ConsentTask(ConsentCore core, Activity activity, SwitchCallback params, ConsentSuccessListener successListener, CallbackDispatcher failureListener, int kind) {
        this.successListener = successListener;
    }

    @Override
    public void run() {
        MainThread.handler.post(successListener::onConsentInfoUpdateSuccess);
    }
}

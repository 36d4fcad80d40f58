package unnamed;

import siam.pro.net.ui.activity.MainActivity;

/** After the consent info update, loads the consent form when one is pending. */
public final class ConsentSuccessListener {
    public final CompositeCallbackHandler handler;
    public final MainActivity activity;

    public ConsentSuccessListener(CompositeCallbackHandler handler, MainActivity activity) {
        this.handler = handler;
        this.activity = activity;
    }

    public void onConsentInfoUpdateSuccess() {
        handler.loadForm(activity);
    }
}

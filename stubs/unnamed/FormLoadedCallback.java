// Stand-in for the consent SDK's form-loaded listener: keeps the loaded form; nothing to ask.
package unnamed;

import siam.pro.net.ui.activity.MainActivity;

public final class FormLoadedCallback {
    public final CompositeCallbackHandler handler;
    public final MainActivity activity;
    public FormConfig form;

    public FormLoadedCallback(CompositeCallbackHandler handler, MainActivity activity) {
        this.handler = handler;
        this.activity = activity;
    }

    public void onFormLoaded(FormConfig form) {
        this.form = form;
    }
}

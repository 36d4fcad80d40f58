// Stand-in for the consent SDK's form-loaded listener: nothing to ask, so a loaded form is ignored.
package unnamed;

import siam.pro.net.ui.activity.MainActivity;

public final class FormLoadedCallback {
    public FormLoadedCallback(CompositeCallbackHandler handler, MainActivity activity) {
    }

    public void onFormLoaded(FormConfig form) {
    }
}

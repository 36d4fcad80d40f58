// Stand-in for the consent SDK's form loader: no network, the pending form counts as loaded.
package unnamed;

public final class FormLoader {
    public final FormConfig config;

    public FormLoader(FormConfig config) {
        this.config = config;
    }

    public void load(FormLoadedCallback loaded, KindCallback failed) {
        loaded.onFormLoaded(config);
    }
}

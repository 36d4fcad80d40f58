// Stand-in for AppCompat's AppCompatDelegateImpl.PanelFeatureState: one panel's feature id, menu and open state.
package unnamed;

public class PanelState {
    public final int featureId;
    public final MenuModel menu;
    public boolean isOpen;

    public PanelState(int featureId, MenuModel menu) {
        this.featureId = featureId;
        this.menu = menu;
    }
}

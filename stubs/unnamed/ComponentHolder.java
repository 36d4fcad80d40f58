// Stand-in for the consent SDK's component reference.
package unnamed;

public final class ComponentHolder {
    public final ConsentComponent component;

    public ComponentHolder(ConsentComponent component) {
        this.component = component;
    }
}

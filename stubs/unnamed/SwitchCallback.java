// Stand-in for the consent SDK's request parameters.
package unnamed;

public final class SwitchCallback {
    public SwitchCallback(int kind) {
    }
}

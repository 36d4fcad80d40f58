// Stand-in for Play Core's InstallStateUpdatedListener.
package unnamed;

public interface UpdateListener {
    default void onUpdate(UpdateEvent event) {
    }
}

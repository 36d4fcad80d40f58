// Stand-in for Play Core's InstallState: the install status of an in-app update.
package unnamed;

public final class UpdateEvent {
    public final int installStatus;

    public UpdateEvent(int installStatus) {
        this.installStatus = installStatus;
    }
}

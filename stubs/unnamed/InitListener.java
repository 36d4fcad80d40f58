// Stand-in for the ads SDK's init-complete listener: marks its manager done.
package unnamed;

public final class InitListener {
    public final InitManager manager;

    public InitListener(InitManager manager, int kind) {
        this.manager = manager;
    }

    public void onInitialized() {
        synchronized (manager.lock) {
            manager.initStarted = false;
            manager.initDone = true;
        }
    }
}

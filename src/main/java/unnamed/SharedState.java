package unnamed;

/** State shared by every main screen instance: device traffic baselines and the update component. */
public final class SharedState {
    public static long lastRxBytes;
    public static long lastTxBytes;
    public static UpdateComponent updateComponent;
}

// Stand-in for the ads SDK's client timing callback.
package unnamed;

public interface TimingListener {
    void logTiming(long startMillis, String message, int code);

    void recordDuration(int code, long startMillis);
}

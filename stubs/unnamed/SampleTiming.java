// Stand-in for media3's sample timing: samples per second and how many samples there are.
package unnamed;

public final class SampleTiming {
    public final long sampleRate;
    public final long sampleCount;

    public SampleTiming(long sampleRate, long sampleCount) {
        this.sampleRate = sampleRate;
        this.sampleCount = sampleCount;
    }
}

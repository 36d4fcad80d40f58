// Stand-in for media3's CuesWithTiming: parsed cues with their start time and duration.
package unnamed;

import java.util.List;

public final class ParsedResult {
    public final List cues;
    public final long startTimeUs;
    public final long durationUs;

    public ParsedResult(List cues, long startTimeUs, long durationUs) {
        this.cues = cues;
        this.startTimeUs = startTimeUs;
        this.durationUs = durationUs;
    }
}

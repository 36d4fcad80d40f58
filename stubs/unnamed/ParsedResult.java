// Stand-in for media3's CuesWithTiming: the parsed cues.
package unnamed;

import java.util.List;

public final class ParsedResult {
    public final List cues;

    public ParsedResult(List cues, long startTimeUs, long durationUs) {
        this.cues = cues;
    }
}

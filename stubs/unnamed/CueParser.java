// Stand-in for media3's SubtitleParser: parses cues from a byte range.
package unnamed;

public interface CueParser {
    void parseCueBoxes(int offset, int length, SubtitleOutput output, byte[] data);
}

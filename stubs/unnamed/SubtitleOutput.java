// Stand-in for media3's consumer of parsed subtitle cues.
package unnamed;

public interface SubtitleOutput {
    void onCuesParsed(ParsedResult result);
}
